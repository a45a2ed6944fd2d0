/*
 * Wraps one untyped target object together with an integer kind tag, and each constructor picks
 * both. Every method casts target to the type it expects, so a caller may only use the methods
 * that match the constructor it used, or a ClassCastException follows. The behaviours are
 * unrelated to one another: reading notification fields from a Bundle, a consent map that toString
 * serializes for kind 4, canvas transforms on packed float pairs, filtering lazy-list items by
 * visibility, camera zoom limits, a connection pool, a receipt query, and several callback
 * implementations. Several Bundle readers build on getString, and the visibility helpers build on
 * getOrientation and getItems.
 */
package app.messaging

import a0.b0_2
import app.vision.e_2
import app.chat.u1_2
import app.chat.w_2
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.BaseBundle
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.work.impl.WorkDatabase
import app.animation.z1_2
import com.google.android.gms.internal.measurement.n4_2
import app.chat4.oa_2
import app.chat4.wg_2
import app.state2.t0_2
import app.anim.k2_2
import app.chat.support.s7_2
import ia.o_2
import ia.p_2
import io.getstream.chat.android.client.persistence.db.ChatClientDatabase_Impl
import j0.c_2
import java.net.Socket
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ne.i_2
import o10.a1_2
import o10.b1_2
import o10.e0_2
import o10.v1_2
import o10.x_2
import o3.s_2
import o40.r_2
import o40.t_2
import app.dispatch4.f4_2
import app.dispatch4.g1_2
import app.dispatch4.j4
import app.dispatch4.m0
import app.dispatch4.o0_2
import app.dispatch4.s1_2
import og.b_2
import og.j
import oh.m_2
import app.sync.jobs.d_2
import org.json.JSONArray
import org.json.JSONException
import t.d1_2
import t.h1_2
import t.w0_2
import t2.u_2
import tf.g_2

/**
 * Implements several callback interfaces at once, and only the one whose cast matches the current
 * target can run without a ClassCastException.
 */
