/*
 * Resolves several unrelated tasks through one holder whose only state is two untyped slots,
 * primary and secondary, and a kind code fixed by the constructor. Each constructor fills the
 * slots with the objects one group of methods expects, and those methods cast the slots back. The
 * groups are: camera capture and stream-spec resolution, a per-target callback record store,
 * settings caching, chat message sync-status updates, attachment filtering, transport backend
 * lookup, string resources and work-tag queries. An instance only works with the methods matching
 * the constructor that built it; any other method fails with ClassCastException or
 * NullPointerException on the first cast. createBackend is the only method that writes a slot
 * after construction, and clear() empties both.
 */
package app.chat7

import a0.f2_2
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Range
import androidx.work.impl.WorkDatabase_Impl
import be.facq.pro.R
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import app.chat4.w0_2
import app.chat4.yc_2
import app.state2.g2
import app.state2.i2
import app.state2.j2
import app.state2.p2_2
import app.state2.s2_2
import app.state2.t_2
import app.state2.z_2
import app.chat.support.i6_2
import app.chat.support.s7_2
import app.chat.support.w9
import analytics.b1_2
import analytics.h0_2
import analytics.m1_2
import i6.y0_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import java.io.File
import java.io.FileWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import t.b0_2
import t.e0_2
import t.z0_2
import app.support.w_2
import z0.q_2
import z0.s0_2

/**
 * Every interface method here reads the two slots instead of dedicated fields, so building an
 * instance with one constructor and calling a method meant for another layout fails at the first
 * cast.
 */
class TaggedHolder : e3.k, l40.g_2, lj.b_2, j0.c_2, pz.a0_2, ne.i_2, tf.g_2, tm.a_2, tm.d_2 {
    /**
     * Reassigned only by the constructors and clear(); the methods only read it.
     */
    var primary: Any? = null
    /**
     * Besides the constructors and clear(), only createBackend writes it, caching its lazily built
     * backend map here.
     */
    var secondary: Any? = null
    /**
     * After construction, only toString reads it, and only the value 7 changes its output.
     */
    val kind: Int

    /**
     * Stores both objects as given; the short generic constructors below delegate here.
     */
    constructor(kind: Int, p: Any?, s: Any?) {
        this.kind = kind
        this.primary = p
        this.secondary = s
    }

    constructor(kind: Int, p: Any?) : this(kind, p, null)

