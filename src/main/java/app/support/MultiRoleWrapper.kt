/*
 * Wraps one delegate object and reads it according to the kind code or the constructor used, so
 * each method only works when the delegate has the type that method casts to. The roles include a
 * trie lookup over character sequences, a swipe-dismiss step, reading and parsing cached settings
 * from a file, building a nested trace metric, sizing a layered cache, exposing a camera frame's
 * points and bounds, and attaching a camera preview surface. Constructors set kind and delegate
 * together. setPercent later replaces the delegate with a size factory, which createCache reads,
 * so it has to run first.
 */
package app.support

import a0.Logger
import a0.SurfaceProvider
import a0.SurfaceRequest
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import be.CompleterCallback
import c8.CallbackHolder
import cj.ActionEvent
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.perf.metrics.Trace
import d8.QuirkHost
import app.saveable.SaveableRef
import ec.WeakStore
import f00.Name
import f00.TypeId
import app.chat4.Frame
import app.chat.support.TaskUtils
import app.chat.support.Threads
import gz.RouteAction
import ic.Listener
import j6.Source
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import k00.TypeLiteral
import ke.Holder
import l30.ReflectionUtil
import o7.Uuids
import oh.SettingsDataSource
import oh.Streams
import chat.repository.Pool
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import pj.DefaultTransform
import pj.V3Transform
import app.chat7.LruStore
import t.DeferredCall
import tf.Mapper
import tf.PendingResult
import tz.Holder as TzHolder
import u5.FrameListener
import u7.CryptoConfig
import uh.Config
import v0.Implementation
import v0.PreviewLayout
import v0.StreamStateObserver
import v0.SurfaceImplementation
import v0.TextureImplementation
import v5.MainExecutors
import vi.Counter
import bootstrap.DeviceQuirks
import w20.EmptyStore
import w4.ReadBuffer
import wc.LayeredCache
import wc.MaxSizeFactory
import wc.Store
import wh.Transform
import xa.Hook
import xb.DrawableHolder
import xb.DrawableMessage
import xj.Bridge
import y7.SessionHandle
import yi.SessionCallback
import yj.TaskBridge
import ktor.textio.TrieNode
import yz.Handler
import yz.Lookup
import zz.ArrayLookup