class MessageWrapper : j4, g_2<Any?, Void?>, ot.g_2, i_2<Any?, Any?>, h1_2, c_2<Any?> {
    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(clientState: an.a_2) {
        kind = 0
        target = clientState
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(consents: EnumMap<*, *>) {
        kind = 4
        // Copies the caller's entries into a fresh EnumMap, so later setConsent calls change only
        // this copy and leave the caller's map alone.
        val copy = EnumMap<s1_2, of.h_2>(s1_2::class.java)
        target = copy
        copy.putAll(consents as Map<s1_2, of.h_2>)
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 18
        target = workDatabase
    }

    /**
     * Builds a default target for kinds 3, 4, 12, 20 and 28, and any other kind gets
     * ff.w0_2.b().y.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> target = n4_2()
            4 -> target = EnumMap<s1_2, of.h_2>(s1_2::class.java)
            12 -> {
                val loggerState = h40.d_2.a
                val name = et.e_2::class.java.name
                val logger = h40.d_2.b().b().a(name)
                if (h40.d_2.d) {
                    // The result of this lookup is cached in j40.j.a, and j40.j.b records that
                    // creation was already tried, so a SecurityException from the first attempt is
                    // not retried on later calls.
                    var securityManager: j40.i_2? = j40.j.a
                    var callerClass: Class<*>? = null
                    if (securityManager == null) {
                        if (j40.j.b) {
                            securityManager = null
                        } else {
                            securityManager = null
                            try {
                                securityManager = j40.i_2()
                            } catch (e: SecurityException) {
                            }
                            j40.j.a = securityManager
                            j40.j.b = true
                        }
                    }
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val utilName = j40.j::class.java.name
                        var index = 0
                        // Scans the class context for the frame of j40.j, and the caller is looked
                        // up relative to that frame.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        var found = false
                        if (index < classContext.size) {
                            // the caller sits two frames above the helper class
                            index += 2
                            if (index < classContext.size) {
                                callerClass = classContext[index]
                                found = true
                            }
                        }
                        // Thrown when the helper frame is absent or fewer than two frames follow
                        // it, which is the only failure path here.
                        if (!found) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                    }
                    // A mismatch only produces two log lines through j40.e_2.e, and the logger is
                    // still stored below.
                    if (callerClass != null && !callerClass.isAssignableFrom(et.e_2::class.java)) {
                        j40.e_2.e("Detected logger name mismatch. Given name: \"" + logger.name
                                + "\"; computed name: \"" + callerClass.name + "\".")
                        j40.e_2.e("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                target = logger
            }
            20 -> target = AtomicInteger(0)
            28 -> target = tf.o_2<Any?>()
            else -> {
                val instance: oa_2 = u1_2.I
                target = ff.w0_2.b().y
            }
        }
    }

    constructor(dao: d_2) {
        kind = 17
        target = dao
    }

    constructor(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        config: w20.t_2
    ) {
        kind = 19
        val unit = TimeUnit.MINUTES
        val taskRunner = v20.d_2.l
        val factory = s20.j(taskRunner, first, second, third, fourth, firstFlag, secondFlag, config)
        val listener = w20.e_2.a
        // The pool gets the shared task runner, a minutes time unit, listener w20.e_2.a and a
        // factory built from all seven constructor arguments, and closeIdleConnections later reads
        // it back.
        val pool = w20.q_2(taskRunner, unit, listener, factory)
        target = pool
    }

    constructor(bundle: Bundle) {
        kind = 11
        // Stores a copy, so changes the caller makes to its Bundle afterwards do not reach the
        // getters, and getAnalyticsParams can strip a copy without touching the original.
        target = Bundle(bundle)
    }

    constructor(source: oh.k, tag: String?) {
        kind = 10
        target = source
    }

    constructor(source: j30.g_2) {
        kind = 13
        target = q20.g_2(source, h10.a_2.a)
    }

    /**
     * A Long packs two floats, the first in the high 32 bits and the second in the low 32 bits.
     * Each remaining extent is the current one minus (screen + own). For example, a stored width
     * of 100 with screenWidth 20 and width 30 leaves 50. Any negative result is reported through
     * o3.e0_2.a before the packed value is stored.
     */
    fun setSizeAndPosition(width: Float, height: Float, screenWidth: Float, screenHeight: Float) {
        val canvas3d = target as d_2
        val camera = canvas3d.q()
        val virtualWidth = java.lang.Float.intBitsToFloat((canvas3d.w() shr 32).toInt()) - (screenWidth + width)
        val virtualHeight = java.lang.Float.intBitsToFloat((canvas3d.w() and 0xffffffffL).toInt()) - (screenHeight + height)
        val widthBits = java.lang.Float.floatToRawIntBits(virtualWidth).toLong()
        val packedSize = (java.lang.Float.floatToRawIntBits(virtualHeight).toLong() and 0xffffffffL) or (widthBits shl 32)
        if (!(java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) >= 0.0f
                    && java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            o3.e0_2.a("Width and height must be greater than or equal to zero")
        }
        canvas3d.J(packedSize)
        camera.m(width, height)
    }

    fun zoomAroundPoint(scaleDelta: Float, point: Long) {
        val canvas3d = target as d_2
        val camera = canvas3d.q()
        val x = java.lang.Float.intBitsToFloat((point shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((point and 0xffffffff).toInt())

        // Brackets the b scale call between m(x, y) and m(-x, -y), and keeping this order is what
        // ties the scale to the given point.
        camera.m(x, y)
        camera.b(scaleDelta)
        camera.m(-x, -y)
    }

    override fun a(str: String?, str2: String?, bundle: Bundle?) {
        val service = target as f4_2
        // With no app id the event is not queued: str2 is logged on z0's t0, and if z0 is null the
        // event is dropped without any log.
        if (TextUtils.isEmpty(str)) {
            val measurement = service.z0
            if (measurement != null) {
                val log = measurement.t0
                g1_2.h(log)
                log.t0.b(str2, "AppId not known when logging event")
            }
            return
        }
        // Hands the event to service.D().a1 wrapped in wg_2 rather than handling it on the calling
        // thread.
        service.D().a1(wg_2(this, str, str2, bundle))
    }

    fun setConsent(type: s1_2, consent: of.h_2) {
        (target as EnumMap<s1_2, of.h_2>)[type] = consent
    }

    fun logEvent(level: Int, name: String?, params: List<*>, updated: Boolean, canceled: Boolean) {
        val measurement: z1_2 = target as of.a1_2
        val log: o0_2 = (measurement.X as g1_2).t0
        g1_2.h(log)
        // level is 1-based. 1 selects A0, 4 selects B0, and 2 or 5 choose by flag, where updated
        // wins over canceled. Every other level, including 3, goes to z0. For example, level 5
        // with updated false and canceled true selects w0.
        val output: m0 = when (level - 1) {
            0 -> log.A0
            1 -> if (updated) log.u0 else if (!canceled) log.v0 else log.t0
            3 -> log.B0
            4 -> if (updated) log.x0 else if (!canceled) log.y0 else log.w0
            else -> log.z0
        }

        // One to three params select b, c or d. With zero params or more than three, only the name
        // is logged and the params are dropped.
        when (params.size) {
            1 -> output.b(params[0], name)
            2 -> output.c(params[0], params[1], name)
            3 -> output.d(name, params[0], params[1], params[2])
            else -> output.a(name)
        }
    }

    fun setFlag(i: Int, value: Boolean) {
        val flags = target as n4_2
        if (value) {
            flags.b(i)
        }
    }

    override fun G(settingsData: Any?): tf.o_2<Void?> {
        val settings = settingsData as wh.a_2?
        val executors: m_2 = (target as oh.k).e

        // Null settings end the chain early with an already-complete task from s7_2.e(null) and a
        // warning, and no report tasks are started.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return s7_2.e(null)
        }

        // Combines the two executor tasks into one through s7_2.f, so the returned task reflects
        // both.
        return s7_2.f(
            Arrays.asList(
                m_2.a(executors),
                executors.m.l(null, executors.e.a)
            )
        )
    }

    @Throws(RemoteException::class)
    override fun accept(o1: Any?, o2: Any?) {
        val taskSource = o2 as tf.h_2<Any?>
        val callbacks: af.a_2 = (o1 as qe.c_2).n() as qe.a_2
        val request = target as oe.o_2
        val parcel = Parcel.obtain()
        // The interface token must be written before the request, because the receiving side reads
        // the parcel in that order.
        parcel.writeInterfaceToken(callbacks.e)
        af.c_2.b(parcel, request)
        try {
            // Transaction code 1 is sent with flag 1, which is Binder's one-way flag, so the call
            // does not wait for a reply. The parcel is recycled even when the call throws, and in
            // that case taskSource is never completed.
            callbacks.d.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskSource.b(null)
    }

    override fun f(): Float {
        // Acts as the minimum zoom ratio, fixed at 1.0.
        return 1.0f
    }

    override fun d(): Float {
        // Returns the device's maximum digital zoom, never less than 1.0: a missing value or 0.5
        // gives 1.0, and 4.0 gives 4.0.
        val maxDigitalZoom = (target as u.k).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxDigitalZoom == null) {
            return 1.0f
        }

        if (maxDigitalZoom < 1.0f) {
            return 1.0f
        }

        return maxDigitalZoom
    }

    override fun g() {}

    override fun c(state: b0_2) {}

    override fun b(result: TotalCaptureResult) {}

    override fun c0(ex: Throwable) {
        val session = target as d1_2
        // Under the session's lock, calls b() on each pending capture session and then nulls the
        // list, so a repeated call does nothing.
        synchronized(session.a) {
            val list = session.k_2
            if (list != null) {
                for (cameraCaptureSession in list as List<t0_2>) {
                    cameraCaptureSession.b()
                }
                session.k_2 = null
            }
        }
        session.u.c()
        val repository: w0_2 = session.b
        // Applies the same cleanup to every session listed before this one, in order, and stops on
        // reaching this session, so later sessions are left untouched.
        for (other in repository.E() as ArrayList<d1_2>) {
            if (other === session) {
                break
            }
            synchronized(other.a) {
                val list2 = other.k_2
                if (list2 != null) {
                    for (cameraCaptureSession2 in list2 as List<t0_2>) {
                        cameraCaptureSession2.b()
                    }
                    other.k_2 = null
                }
            }
            other.u.c()
        }
        // Finally drops this session from s0 under the repository's Y lock.
        synchronized(repository.Y) {
            (repository.s0 as LinkedHashSet<Any?>).remove(session)
        }
    }

    suspend fun loadMessageReceiptsFromClosedDb(limit: Int): List<xm.a_2> {
        val response = target as d_2

        // Reads the oldest receipts first, and the limit is bound to placeholder 1 on the next
        // line.
        val query = p_2.i(1, "SELECT * FROM message_receipt ORDER BY createdAt ASC LIMIT ?")
        query.I(1, limit.toLong())
        val cancellationSignal = CancellationSignal()
        val database: o_2 = response.Y as ChatClientDatabase_Impl
        val callable = e_2(4, response, query)

        // When database.l() holds and the nested check passes, the query runs synchronously on the
        // current thread. Otherwise it goes through the dispatcher path below.
        val rows: Any? = if (database.l() && database.g().P().t()) {
            callable.call()
        } else {
            if (coroutineContext[ia.s_2.X] != null) {
                throw ClassCastException()
            }
            val backingFields = database.k_2
            // The dispatcher is created once and stored under "QueryDispatcher" in k_2, and every
            // later query reuses it.
            var queryDispatcher = backingFields["QueryDispatcher"]
            if (queryDispatcher == null) {
                queryDispatcher = a1_2(database.b)
                backingFields["QueryDispatcher"] = queryDispatcher
            }
            val dispatcher = queryDispatcher as x_2
            suspendCancellableCoroutine<Any?> { continuation ->
                val job: v1_2 = e0_2.B(b1_2.X, dispatcher, null, w_2(callable, continuation, null, 10), 2)
                // On cancellation, b1.e_2 receives both the cancellation signal and the launched
                // job.
                continuation.invokeOnCancellation(b1.e_2(14, cancellationSignal, job))
            }
        }

        // Each row keeps its a, b and c fields in the same order in xm.a_2.
        return (rows as Iterable<pm.a_2>).map { receipt ->
            xm.a_2(receipt.a, receipt.b, receipt.c)
        }
    }

    fun wrapInBuffer(content: og.d_2?): og.d_2? {
        // Values that are already j are returned unchanged. Everything else is wrapped in b_2
        // together with the negated result of i() on the target.
        if (content is j) {
            return content
        }
        return b_2(-(target as og.i_2).i(), content)
    }

    fun scaleAroundPoint(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform: s_2 = (target as d_2).q()
        val xBits = (pivot shr 32).toInt()
        val x = java.lang.Float.intBitsToFloat(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        // Uses the same bracket as zoomAroundPoint: m to the pivot, scale with a, then m by the
        // negated pivot, with the pivot unpacked from the high and low 32 bits.
        transform.m(x, java.lang.Float.intBitsToFloat(yBits))
        transform.a(scaleX, scaleY)
        transform.m(-java.lang.Float.intBitsToFloat(xBits), -java.lang.Float.intBitsToFloat(yBits))
    }

    fun translate(dx: Float, dy: Float) {
        (target as d_2).q().m(dx, dy)
    }

    fun setConsentFromValue(type: s1_2, value: Int) {
        // Maps signed codes to consent values, and any code not listed becomes UNSET.
        val consent = when (value) {
            -30 -> of.h_2.TCF
            -20 -> of.h_2.API
            -10 -> of.h_2.MANIFEST
            0 -> of.h_2.API
            30 -> of.h_2.INITIALIZATION
            else -> of.h_2.UNSET
        }
        (target as EnumMap<s1_2, of.h_2>)[type] = consent
    }

    override fun e(result: Any?) {
        result as Void?
    }

    fun ensureTarget() {
        target as u_2
    }

    fun closeIdleConnections() {
        val pool = target as w20.q_2
        val iterator = pool.f.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as w20.p_2
            // Holds the connection's own lock while checking r, so a connection is removed and
            // marked with l = true only when r is empty, and its socket f is captured.
            val socket: Socket? = synchronized(connection) {
                if (connection.r.isEmpty()) {
                    iterator.remove()
                    connection.l = true
                    connection.f
                } else {
                    null
                }
            }
            if (socket != null) {
                // The captured socket is passed to t20.e_2.c after the connection lock is
                // released.
                t20.e_2.c(socket)
            }
        }
        // Calls pool.d.a() once no connections remain.
        if (pool.f.isEmpty()) {
            pool.d.a()
        }
        val iterator1 = pool.c.values.iterator()
        if (iterator1.hasNext()) {
            throw d2.m_2.i(iterator1)
        }
    }

    override fun l(message: String) {
        (target as h40.b_2).g(message)
    }

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // Accepts "1" or "true" in any letter case, so a missing key gives false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        // A null or empty value returns null without logging. "12" gives 12, while "1.5" logs a
        // warning and gives null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    fun getFullyVisibleItems(contentPadding: o40.a_2): ArrayList<r_2> {
        val orientation = getOrientation()
        val reverseLayout = (target as m1.o_2).o
        val ordinal = orientation.ordinal
        var padding: o40.b_2
        // Ordinal 0 uses padding fields c and d, and ordinal 1 uses a and b. Any other ordinal
        // throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw a20.a_2(0)
            }
            padding = o40.b_2(contentPadding.a, contentPadding.b)
        } else {
            padding = o40.b_2(contentPadding.c, contentPadding.d)
        }
        // In reverse layout the two padding values swap places, so the visible window is measured
        // from the opposite edge.
        if (reverseLayout) {
            padding = o40.b_2(padding.b, padding.a)
        } else if (reverseLayout) {
            throw a20.a_2(0)
        }
        val range = getVisibleRange(padding)
        val start = range.a
        val end = range.b
        val ordinal1 = getOrientation().ordinal
        val list: ArrayList<r_2>
        if (ordinal1 != 0) {
            if (ordinal1 != 1) {
                throw a20.a_2(0)
            }
            val items = getItems()
            list = ArrayList()
            for (item in items) {
                // An item is kept only if it lies entirely inside the range. Ordinal 1 reads the
                // high 32 bits of offset b() and size c(). For example, with range 10..90, offset
                // 60 and size 30 pass because 60 + 30 = 90, while offset 61 fails.
                if ((item.b() shr 32).toInt() >= start && (item.b() shr 32).toInt() + (item.c() shr 32).toInt() <= end) {
                    list.add(item)
                }
            }
        } else {
            val items = getItems()
            list = ArrayList()
            for (item in items) {
                // Ordinal 0 applies the same test to the low 32 bits of offset and size.
                if ((item.b() and 0xffffffffL).toInt() >= start
                    && (item.b() and 0xffffffffL).toInt() + (item.c() and 0xffffffffL).toInt() <= end
                ) {
                    list.add(item)
                }
            }
        }
        return list
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        // A null or empty value returns null without logging, while malformed JSON logs a warning
        // and also returns null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    fun getOrientation(): k2_2 {
        return (target as m1.o_2).p
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        // A literal value for the key takes precedence over any localized resource.
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        // Otherwise the key with "_loc_key" appended names a string resource. For example,
        // "gcm.n.title" leads to "gcm.n.title_loc_key", and a missing resource is logged as
        // "title_loc_key".
        val locKey = getString(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        // Format arguments come from the key with "_loc_args" appended, and each element is turned
        // into a string with optString.
        val array = getJSONArray(key + "_loc_args")
        val args: Array<String?>?
        if (array == null) {
            args = null
        } else {
            val length = array.length()
            args = arrayOfNulls(length)
            for (index in 0 until length) {
                args[index] = array.optString(index)
            }
        }
        // Without arguments the resource is returned unformatted. With too few arguments for the
        // format, the method returns null.
        if (args == null) {
            return resources.getString(identifier)
        }
        try {
            return resources.getString(identifier, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                e
            )
            return null
        }
    }