    /**
     * Argument order is swapped: the second parameter ends up in secondary and the third in
     * primary.
     */
    constructor(kind: Int, s: Any?, p: Any?, rev: Boolean) : this(kind, p, s)

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int, bottom: Boolean) : this(kind, null, null)

    /**
     * Kind 14 keeps the Resources and the package name of a known resource;
     * getStringResourceByName looks up identifiers in that package.
     */
    constructor(context: android.content.Context) {
        this.kind = 14
        oe.z_2.g(context)
        val resources = context.resources
        this.primary = resources
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Kind 25 holds the br.b_2 used by d, i, u and dispatchMessageUpdate, plus the an.a_2.
     */
    constructor(unit: br.b_2, clientState: an.a_2) {
        this.kind = 25
        this.primary = unit
        this.secondary = clientState
    }

    /**
     * Kind 26 keeps the br.b_2; secondary is built from this holder and a fixed tag string.
     */
    constructor(unit: br.b_2, options: jm.k) {
        this.kind = 26
        this.primary = unit
        this.secondary = w9.b(this, "Chat:ThreadQueryListener")
    }

    /**
     * Kind 0 keeps the database that getTagsForWorkSpecId queries; both om calls run against the
     * same database during construction.
     */
    constructor(storageLock: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = storageLock
        this.secondary = om.a_2(storageLock, false, 7)
        om.b_2(storageLock, 21)
    }

    /**
     * Kind 20 pairs the session with the u.h_2 whose a field each capture method passes as the
     * handler argument.
     */
    constructor(session: android.hardware.camera2.CameraCaptureSession, h: u.h_2) {
        this.kind = 20
        this.primary = session
        this.secondary = h
    }

    /**
     * Kind 16 keeps the map; secondary is built with a b4.i0_2 that captures this holder.
     */
    constructor(map: Map<*, *>) {
        this.kind = 16
        this.primary = map
        this.secondary = u00.l_2("Java nullability annotation states").c(b4.i0_2(14, this))
    }

    /**
     * Kind 21 keeps the CryptoInfo with a Pattern of zero encrypted and zero skipped blocks.
     */
    constructor(map: android.media.MediaCodec.CryptoInfo) {
        this.kind = 21
        this.primary = map
        this.secondary = android.media.MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 7 keeps two values taken from the Bounds, and toString prints them as lower and upper.
     */
    constructor(title: android.view.WindowInsetsAnimation.Bounds) {
        this.kind = 7
        this.primary = y0_2.g(title)
        this.secondary = y0_2.f(title)
    }

    /**
     * Kind 19 keeps only a flag that starts as true.
     */
    constructor(name: i0.i_2) {
        this.kind = 19
        this.primary = null
        this.secondary = AtomicBoolean(true)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                this.primary = c4.e_2(0)
                this.secondary = c4.e_2(0)
            }
            // This layout is what setPostCallback, takeCallback, clearPreFlag and
            // removeCallbackEntry cast: an s0_2 keyed by target in primary and a q_2 in secondary.
            6 -> {
                this.primary = s0_2(0)
                this.secondary = q_2(null)
            }
            15 -> {
                // Kind 15 holds two counters, both starting at zero.
                this.primary = AtomicInteger(0)
                this.secondary = AtomicInteger(0)
            }
            else -> {
                // Every kind not matched above gets these two values.
                this.primary = w0_2.b()
                this.secondary = w9.b(this, "AttachmentFilter")
            }
        }
    }

    /**
     * Sets the post callback on target [b1]. Retains any previously set preCallback.
     */
    fun setPostCallback(b1: b1_2?, h: h0_2?) {
        // Requires the kind-6 layout; the record is looked up by b1 and created on demand.
        val solid = (primary as s0_2)
        // A missing record is obtained from m1_2.a() and stored under b1 before use, so later
        // lookups find the same instance.
        val value = solid[b1] as m1_2? ?: m1_2.a().also { solid.put(b1, it) }

        // Sets bit 8 in the record flags and stores h in c; bit 8 is the one takeCallback clears
        // when asked for POST.
        value.c = h.also { value.a = value.a or 8 }
    }

    /**
     * Builds a surface description for every attached use case and remembers its spec, asks the
     * supported-combination table of the camera for specs for the new use cases, and returns the
     * result code with attached and resolved specs merged. With no new use cases, only attached
     * specs are returned and the code is Int.MAX_VALUE.
     */
    fun resolveBindings(
        sessionFlags: Int,
        cameraInfoInternal: z_2,
        newUseCases: java.util.ArrayList<f2_2>,
        attachedUseCases: java.util.ArrayList<f2_2>,
        cameraConfig: t_2,
        targetFrameRate: Range<Int>,
        combinationFlag: Boolean
    ): k0.i_2 {
        val attachedSurfaces = java.util.ArrayList<g0.e_2>()
        val cameraId: String = cameraInfoInternal.f()
        val specsByUseCase = java.util.LinkedHashMap<Any?, Any?>()
        val useCasesBySurface = java.util.LinkedHashMap<Any?, Any?>()

        // Each attached use case must already carry a stream spec and resolution; either one being
        // null aborts the whole call with IllegalArgumentException.
        for (useCase in attachedUseCases) {
            val streamSpec = useCase.h
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            // Secondary must hold the combination table here; a null secondary throws before any
            // lookup.
            val combinations = secondary as b0_2? ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.g.o()
            val resolution = useCase.h?.a
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val captureType = useCase.g.z()
            val supported = combinations.b.get(cameraId) as z0_2?
            i6_2.b("No such camera id in supported combination list: " + cameraId, supported != null)
            // The `!!` throws if the camera id has no entry in the table.
            val sizeDefinition = supported!!.l(inputFormat)
            val surfaceConfig: i2 = gf.m_2.e(inputFormat, resolution, sizeDefinition, sessionFlags, g2.CAPTURE_SESSION_TABLES, captureType)

            val attachedFormat = useCase.g.o()
            val attachedResolution = useCase.h?.a!!
            val dynamicRange = streamSpec.c
            val captureTypes = s0.d_2.H(useCase)
            val implementationOptions = streamSpec.f
            // Frame-rate options fall back to 0, g0.k.h and false when the use case config lacks
            // them; a null range still throws.
            val frameRateOption = useCase.g.j(p2_2.J, 0) as Int
            val frameRateRange = useCase.g.j(p2_2.K, g0.k.h) as Range<Int>?
                ?: throw IllegalArgumentException("Required value was null.")
            val strictFrameRate = useCase.g.j(p2_2.L, false) as Boolean

            val attachedSurface = g0.e_2(
                surfaceConfig,
                attachedFormat,
                attachedResolution,
                dynamicRange,
                captureTypes,
                implementationOptions,
                frameRateOption,
                frameRateRange,
                strictFrameRate
            )
            attachedSurfaces.add(attachedSurface)
            // The surface record is the key that maps query results for attached surfaces back to
            // their use case further down.
            useCasesBySurface[attachedSurface] = useCase
            specsByUseCase[useCase] = streamSpec
        }

        // Bundles attached specs (first) and the surface-to-use-case map (second), so both can be
        // read back after the loop.
        val attached = android.util.Pair(specsByUseCase, useCasesBySurface)
        val useCasesByAttachedSurface: Map<Any?, Any?> = attached.second
        // Suggested configs come from the new use cases, the camera config option t_2.m (default
        // s2_2.a) and the e0_2 held in primary.
        val suggestedConfigs = k0.f_2.y(newUseCases, cameraConfig.j(t_2.m, s2_2.a) as s2_2, this.primary as e0_2, targetFrameRate)
        val newCameraId: String = cameraInfoInternal.f()

        val resolvedSpecs = java.util.LinkedHashMap<Any?, Any?>()
        val resultCode: Int
        if (newUseCases.isNotEmpty()) {
            val useCasesByConfig = java.util.LinkedHashMap<p2_2, f2_2>()
            val surfacesByConfig = java.util.LinkedHashMap<p2_2, Any?>()

            var sensorRect: Rect? = null
            // A NullPointerException while reading the sensor rectangle leaves sensorSize null,
            // and the resolver is then built without it.
            try {
                sensorRect = cameraInfoInternal.h()
            } catch (e: NullPointerException) {
            }
            val sensorSize = if (sensorRect != null) h0.f_2.f(sensorRect) else null
            val configResolver = mt.c_2(cameraInfoInternal, sensorSize)

            var hasFormatTwoConfig = false
            for (useCase in newUseCases) {
                val suggested = suggestedConfigs[useCase] as k0.e_2?
                    ?: throw IllegalArgumentException("Required value was null.")
                val merged: p2_2 = useCase.n(cameraInfoInternal, suggested.a, suggested.b)
                useCasesByConfig[merged] = useCase
                surfacesByConfig[merged] = configResolver.r(merged)
                // One merged config with I() equal to 2 is enough to set the flag passed to the
                // query.
                if (merged.I() == 2) {
                    hasFormatTwoConfig = true
                }
            }

            val combinations = secondary as b0_2? ?: throw IllegalStateException("Required value was null.")
            // The attached surface records from the first loop are the existing streams the query
            // must fit alongside.
            val attachedList = java.util.ArrayList<Any?>(useCasesByAttachedSurface.keys)

            // Stops at the first new use case that k0.f_2.C accepts.
            var hasFlaggedUseCase = false
            for (useCase in newUseCases) {
                if (k0.f_2.C(useCase)) {
                    hasFlaggedUseCase = true
                    break
                }
            }

            // Fails when no new use case produced a config, though newUseCases was non-empty.
            i6_2.b("No new use cases to be bound.", surfacesByConfig.isNotEmpty())
            val supported = combinations.b.get(newCameraId) as z0_2?
            i6_2.b("No such camera id in supported combination list: " + newCameraId, supported != null)
            // The table returns specs for new configs, specs for attached surfaces and a result
            // code in one j2.
            val queryResult: j2 = supported!!.j(
                sessionFlags,
                attachedList,
                surfacesByConfig,
                hasFormatTwoConfig,
                hasFlaggedUseCase,
                combinationFlag
            )

            val newSpecs = queryResult.a
            val attachedSpecs = queryResult.b
            resultCode = queryResult.c

            // LinkedHashMap keeps newUseCases order, so resolved specs follow it; a config missing
            // from the answer throws.
            for (entry in useCasesByConfig.entries) {
                val spec = newSpecs.get(entry.key) ?: throw IllegalArgumentException("Required value was null.")
                resolvedSpecs[entry.value] = spec
            }
            // Answers for surfaces not created in the first loop are ignored.
            for (entry in attachedSpecs.entries) {
                if (useCasesByAttachedSurface.containsKey(entry.key)) {
                    val useCase = useCasesByAttachedSurface[entry.key]
                        ?: throw IllegalArgumentException("Required value was null.")
                    resolvedSpecs[useCase] = entry.value
                }
            }
        } else {
            resultCode = Int.MAX_VALUE
        }

        val specsByAttachedUseCase: Map<Any?, Any?> = attached.first
        // Attached specs from the first loop are combined with the newly resolved ones, which also
        // include updated specs for attached use cases.
        val allSpecs = dy.a0_2.k(specsByAttachedUseCase, resolvedSpecs)
        return k0.i_2(resultCode, allSpecs)
    }

    /**
     * Fetches settings JSON on the executor of the ph.d_2 and blocks on get(); when JSON arrives,
     * it parses it, caches it to a file with its expiry, logs it, saves the instance identifier to
     * private preferences, and publishes the parsed settings to both atomic references.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun G(o: Any?): tf.o_2 {
        val settingsController = secondary as ce.j
        // get() waits for the submitted task; its failure surfaces as ExecutionException, and an
        // interrupt surfaces as InterruptedException.
        val settingsJson = (primary as ph.d_2).c.X.submit(ej.j(5, this)).get() as JSONObject?
        var writer: FileWriter? = null
        // A null result skips caching and publishing entirely, and the method still returns the
        // same value.
        if (settingsJson != null) {
            val settings = (settingsController.c as w_2).w(settingsJson)
            val cacheFile = settingsController.e as w_2
            val expiresAt = settings.c

            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }

            try {
                // The expiry is written into the JSON itself, so the cached file carries it when
                // read later.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cacheFile.Y as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                // A failed write only logs; loading, preference saving and publishing below still
                // run.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs even when opening the writer failed and writer is still null.
                oh.g_2.b(writer, "Failed to close settings writer.")
            }

            ce.j.f(settingsJson, "Loaded settings: ")

            // Each successful load overwrites the stored identifier with the current one from
            // wh.c_2.
            val instanceIdentifier = (settingsController.b as wh.c_2).f
            val editor = (settingsController.a as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceIdentifier)
            editor.apply()

            (settingsController.h as AtomicReference<Any?>).set(settings)
            ((settingsController.i as AtomicReference<*>).get() as tf.h_2).d(settings)
        }
        return s7_2.e(null)
    }

    /**
     * Wraps the callback together with i in a t.h_2 and submits the burst on the stored session,
     * returning the sequence id the session returns.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst2(list: List<CaptureRequest>, i: i0.i_2, callback: CameraCaptureSession.CaptureCallback): Int {
        val h = t.h_2(i, callback)
        val h1 = secondary as u.h_2
        return (primary as CameraCaptureSession).captureBurst(list, h, h1.a)
    }

    /**
     * Afterwards, any method that casts a slot fails on null.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Keeps attachments that pass the upload rules of the app config held by primary; image
     * attachments use the image rules and all others the file rules. Allow lists take precedence:
     * if either allow list is non-empty, only matching attachments pass and the block lists are
     * ignored; otherwise matches against a non-empty block list are dropped; with all four lists
     * empty, everything passes.
     */
    fun filterAllowedAttachments(list: List<ms.a_2>): java.util.ArrayList<ms.a_2> {
        val config = (primary as al.u1_2).n().app.fileUploadConfig
        val allowedExtensions = config.allowedFileExtensions
        val allowedMimeTypes = config.allowedMimeTypes.toTypedArray()
        val blockedExtensions = config.blockedFileExtensions
        val blockedMimeTypes = config.blockedMimeTypes.toTypedArray()

        val imageConfig = (primary as al.u1_2).n().app.imageUploadConfig
        val allowedExtensionsImage = imageConfig.allowedFileExtensions
        val allowedMimeTypesImage = imageConfig.allowedMimeTypes.toTypedArray()
        val blockedExtensionsImage = imageConfig.blockedFileExtensions
        val blockedMimeTypesImage = imageConfig.blockedMimeTypes.toTypedArray()

        val arrayList = java.util.ArrayList<ms.a_2>()

        for (s1 in list) {
            // Only a type equal to "image" selects the image rules.
            val isImage = s1.b == "image"
            val actualAllowedExtensions = if (isImage) allowedExtensionsImage else allowedExtensions
            val actualAllowedMimeTypes = if (isImage) allowedMimeTypesImage else allowedMimeTypes
            val actualBlockedExtensions = if (isImage) blockedExtensionsImage else blockedExtensions
            val actualBlockedMimeTypes = if (isImage) blockedMimeTypesImage else blockedMimeTypes

            // Example: allowed extensions empty, allowed MIME types empty, blocked extensions
            // [".exe"]; containsFilters is false, notContainsFilters is true, so an attachment
            // matching ".exe" is dropped and others are kept.
            val containsFilters = !(actualAllowedExtensions.isEmpty() && actualAllowedMimeTypes.isEmpty())
            val notContainsFilters = !(actualBlockedExtensions.isEmpty() && actualBlockedMimeTypes.isEmpty())

            val isAllowed = if (containsFilters) {
                matchesAttachment(s1, actualAllowedExtensions, actualAllowedMimeTypes)
            } else if (notContainsFilters) {
                !matchesAttachment(s1, actualBlockedExtensions, actualBlockedMimeTypes)
            } else {
                true
            }

            if (isAllowed) {
                arrayList.add(s1)
            }
        }

        return arrayList
    }

    /**
     * Maps a backend name to a factory class name taken from service meta-data and instantiates
     * that class through its no-argument constructor. It returns null for unknown names or any
     * listed reflection failure.
     */
    fun createBackend(str: String?): CctBackendFactory? {
        // The map is built once, on the first call, and cached in secondary; an empty map is
        // cached too, so meta-data is read only once.
        if (secondary == null) {
            val context = primary as android.content.Context

            val metaData = try {
                val ctx = context
                val pm = ctx.packageManager
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = pm.getServiceInfo(android.content.ComponentName(ctx, TransportBackendDiscovery::class.java), android.content.pm.PackageManager.GET_META_DATA)
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }

            var hashMap = mapOf<String, String>()
            if (metaData != null) {
                hashMap = metaData.keySet().asSequence()
                    .mapNotNull { key ->
                        val value = metaData.get(key)
                        // Only String values under keys starting with "backend:" count. Example:
                        // key "backend:pkg.Factory" with value "cct, alt" yields cct and alt both
                        // mapping to "pkg.Factory"; substring(8) removes the 8-character prefix.
                        if (value is String && key.startsWith("backend:")) {
                            mapOf(*value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map {
                                // Blank entries from stray commas are filtered out before pairing.
                                Pair(it, key.substring(8))
                            }.toTypedArray())
                        } else {
                            null
                        }
                    }
                    .fold(mutableMapOf<String, String>()) { acc: MutableMap<String, String>, map: Map<String, String> ->
                        acc.putAll(map)
                        acc
                    }
            } else {
                // Missing meta-data still leads to an empty map being cached below, so later calls
                // return null without retrying.
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
            }
            secondary = hashMap
        }

        // Unknown or null names return null without any reflection.
        val className = (secondary as Map<*, *>)[str] as String? ?: return null
        return try {
            java.lang.Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance()
        } catch (e: java.lang.ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: java.lang.IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: java.lang.InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: java.lang.NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: java.lang.reflect.InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }

    /**
     * Requires the kind-14 layout: resources in primary and a package name in secondary.
     */
    fun getStringResourceByName(name: String?): String? {
        val secondaryStr = secondary as String
        val context = primary as android.content.res.Resources
        val identifier = context.getIdentifier(name, "string", secondaryStr)
        // getIdentifier returns 0 when no string of that name exists in the package.
        if (identifier == 0) return null
        return context.getString(identifier)
    }

    /**
     * Returns the distinct tags stored for one work spec id, keeping the order the cursor delivers
     * them in.
     */
    fun getTagsForWorkSpecId(str: String?): java.util.ArrayList<String?> {
        val owner: ia.o_2 = primary as WorkDatabase_Impl
        val query = ia.p_2.i(
            1,
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        )
        // A null id takes the X(1) branch instead of binding a string.
        if (str == null) {
            query.X(1)
        } else {
            query.q(1, str)
        }
        owner.b()
        val cursor = owner.m(query)
        try {
            // The cursor count is only the initial capacity; the loop still appends every row.
            val tags = java.util.ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A null tag column is kept as a null entry, not skipped.
                val candidate = if (cursor.isNull(0)) null else cursor.getString(0)
                tags.add(candidate)
            }
            return tags
        } finally {
            cursor.close()
            query.k()
        }
    }

    /**
     * Takes the information recorded for [b1] under [flags] (4 for PRE, 8 for POST) and clears
     * that flag. The record is recycled once neither PRE nor POST information is left.
     */
    fun takeCallback(b1: b1_2?, flags: Int): h0_2? {
        // Requires the kind-6 layout; a target without a record, or whose record lacks the
        // requested bit, yields null and nothing changes.
        val info = primary as s0_2
        val index = info.d(b1)
        if (index >= 0) {
            val record = info.i(index) as m1_2?
            if (record != null) {
                val current = record.a
                // Example: flags 12 with a request for 4 leave 8 and return b, keeping the record;
                // a later request for 8 leaves 0, so the record is removed and recycled.
                if ((current and flags) != 0) {
                    val remaining = current and flags.inv()
                    record.a = remaining
                    // Any other flags value that overlaps the set bits throws
                    // IllegalArgumentException.
                    val taken: h0_2? = when (flags) {
                        4 -> record.b
                        8 -> record.c
                        else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    // 0xc covers bits 4 and 8; other bits such as 1 do not keep the record alive.
                    if ((remaining and 0xc) == 0) {
                        info.g(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        m1_2.d.c(record)
                    }
                    return taken
                }
            }
        }
        return null
    }

    /**
     * Sends request and a new se.e_2 callback to the remote side of the client over a Parcel;
     * se.e_2 reports to the completion passed as o2.
     */
    @Throws(RemoteException::class)
    override fun accept(o: Any?, o2: Any?) {
        val service = primary as se.f_2
        val completion = o2 as tf.h_2
        val client: oe.e_2 = o as se.g_2
        val callback = se.e_2(service, completion, 0)
        val remote: af.a_2 = client.n() as se.d_2
        val request = secondary as se.a_2

        val parcel = Parcel.obtain()
        // Writes the interface token first, then the callback binder, then the request; the
        // receiver must read them in that order.
        parcel.writeInterfaceToken(remote.e)
        parcel.writeStrongBinder(callback)
        af.c_2.b(parcel, request)
        remote.a(parcel, 1)
    }

    /**
     * When node.f is 2, a CancellationException is only logged at the level of a0.e_2.e; every
     * other failure is reported with the target from yc_2.b(node.f) and the throwable.
     */
    override fun c0(ex: Throwable?) {
        val node = (primary as o0.j)
        if (node.f == 2 && ex is CancellationException) {
            a0.e_2.e("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
            return
        }

        a0.e_2.n(
            "SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " +
                    yc_2.b(node.f), ex
        )
    }

    /**
     * Marks a locally known message as deleted for the current user; status is IN_PROGRESS when
     * the bn.a_2 flag check passes and SYNC_NEEDED otherwise.
     */
    override fun d(message: String, c: al.i0_2) {
        // Returns quietly if no holder or no message is found for the id.
        val cid = (primary as br.b_2).c(message) ?: return
        val tmp = cid.d(message) ?: return
        val newStatus = if ((secondary as bn.a_2).a.b()) SyncStatus.IN_PROGRESS else SyncStatus.SYNC_NEEDED
        dispatchMessageUpdate(tmp.copy(syncStatus = newStatus, deletedForMe = true))
    }

    /**
     * Forwards the output to b of the o0.c_2 stored in the Y field of secondary.
     */
    override fun e(holder: Any?) {
        val output = holder as o0.k
        ((secondary as om.d_2).Y as o0.c_2).b(output)
    }

    /**
     * Reads one mj.n_2 from each slot and combines them with mj.j.
     */
    override fun get(): Any? {
        val c1 = (primary as ay.a_2).get() as mj.n_2
        val l1 = (secondary as lj.c_2).get() as mj.n_2
        return mj.j(c1, l1)
    }

    /**
     * Clears flag 1 of the record kept for [b1].
     */
    fun clearPreFlag(b1: b1_2?) {
        val info = primary as s0_2

        // Unlike setPostCallback, a missing record is not created here.
        val value = info[b1] as m1_2? ?: return
        value.a = value.a and 1.inv()
    }

    /**
     * A ws.f_2 carries the sent message, which is dispatched as COMPLETED; a ws.e_2 re-reads the
     * local copy and marks it SYNC_NEEDED and deleted for the current user; any other result is
     * ignored.
     */
    override fun i(message: String, name: ws.g_2<*>, c: al.j0_2) {
        when (name) {
            is ws.f_2 ->
                dispatchMessageUpdate((name.a as Message).copy(syncStatus = SyncStatus.COMPLETED))
            is ws.e_2 -> {
                val tmp = (primary as br.b_2).c(message)
                    ?.let { it.d(message)?.copy(syncStatus = SyncStatus.SYNC_NEEDED, deletedForMe = true) }
                if (tmp != null) {
                    dispatchMessageUpdate(tmp)
                }
            }
        }
    }

    /**
     * Requires the kind-6 layout: q_2 in secondary, s0_2 in primary.
     */
    fun removeCallbackEntry(b1: b1_2?) {
        // Remove target from our local storage
        val keyed = secondary as q_2
        // Scans from the last index down and stops at the first identity match, so at most one
        // entry is marked per call.
        var index = keyed.h() - 1
        while (index >= 0) {
            if (b1 === keyed.i(index)) {
                val values = keyed.Z
                // An entry already holding z0.r_2.a is left alone, and X is only set true when a
                // slot actually changes.
                if (values[index] !== z0.r_2.a) {
                    values[index] = z0.r_2.a
                    keyed.X = true
                }
                break
            }
            index--
        }

        // Finally, remove target from the callback map
        val info = primary as s0_2
        // The removed record has its flags and both references reset before m1_2.d.c receives it.
        val value = info.remove(b1) as m1_2?
        if (value != null) {
            value.a = 0
            value.b = null
            value.c = null
            m1_2.d.c(value)
        }
    }

    /**
     * Requires primary to be a function of scope and value; its result is returned unchanged.
     */
    override fun j(scope: e3.c_2, value: Any?): Any? {
        return (primary as (e3.c_2, Any?) -> Any?)(scope, value)
    }

    /**
     * Requires secondary to be a one-argument function.
     */
    override fun l(value: Any?): Any? {
        return (secondary as (Any?) -> Any?)(value)
    }

    /**
     * Same wrapping as captureBurst2, but the burst repeats until the session is told otherwise.
     */
    @Throws(CameraAccessException::class)
    fun setRepeatingBurst2(list: List<CaptureRequest>, i: i0.i_2, callback: CameraCaptureSession.CaptureCallback): Int {
        val h = t.h_2(i, callback)
        val h1 = secondary as u.h_2
        return (primary as CameraCaptureSession).setRepeatingBurst(list, h, h1.a)
    }

    /**
     * Single-request version of setRepeatingBurst2, with the same callback wrapping and handler.
     */
    fun setRepeatingRequest2(request: CaptureRequest, i: i0.i_2, callback: CameraCaptureSession.CaptureCallback): Int {
        val h = t.h_2(i, callback)
        val h1 = secondary as u.h_2
        return (primary as CameraCaptureSession).setRepeatingRequest(request, h, h1.a)
    }

    /**
     * Posts the failure to the executor from secondary's X field; the callback in primary is
     * handed to aj.g_2 with code 9, while r uses 8.
     */
    override fun m(d: l40.d_2, o: Throwable) {
        val inner = secondary as l40.n_2
        val callback = primary as l40.g_2
        val executor: Executor = inner.X
        executor.execute(aj.g_2(this, callback, o, 9))
    }

    /**
     * Updates the message through c(id) first; the l(id) update only runs when f() yields no
     * elements, because any element makes the method throw before reaching it.
     */
    fun dispatchMessageUpdate(message: Message) {
        val logic = primary as br.b_2
        logic.c(message.id)?.k(message)
        val iterator = logic.f().iterator()
        // Any registered element here is rejected
        if (iterator.hasNext()) {
            throw d2.m_2.i(iterator)
        }
        logic.l(message.id)?.c(message)
    }

    /**
     * Success path of m: same executor, same callback, code 8 and the received s0.
     */
    override fun r(d: l40.d_2, s0: l40.s0_2) {
        val inner = secondary as l40.n_2
        val callback = primary as l40.g_2
        val executor: Executor = inner.X
        executor.execute(aj.g_2(this, callback, s0, 8))
    }

    /**
     * Only kind 7 gets the bounds format; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> "Bounds{lower=$primary upper=$secondary}"
            else -> super.toString()
        }
    }

    /**
     * Rejects a thread load while the thread's loading flag is true; otherwise it returns ws.f_2
     * with cy.c0_2.a.
     */
    override fun u(t: String, u: iy.i_2): Any? {
        if ((primary as br.b_2).j(t).b.h.value as Boolean) {
            val logger = (secondary as cy.q_2).value as vs.h_2
            val validator = logger.c
            val tag = logger.a
            val level = vs.e_2.INFO
            // The INFO message is only written when the validator accepts that level and tag; the
            // rejection below happens either way.
            if (validator.p(level, tag)) {
                logger.b.a(
                    level,
                    tag,
                    "already loading messages for this thread, ignoring the load requests.",
                    null
                )
            }
            // The same text is returned inside ws.e_2, so callers see why the request was dropped.
            return ws.e_2(ws.a_2("already loading messages for this thread, ignoring the load requests."))
        }
        return ws.f_2(cy.c0_2.a)
    }

    companion object {
        /**
         * Returns whether the attachment's name ends with one of [extensions] (ignoring case)
         * or its MIME type matches one of [mimeTypes].
         */
        @JvmStatic
        fun matchesAttachment(attachment: ms.a_2, extensions: List<String>, mimeTypes: Array<String>): Boolean {
            // Extension checks run first; the MIME check runs only when no extension matches, and
            // a null name never matches an extension.
            val matchesExtension = extensions.any { extension ->
                val name = attachment.d
                name != null && h10.r_2.o(name, extension, true)
            }
            if (matchesExtension) {
                return true
            }
            // An IllegalArgumentException from the MIME matcher counts as no match instead of
            // propagating.
            return try {
                v5.c_2.e(attachment.c, mimeTypes) != null
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        /**
         * Applies a successful replies result to the thread: updates its newest message and
         * whether fewer than [limit] messages were returned.
         */
        @JvmStatic
        fun applyRepliesResult(threadLogic: ar.c_2, result: ws.g_2<*>, limit: Int) {
            // Any other result type leaves the thread unchanged.
            if (result is ws.f_2) {
                val messages = result.a as List<*>
                val threadState = threadLogic.b
                // When dy.p_2 yields no message, for example for an empty list, the newest message
                // already stored in the thread state is kept.
                var newest = dy.p_2.I(dy.p_2.k0(messages, ar.b_2(0))) as Message?
                if (newest == null) {
                    newest = threadState.k_2.value as Message?
                }
                threadState.e?.j(newest)
                // Example: limit 30 with 12 messages returned gives true; exactly 30 gives false,
                // so another page may still be requested.
                val endReached = messages.size < limit
                threadState.d?.k(null, endReached)
                threadLogic.d(messages)
            }
        }
    }
}