class MultiRoleWrapper : SurfaceProvider, Hook, Listener, Source, Mapper, Bridge, RouteAction, Handler
{
    constructor(n: Int)
    {
        kind = n
        // Kind 4 picks ReadBuffer on API 28 and above and Pool(5) below. Kind 10 looks up
        // ExtraCroppingQuirk through a nullable cast, so a device without it stores null. Any
        // other kind gets Holder(2).
        delegate = when (n)
        {
            4 -> if (Build.VERSION.SDK_INT >= 28) ReadBuffer() else Pool(5)
            10 -> DeviceQuirks.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            else -> Holder(2)
        }
    }
    val kind : Int
    // Mutable because setPercent swaps it after construction. Methods that cast it to a non-null
    // type throw on null.
    var delegate : Any? = null
    constructor(n: Int, value: Any?)
    {
        kind = n
        delegate = value
    }
    // Walks the trie held in delegate one character at a time from offset up to endIndex and
    // returns the values of the node reached. matchDiacritic stops the walk at the first character
    // it accepts, leaving the current node. With ignoreCase, a missing child is retried under the
    // lower-case character. If neither child exists, the result is an empty list. Example: for
    // "Ab" where only 'a' then 'b' children exist, 'A' falls back to 'a', then 'b' matches, and
    // that node's values are returned.
    fun search(sequence: CharSequence, offset: Int = 0, endIndex: Int = sequence.length, ignoreCase: Boolean = false, matchDiacritic: (Char, Int) -> Boolean): List<Any?>
    {
        // An empty sequence throws regardless of offset. A non-empty one with offset at or past
        // endIndex returns the root's values.
        if (sequence.length == 0)
        {
            throw IllegalArgumentException(
                "Couldn't search in char tree for empty string")
        }
        var node = this.delegate as TrieNode
        var index = offset
        while (index < endIndex)
        {
            val charAt = sequence[index]
            if (matchDiacritic(charAt, charAt.code))
            {
                break
            }
            val children = node.children
            // Children are indexed by char code, and the exact character is tried before the
            // lower-cased one.
            node = children[charAt.code]
                ?: (if (ignoreCase) children[Character.toLowerCase(charAt).code] else null)
                ?: return emptyList()
            index++
        }
        return node.values as List<Any?>
    }
    fun isAllowed(value: String?): Boolean
    {
        return false
    }
    // Passes the list to TaskUtils.whenAll and returns its result; an argument that is not a list
    // throws.
    override fun mapResult(test: Any?): PendingResult?
    {
        this.delegate as TaskBridge
        test as List<*>?
        return TaskUtils.whenAll(test)
    }
    override fun getPoints(): Array<Point?>?
    {
        return (delegate as Frame).points
    }
    // Acts only when the behavior's check on the view passes. It then shifts the view one full
    // width sideways, makes it transparent, and notifies the listener if one is set.
    override fun hideView(view: View): Boolean
    {
        val behavior = this.delegate as SwipeDismissBehavior<*>
        if (behavior.r(view))
        {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.e
            // layoutDirection 1 is right-to-left. Direction 0 in RTL or direction 1 in LTR moves
            // left by the width; any other combination moves right. Example: width 300, direction
            // 0, LTR gives +300.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null)
            {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }
    override fun setDrawable(drawable: Drawable?)
    {
        // When drawable is null, the posted message carries null instead of a wrapped drawable.
        val holder = this.delegate as DrawableHolder
        holder.post(
            DrawableMessage(
                if (drawable != null) holder.wrap(
                    drawable) else null))
    }
    override fun getSupportedFeatures(): Array<String>
    {
        return (this.delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }
    override fun onAttach()
    {
    }
    constructor(n: Int, block: Boolean)
    {
        kind = n
    }
    constructor(bridge: TaskBridge, first: Int, second: Int)
    {
        // first and second are ignored; the bridge becomes the delegate under kind 18.
        kind = 18
        delegate = bridge
    }
    constructor(config: Config)
    {
        kind = 7
        // The settings file sits in the config's directory, and readCachedSettings later reads the
        // delegate as this File.
        delegate = File(config.directory as File, "com.crashlytics.settings.json")
    }
    constructor(ref: SaveableRef)
    {
        kind = 5
        // Held through a WeakReference, so this wrapper does not keep the reference reachable.
        delegate = WeakReference(ref)
    }
    constructor(host: QuirkHost)
    {
        kind = 9
        // The nullable cast lets a host without this quirk store null.
        delegate = host.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }
    override fun findHandler(name: Name): Lookup?
    {
        // Only the name "b" gets a lookup, an ArrayLookup over this wrapper; any other name yields
        // null.
        if ("b" == name.asString())
        {
            return ArrayLookup(
                this,
                2)
        }
        else
        {
            return null
        }
    }
    override fun createHandler(
        typeId: TypeId?,
        name: Name?
    ): Handler?
    {
        return null
    }
    override fun getFormat(): Int
    {
        return (this.delegate as Frame).format
    }
    override fun getStatics(): StaticsBoundaryInterface
    {
        // Both boundary getters cast the factory's raw result to the requested interface through
        // ReflectionUtil.castTo.
        return ReflectionUtil.castTo(
            StaticsBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface
    }
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
    {
        return ReflectionUtil.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()) as WebkitToCompatConverterBoundaryInterface
    }
    override fun provideSurface(request: SurfaceRequest)
    {
        // Off the main thread, the request is wrapped with this wrapper in a DeferredCall, posted
        // to the preview's main executor, and this call returns. The remaining steps only run when
        // called on the main thread.
        if (!Threads.isMainThread())
        {
            MainExecutors.of(
                (this.delegate as PreviewLayout).context).execute(
                DeferredCall(
                    4,
                    this,
                    request))
            return
        }
        Logger.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (this.delegate as PreviewLayout).cameraInfo = camera.info()
        val cropRectHolder = (this.delegate as PreviewLayout).cropRectHolder
        val rect = camera.info().sensorRect()
        Rational(rect.width(), rect.height())
        // The crop rect is set to the requesting camera's sensor rectangle while holding the
        // holder's monitor, matching other code that synchronizes on it.
        synchronized(cropRectHolder) {
            cropRectHolder.cropRect = rect
        }
        // The request's completion is delivered on the main executor to a CompleterCallback tagged
        // 11.
        request.setListener(
            MainExecutors.of(
                (this.delegate as PreviewLayout).context),
            CompleterCallback(
                this,
                camera,
                request,
                11))
        val preview = this.delegate as PreviewLayout
        val currentImplementation = preview.implementation
        val implementationMode = preview.implementationMode
        // The implementation is replaced when the current one is not a SurfaceImplementation or
        // when the request needs the texture path. An existing SurfaceImplementation is kept only
        // when texture is not needed.
        if (currentImplementation !is SurfaceImplementation || PreviewLayout.useTextureImplementation(request, implementationMode))
        {
            val target = this.delegate as PreviewLayout
            val replacement: Implementation
            if (PreviewLayout.useTextureImplementation(request, target.implementationMode))
            {
                val layout = this.delegate as PreviewLayout
                val textureImplementation = TextureImplementation(
                    layout,
                    layout.previewTransform)
                replacement = textureImplementation
                // A new texture implementation starts with surfaceReleased false and an empty
                // AtomicReference for its surface.
                textureImplementation.surfaceReleased = false
                textureImplementation.surfaceRef = AtomicReference()
            }
            else
            {
                val layout = this.delegate as PreviewLayout
                replacement = SurfaceImplementation(
                    layout,
                    layout.previewTransform)
            }
            target.implementation = replacement
        }
        val layout = this.delegate as PreviewLayout
        // The observer is built after the implementation choice so it wraps the implementation
        // actually installed. It is stored as the active observer and subscribed to camera state
        // before the implementation receives the request.
        val observer = StreamStateObserver(
            camera.info(),
            layout.streamState,
            layout.implementation)
        (this.delegate as PreviewLayout).activeObserver.set(observer)
        camera.stateObservable().addObserver(
            MainExecutors.of(
                (this.delegate as PreviewLayout).context),
            observer)
        (this.delegate as PreviewLayout).implementation.onSurfaceRequested(
            request,
            CompleterCallback(
                this,
                observer,
                camera,
                12))
        val parent = this.delegate as PreviewLayout
        // The child view is added only when it is not already a child, so repeated requests do not
        // attach it twice.
        if (parent.indexOfChild(parent.childView) == -1)
        {
            val target = this.delegate as PreviewLayout
            target.addView(target.childView)
        }
    }
    override fun onUpdate(name: Name?, typeId: TypeId?, entry: Name?)
    {
    }
    fun setHandler(holder: CallbackHolder?)
    {
    }

    // Converts the wrapped trace into an ActionEvent. Name, start time and duration come from the
    // trace's fields, and each counter becomes a named count. Each subtrace is converted by a new
    // wrapper with kind 3, so nested traces produce a nested event tree.
    fun buildTraceMetric(): ActionEvent {
        val builder = ActionEvent.newBuilder()
        builder.setName((this.delegate as Trace).r0)
        builder.setStartTime((this.delegate as Trace).y0.timestamp)
        val trace = this.delegate as Trace
        builder.setDuration(trace.y0.durationUntil(trace.z0))
        for (counter in (this.delegate as Trace).s0.values as Collection<Counter>) {
            builder.putCounter(counter.name, counter.count.get())
        }
        val subtraces = (this.delegate as Trace).v0
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addChild(MultiRoleWrapper(3, subtrace).buildTraceMetric())
            }
        }
        val attributes = (this.delegate as Trace).attributes
        // copyOnWrite runs before the builder's instance is edited directly, both here for
        // attributes and below for sessions.
        builder.copyOnWrite()
        ActionEvent.mutableAttributes(builder.instance as ActionEvent).putAll(attributes)
        val trace2 = this.delegate as Trace
        // The session list is copied under its own lock with null entries dropped, so sorting
        // works on a fixed snapshot.
        val sessions = synchronized(trace2.u0) {
            val arrayList = ArrayList<SessionCallback>()
            for (session in trace2.u0 as List<SessionCallback?>) {
                if (session != null) {
                    arrayList.add(session)
                }
            }
            Collections.unmodifiableList(arrayList)
        }
        // Sessions are added only when buildSorted returns non-null.
        val records = SessionCallback.buildSorted(sessions)
        if (records != null) {
            val recordList = Arrays.asList(*records)
            builder.copyOnWrite()
            ActionEvent.addAllSessions(builder.instance as ActionEvent, recordList)
        }
        return builder.build() as ActionEvent
    }
    // Builds a two-layer cache over one shared weak store. The delegate must be a size factory
    // such as the one setPercent installs. If it is null, an IllegalStateException is thrown.
    fun createCache(): LayeredCache
    {
        val weakStore = WeakStore(1)
        val block = this.delegate as MaxSizeFactory?
        if (block != null)
        {
            val fileSystem: Store
            val maxSize = (block.invoke() as Number).toLong()
            // A positive size gets an LruStore bounded by that value. Zero or a negative value
            // selects EmptyStore. Example: a factory returning 0 yields EmptyStore over the weak
            // store.
            if (maxSize > 0L)
            {
                fileSystem = LruStore(maxSize, weakStore)
            }
            else
            {
                fileSystem = EmptyStore(weakStore)
            }
            return LayeredCache(
                fileSystem,
                weakStore)
        }
        else
        {
            throw IllegalStateException(
                "maxSizeBytesFactory == null")
        }
    }
    fun getDefault(): CryptoConfig?
    {
        return null
    }
    fun getDelegate(): SessionHandle?
    {
        return this.delegate as SessionHandle?
    }
    override fun onEvent(name: Name?, value: Any?)
    {
    }
    override fun getBounds(): Rect?
    {
        // Computes the axis-aligned box around all points from the minimum and maximum of x and y.
        // Example: points (1,5) and (4,2) give Rect(1,2,4,5). Null points give null, and an empty
        // array leaves the extremes at their initial MAX and MIN values.
        val _points = (this.delegate as Frame).points
        if (_points != null)
        {
            var minX = Integer.MAX_VALUE
            var minY = Integer.MAX_VALUE
            var maxX = Integer.MIN_VALUE
            var maxY = Integer.MIN_VALUE
            for (i in _points.indices)
            {
                val point = _points.get(i)
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
            }
            return Rect(
                minX,
                minY,
                maxX,
                maxY)
        }
        return null
    }
    override fun getName(): String?
    {
        return (this.delegate as Frame).name
    }
    fun getUuid(): UUID?
    {
        return Uuids.DEFAULT
    }
    override fun getDisplayRotation(): Int
    {
        return (this.delegate as Frame).displayRotation
    }
    override fun onSession(name: Name?, literal: TypeLiteral?)
    {
    }
    override fun toString(): String
    {
        // Kind 23 prints the holder followed by its entry keys; every other kind uses the default
        // object string.
        when (kind)
        {
            23 ->
            {
                val holder = this.delegate as TzHolder
                return holder.toString() + ": " + (holder.entries as Map<*, *>).keys
            }
            else -> return super.toString()
        }
    }
    fun getOrder(): Int
    {
        return 1
    }
    // Accepts 0.0 to 1.0 inclusive. NaN fails both comparisons and is rejected too. On success,
    // any previous delegate is replaced.
    fun setPercent(percent: Double, context: Context?)
    {
        if (!(0.0 <= percent) || !(percent <= 1.0))
        {
            throw IllegalArgumentException(
                "percent must be in the range [0.0, 1.0].")
        }
        this.delegate = MaxSizeFactory(
            percent,
            context)
    }
    @Throws(
        org.json.JSONException::class)
    fun parseSettings(
        cachedSettings: org.json.JSONObject
    ): wh.Result
    {
        // A missing or non-integer settings_version throws JSONException to the caller.
        val settingsVersion = cachedSettings.getInt(
            "settings_version")
        // Only version 3 has its own transform. Any other version logs an error and parses with
        // DefaultTransform.
        val settingsTransform: Transform = when (settingsVersion)
        {
            3 -> V3Transform()
            else ->
            {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null)
                DefaultTransform(5)
            }
        }
        // The delegate is read as a nullable settings data source.
        return settingsTransform.parse(this.delegate as SettingsDataSource?, cachedSettings)
    }
    fun readCachedSettings(): org.json.JSONObject?
    {
        var fileInputStream: java.io.FileInputStream? = null
        // Level 3 is Log.DEBUG, so the check message is logged only when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3))
        {
            Log.d(
                "FirebaseCrashlytics",
                "Checking for cached settings...",
                null)
        }
        // A missing file returns null without an error. Read or JSON failures are logged and also
        // return null, so callers see both as no cached settings.
        try
        {
            val settingsFile = this.delegate as File
            if (!settingsFile.exists())
            {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
                {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Settings file does not exist.",
                        null)
                }
                return null
            }
            fileInputStream = java.io.FileInputStream(
                settingsFile)
            val settingsStr = Streams.readFully(
                fileInputStream)
            return org.json.JSONObject(
                settingsStr)
        }
        catch (ex: Exception)
        {
            Log.e(
                "FirebaseCrashlytics",
                "Failed to fetch cached settings",
                ex)
            return null
        }
        finally
        {
            // Runs on every path, including the early return before the stream is opened, when
            // fileInputStream is still null.
            Streams.closeQuietly(
                fileInputStream,
                "Error while closing settings cache file.")
        }
    }
    fun setCallback(holder: CallbackHolder?)
    {
    }
    // Removes the first weak entry whose referent is this exact activity, compared by identity,
    // and then stops scanning. It then detaches the holder's frame listener from the activity's
    // window.
    fun unregisterFrameListener(activity: Activity) {
        val activityRegistry = this.delegate as Holder
        val iterator = (activityRegistry.activities as ArrayList<*>).iterator()
        while (true) {
            if (iterator.hasNext()) {
                val next = iterator.next() as WeakReference<*>
                if (next.get() === activity) {
                    (activityRegistry.activities as ArrayList<Any?>).remove(next)
                    break
                }
            } else {
                break
            }
        }
        // The listener is removed even when no entry matched the activity.
        activity.window.removeOnFrameMetricsAvailableListener(activityRegistry.frameListener as FrameListener)
    }
}