    fun getVisibleRange(padding: o40.b_2): t_2 {
        val state = target as m1.o_2
        val start = padding.a
        val end = padding.b
        val ordinal = getOrientation().ordinal
        val size: Long
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw a20.a_2(0)
            }
            // Ordinal 1 takes the viewport extent from the high 32 bits of g(), and ordinal 0
            // takes it from the low 32 bits. For example, an extent of 100 with padding (10, 10)
            // gives the range (10, 90).
            size = state.g() shr 32
        } else {
            size = state.g() and 0xffffffffL
        }
        return t_2(start, size.toInt() - end)
    }

    fun getString(key: String): String? {
        val bundle: BaseBundle = target as Bundle
        var resolvedKey = key
        // A missing "gcm.n." key falls back to its "gcm.notification." spelling, so "gcm.n.title"
        // becomes "gcm.notification.title". If neither key is present, the original key is read
        // and the result is null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternateKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                resolvedKey = alternateKey
            }
        }
        return bundle.getString(resolvedKey)
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                // Writes "1" followed by one X value for each s1_2 constant in declaration order,
                // and a type missing from the map is written as UNSET.
                val builder = StringBuilder("1")
                for (type in s1_2.values()) {
                    var consent = (target as EnumMap<*, *>)[type] as of.h_2?
                    if (consent == null) {
                        consent = of.h_2.UNSET
                    }
                    builder.append(consent.X)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun getItems(): ArrayList<r_2> {
        val items = (target as m1.o_2).k as Iterable<*>
        // Sizes the list from the collection's size when known, or 10 otherwise. Each item is
        // wrapped together with the current orientation.
        val list = ArrayList<r_2>(if (items is Collection<*>) items.size else 10)
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as m1.p_2
            val orientation = getOrientation()
            list.add(r_2(item, orientation))
        }
        return list
    }

    fun hideView(view: View) {
        // Sets GONE only while the view has a parent, but a(0) on the target is called in every
        // case.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as qg.h_2).a(0)
    }

    fun getAnalyticsParams(): Bundle {
        val bundle = target as Bundle
        val copy = Bundle(bundle)
        // Iterates the original's keys while removing from the copy, which avoids modifying the
        // set being iterated. Only keys with the "google.c.a." prefix and "from" remain.
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                copy.remove(key)
            }
        }
        return copy
    }

    companion object {
        @JvmStatic
        fun userFriendlyKey(key: String): String {
            // Strips the 6-character "gcm.n." prefix, so "gcm.n.body" becomes "body", and other
            // keys are returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // Returns true when either the "gcm.n.e" key or its "gcm.notification.e" spelling
            // holds exactly "1".
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }
}
