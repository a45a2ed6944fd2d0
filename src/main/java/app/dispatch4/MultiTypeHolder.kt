/*
 * Bundles many unrelated behaviours into one object that holds two untyped slots, primary and
 * secondary, plus a fixed kind code. Each constructor sets kind and puts the objects one behaviour
 * needs into the slots. Each method then casts the slots to the types that behaviour expects, so
 * only methods that match the constructor used will work; others fail with ClassCastException or
 * NullPointerException. The behaviours are fragment lifecycle forwarding with performance traces,
 * a timestamp search through buffered stream bytes, a lock-guarded map of work entries, delegating
 * type-system queries, codec creation, stack-trace trimming, edit-command batches and failure
 * handling with retry backoff.
 */
package app.dispatch4

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import com.google.firebase.perf.metrics.Trace
import app.chat4.bb_2
import app.chat4.yc_2
import app.chat.support.pa_2
import app.dispatch4.g1_2
import app.dispatch4.m2_2
import app.dispatch4.o0_2
import app.dispatch4.t3_2
import app.dispatch4.y1_2
import app.dispatch4.y_2
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService

/**
 * Implements seven interfaces at once. Most interface methods either read the slots or hand their
 * arguments straight to static helpers on w00.g_2.
 */
class MultiTypeHolder : a8.m_2, w00.b_2, lj.b_2, j0.c_2, j8.i_2, xh.a_2, r00.e_2 {
    /**
     * Meaning and type depend on the constructor. For example, it is a fragment manager for kind
     * 2, a lock object for the default branch of the Int constructor, and the last edit value
     * after applyEditCommands.
     */
    var primary: Any? = null
    /**
     * Usually the working collection or helper for the behaviour, such as the callback list, the
     * byte buffer or the work map.
     */
    var secondary: Any? = null

    /** Selects which of the bundled behaviours this instance serves. */
    val kind: Int

    /**
     * Generic form in which the caller picks kind and fills both slots. Note that secondary comes
     * before primary in this parameter list.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves primary null, so any method that dereferences primary with !! will throw on such an
     * instance.
     */
    constructor(kind: Int, secondary: Any?) {
        this.kind = kind
        this.secondary = secondary
    }

    /**
     * Takes primary before secondary, the reverse of the first constructor. The Boolean only gives
     * this overload a distinct signature.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null. The Boolean only gives this overload a distinct signature.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps a remote binder for messenger IPC as kind 10. Exactly one slot ends up non-null,
     * depending on which interface the binder reports.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 10
        val interfaceDescriptor: String? = binder.interfaceDescriptor
        // A platform messenger binder is wrapped directly in android.os.Messenger and goes into
        // primary.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            // Any descriptor other than the two accepted ones, including null, is logged and
            // rejected with RemoteException. Because of this, the object is never built with both
            // slots null.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: " + interfaceDescriptor
                )
                throw RemoteException()
            }
            secondary = ke.h_2(binder)
            primary = null
        }
    }

    /**
     * Kind 5 keeps the given value in primary and a b3.m_2 built with 0 in secondary, then calls
     * pa_2.b().
     */
    constructor(workSource: qb.k?) {
        kind = 5
        secondary = b3.m_2(0)
        primary = workSource
        pa_2.b()
    }

    /**
     * Kind 7 supplies the optional type-constructor mapping and the axioms that v consults when
     * two constructors are not directly equal.
     */
    constructor(map: HashMap<*, *>?, equalityAxioms: w00.c_2) {
        kind = 7
        primary = map
        secondary = equalityAxioms
    }

    /**
     * Kind 21 records the thread that created the object next to the value.
     */
    constructor(value: Any?) {
        kind = 21
        primary = value
        secondary = Thread.currentThread()
    }

    /**
     * Kind 2 backs the notifyFragment* methods. The list is copy-on-write, so iteration works on a
     * snapshot and is not disturbed when callbacks are added or removed during dispatch.
     */
    constructor(fragmentManager: d7.o0_2?) {
        kind = 2
        primary = fragmentManager
        secondary = CopyOnWriteArrayList<d7.c0_2>()
    }

    /**
     * Kind 25 feeds x. The pj.a_2 built with 6 is the last-resort trimmer used when the strategies
     * leave the trace too long.
     */
    constructor(strategies: Array<xh.a_2>?) {
        kind = 25
        primary = strategies
        secondary = pj.a_2(6)
    }

    /**
     * Kind 17 feeds D. The adjuster converts raw clock values, and the buffer receives the peeked
     * input bytes.
     */
    constructor(adjuster: r7.u_2?) {
        kind = 17
        primary = adjuster
        secondary = r7.p_2()
    }

    /**
     * Kind 23 keeps the source and target as given.
     */
    constructor(source: q10.j?, target: q10.d_2?) {
        kind = 23
        val firstMode = q10.f_2.X
        val secondMode = q10.g_2.X
        primary = source
        secondary = target
    }

    /**
     * Kind 26 pairs a client with its state object.
     */
    constructor(client: br.b_2?, clientState: an.a_2) {
        kind = 26
        primary = client
        secondary = clientState
    }

    /**
     * Kind 4 passes the same LinkedHashSet instance to fj.n_2 and stores it in primary. Listeners
     * added through primary are therefore the ones fj.n_2 sees, in insertion order.
     */
    constructor(
        appHandle: bh.g_2?,
        idSource: ji.d_2?,
        fetcher: fj.k?,
        cache: fj.f_2?,
        context: Context?,
        name: String?,
        settings: fj.p_2?,
        executor: ScheduledExecutorService?
    ) {
        kind = 4
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = fj.n_2(appHandle, idSource, fetcher, cache, context, name, listeners, settings, executor)
    }

    /**
     * Fills the slots according to kind. Codes not listed below fall through to the lock-and-map
     * setup.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                // Either quirk lookup may produce null, since both casts are to nullable types.
                primary = l0.a_2.a.i(ImageCaptureFailedForSpecificCombinationQuirk::class.java) as ImageCaptureFailedForSpecificCombinationQuirk?
                secondary = l0.a_2.a.i(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
            14 -> {
                val converter = c1.e_2.j
                val zero: Float = 0.0f
                // The state starts at 0.0f, with the initial vector from converter.b for that
                // value and both long fields set to Long.MIN_VALUE.
                secondary = c1.l_2(converter, zero, converter.b.invoke(zero) as c1.q_2, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
            18 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            20 -> {
                primary = z0.i0_2()
                secondary = z0.i0_2()
            }
            // Kind 22 sets only primary and leaves secondary null.
            22 -> primary = en.a_2(6)
            else -> {
                // The plain Any serves as the monitor for removeWorkInfo, removeWorkInfosById,
                // getOrCreateWorkSpec and containsWorkInfo. All four therefore lock the same
                // object around the same map.
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    private fun handleError(error: Throwable) {}

    /**
     * Passes the type to w00.g_2.L and returns nothing.
     */
    override fun A(type: y00.e_2?) {
        w00.g_2.L(type)
    }

    /**
     * Re-dispatches the detach event to the parent fragment's manager with true as the last
     * argument, so listeners registered up the hierarchy hear about child fragments too.
     */
    fun notifyFragmentDetached(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentDetached(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    /**
     * True when the lower and upper bounds chosen by H and U give different answers from
     * w00.g_2.F. For a type that is not flexible, both return the same simple type, so the result
     * is false.
     */
    override fun B(type: v00.w0_2): Boolean {
        return w00.g_2.F(H(type)) != w00.g_2.F(U(type))
    }

    /**
     * Ends the trace started in notifyFragmentResumed and attaches the frame-metric difference
     * accumulated since then. This requires resume to have run first for the same fragment.
     */
    fun notifyFragmentPaused(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentPaused(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
            val logger = ri.e_2.f
            logger.b("FragmentMonitor %s.onFragmentPaused ", fragment.javaClass.simpleName)
            val traces = monitor.a
            // A pause with no stored trace, for example a second pause without a resume in
            // between, is only logged.
            if (!traces.containsKey(fragment)) {
                logger.g("FragmentMonitor: missed a fragment trace from %s", fragment.javaClass.simpleName)
                continue
            }
            val trace = traces.get(fragment) as Trace
            // The trace is removed before the recorder is checked, so a later pause for this
            // fragment will report it as missed.
            traces.remove(fragment)
            val recorder = monitor.e
            val snapshots = recorder.c
            val recorderLogger = ri.f_2.e
            val result: bj.e_2
            // Three separate failures each produce an empty result: the recorder is not recording,
            // no start snapshot exists for the fragment, or taking the current snapshot fails.
            if (!recorder.d) {
                recorderLogger.a("Cannot stop sub-recording because FrameMetricsAggregator is not recording")
                result = bj.e_2()
            } else if (!snapshots.containsKey(fragment)) {
                recorderLogger.b(
                    "Sub-recording associated with key %s was not started or does not exist",
                    fragment.javaClass.simpleName
                )
                result = bj.e_2()
            } else {
                // Taking the start snapshot out of the map means each resume snapshot is used by
                // at most one pause.
                val start = snapshots.remove(fragment) as vi.d_2
                val current = recorder.a()
                if (!current.b()) {
                    recorderLogger.b("stopFragment(%s): snapshot() failed", fragment.javaClass.simpleName)
                    result = bj.e_2()
                } else {
                    val end = current.a() as vi.d_2
                    // Subtracts field by field. For example, a start of (10, 2, 1) and an end of
                    // (25, 3, 1) give a difference of (15, 1, 0).
                    val first = end.a - start.a
                    val second = end.b - start.b
                    val third = end.c - start.c
                    val difference = vi.d_2(first, second, third)
                    result = bj.e_2(difference)
                }
            }
            if (!result.b()) {
                logger.g("onFragmentPaused: recorder failed to trace %s", fragment.javaClass.simpleName)
                continue
            }
            // Metrics are attached before stop so that they are part of the finished trace.
            bj.i_2.a(trace, result.a() as vi.d_2)
            trace.stop()
        }
    }

    override fun C(type: y00.e_2?): y00.c_2? {
        return w00.g_2.e(this, type)
    }

    /**
     * Forwards the saved-state event to the parent manager in the same way as the other lifecycle
     * methods.
     */
    fun notifyFragmentSaved(fragment: d7.w_2, recursiveOnly: Boolean) {
        val fragmentManager = primary as d7.o0_2
        val hostContext = fragmentManager.w.Y
        val parent = fragmentManager.y
        if (parent != null) {
            parent.q().o.notifyFragmentSaved(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    // Walks the peeked bytes pack by pack and compares each clock reference with the target time.
    override fun D(input: j8.q_2, targetTimestamp: Long): j8.h_2 {
        // Offsets found in the buffer are relative to this starting position and are added back to
        // it before returning.
        val position = input.position
        // Peeks at most 20000 bytes. For example, a total of 50000 with the position at 45000
        // peeks 5000.
        val bytesToSearch = Math.min(20000L, input.g() - position).toInt()
        val buffer = secondary as r7.p_2
        buffer.C(bytesToSearch)
        input.o(buffer.a, 0, bytesToSearch)
        var lastPackEnd = -1
        var lastScrPosition = -1
        // This sentinel means no timestamp has been seen yet. It is compared against in several
        // places below.
        var lastScrTimestamp = -9223372036854775807L
        while (buffer.a() >= 4) {
            val data = buffer.a
            // Advances one byte at a time until the four bytes at the current offset equal the
            // start code 442.
            if (o8.c_2.H(buffer.b, data) != 442) {
                buffer.G(1)
                continue
            }
            buffer.G(4)
            val scrValue = q9.x_2.c(buffer)
            // Packs whose clock value comes back as the sentinel are skipped for comparison but
            // still walked over.
            if (scrValue != -9223372036854775807L) {
                val timestamp = (primary as r7.u_2).b(scrValue)
                // If the very first timestamp already exceeds the target, the result carries -1
                // and that timestamp. Otherwise the result points back to the previous pack whose
                // time was not past the target.
                if (timestamp > targetTimestamp) {
                    if (lastScrTimestamp == -9223372036854775807L) {
                        return j8.h_2(-1, timestamp, position)
                    }
                    return j8.h_2(0, -9223372036854775807L, position + lastScrPosition)
                }
                // Accepts a pack that starts within 100000 of the target. For example, with a
                // target of 5000000 and a timestamp of 4950000, 4950000 + 100000 is greater than
                // the target, so the current offset is returned.
                if (timestamp + 100000L > targetTimestamp) {
                    val offset = position + buffer.b
                    return j8.h_2(0, -9223372036854775807L, offset)
                }
                lastScrPosition = buffer.b
                lastScrTimestamp = timestamp
            }
            // Everything below moves the offset past the rest of this pack. Whenever the remaining
            // bytes cannot hold the next field, the scan moves to limit and stops.
            val limit = buffer.c
            if (buffer.a() < 10) {
                buffer.F(limit)
            } else {
                buffer.G(9)
                // Only the low three bits count, so between 0 and 7 stuffing bytes follow.
                val stuffingLength = buffer.t() and 7
                if (buffer.a() < stuffingLength) {
                    buffer.F(limit)
                } else {
                    buffer.G(stuffingLength)
                    if (buffer.a() >= 4) {
                        var truncated = false
                        val headerData = buffer.a
                        // An optional header with start code 443 carries its own length, which is
                        // skipped whole if that many bytes remain.
                        if (o8.c_2.H(buffer.b, headerData) == 443) {
                            buffer.G(4)
                            val headerLength = buffer.z()
                            if (buffer.a() < headerLength) {
                                buffer.F(limit)
                                truncated = true
                            } else {
                                buffer.G(headerLength)
                            }
                        }
                        if (!truncated) {
                            while (buffer.a() >= 4) {
                                val packetData = buffer.a
                                val startCode = o8.c_2.H(buffer.b, packetData)
                                // Codes 442 and 441 also give 1 under ushr 8 (442 ushr 8 = 1), so
                                // they are excluded explicitly. That ends the packet walk at the
                                // next pack or at code 441.
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.G(4)
                                if (buffer.a() < 2) {
                                    buffer.F(limit)
                                    break
                                }
                                val packetLength = buffer.z()
                                // The jump is capped at the buffer limit, so a declared length
                                // past the peeked bytes cannot move the offset beyond c.
                                buffer.F(Math.min(buffer.c, buffer.b + packetLength))
                            }
                        }
                    } else {
                        buffer.F(limit)
                    }
                }
            }
            // Records where the last fully walked pack ended, which the fallback result below
            // relies on.
            lastPackEnd = buffer.b
        }
        // No pack matched: if any timestamp was seen, the result carries -2, the last timestamp
        // and the offset after the last pack; otherwise it is j8.h_2.d.
        if (lastScrTimestamp != -9223372036854775807L) {
            return j8.h_2(-2, lastScrTimestamp, position + lastPackEnd)
        }
        return j8.h_2.d
    }

    /**
     * Forwards the stop event to the parent manager with true as the last argument.
     */
    fun notifyFragmentStopped(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentStopped(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    override fun E(type: y00.e_2?): w00.a_2? {
        return w00.g_2.U(this, type)
    }

    /**
     * Starts one trace per callback entry, named "_st_" plus the fragment's class name, and keeps
     * a frame-metric snapshot. notifyFragmentPaused later subtracts that snapshot from the current
     * one.
     */
    fun notifyFragmentResumed(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentResumed(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
            ri.e_2.f.b("FragmentMonitor %s.onFragmentResumed", fragment.javaClass.simpleName)
            val trace = Trace("_st_" + fragment.javaClass.simpleName, monitor.c, monitor.b, monitor.d)
            trace.start()
            // The parent attribute is set even when there is no parent, using the literal "No
            // parent".
            val parentFragment = fragment.K0
            trace.putAttribute(
                "Parent_fragment",
                if (parentFragment == null) "No parent" else parentFragment.javaClass.simpleName
            )
            if (fragment.m() != null) {
                trace.putAttribute("Hosting_activity", fragment.m().javaClass.simpleName)
            }
            // The trace is stored before any recorder check. A resume whose snapshot fails
            // therefore still leaves a trace for the pause to find.
            monitor.a.put(fragment, trace)
            val recorder = monitor.e
            val snapshots = recorder.c
            val recorderLogger = ri.f_2.e
            if (!recorder.d) {
                recorderLogger.a("Cannot start sub-recording because FrameMetricsAggregator is not recording")
                continue
            }
            // A second resume without a pause keeps the first snapshot rather than overwriting it.
            if (snapshots.containsKey(fragment)) {
                recorderLogger.b(
                    "Cannot start sub-recording because one is already ongoing with the key %s",
                    fragment.javaClass.simpleName
                )
                continue
            }
            val snapshot = recorder.a()
            if (!snapshot.b()) {
                recorderLogger.b("startFragment(%s): snapshot() failed", fragment.javaClass.simpleName)
                continue
            }
            snapshots.put(fragment, snapshot.a() as vi.d_2)
        }
    }

    override fun F(type: y00.e_2?, nullable: Boolean): v00.z_2? {
        return w00.g_2.Z(type, nullable)
    }

    /**
     * Forwards the create event and its saved-state Bundle, which may be null, to the parent
     * manager.
     */
    fun notifyFragmentCreated(fragment: d7.w_2, bundle: Bundle?, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentCreated(fragment, bundle, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    /**
     * Returns what w00.g_2.V gives for the type constructor.
     */
    override fun G(typeConstructor: y00.g_2?): Collection<*>? {
        return w00.g_2.V(typeConstructor)
    }

    /**
     * Forwards the start event to the parent manager with true as the last argument.
     */
    fun notifyFragmentStarted(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentStarted(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    /**
     * For a flexible type, returns the bound given by w00.g_2.N when there is one. Otherwise it
     * falls back to w00.g_2.h, and the !! throws NullPointerException if that is null too.
     */
    override fun H(type: y00.d_2): v00.z_2 {
        val flexibleType = w00.g_2.g(type)
        if (flexibleType != null) {
            val bound = w00.g_2.N(flexibleType)
            if (bound != null) return bound
        }
        return w00.g_2.h(type)!!
    }

    /**
     * Forwards the view-destroyed event to the parent manager.
     */
    fun notifyFragmentViewDestroyed(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentViewDestroyed(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    override fun I(type: y00.e_2?): Collection<*>? {
        return w00.g_2.S(this, type)
    }

    /**
     * Forwards the created view together with the fragment to the parent manager.
     */
    fun notifyFragmentViewCreated(fragment: d7.w_2, view: View, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentViewCreated(fragment, view, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    override fun J(type: y00.d_2?): v00.p_2? {
        return w00.g_2.g(type)
    }

    /**
     * Forwards the destroy event to the parent manager.
     */
    fun notifyFragmentDestroyed(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentDestroyed(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    /**
     * Checks the type's constructor, taken from w00.g_2.W, with w00.g_2.D.
     */
    override fun K(type: y00.e_2): Boolean {
        return w00.g_2.D(w00.g_2.W(type))
    }

    override fun L(type: y00.e_2?, typeConstructor: y00.g_2?) {}

    /**
     * Removes one entry and returns it, or null if it is absent. It holds the same lock as the
     * other three map methods.
     */
    fun removeWorkInfo(id: qb.h_2?): ib.k? {
        return synchronized(primary!!) {
            (secondary as LinkedHashMap<qb.h_2?, ib.k>).remove(id)
        }
    }

    override fun M(parameter: gz.y0_2?, typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.v(parameter, typeConstructor)
    }

    /**
     * Matching keys are collected first and removed afterwards, because removing during iteration
     * over entries would throw ConcurrentModificationException. For example, keys with a of "x",
     * "y" and "x" return the two "x" values in insertion order.
     */
    fun removeWorkInfosById(workSpecId: String): List<Any?> {
        return synchronized(primary!!) {
            val map = secondary as LinkedHashMap<qb.h_2, Any?>
            val matching = LinkedHashMap<qb.h_2, Any?>()
            for (entry in map.entries) {
                if (entry.key.a == workSpecId) {
                    matching[entry.key] = entry.value
                }
            }
            for (id in matching.keys) {
                (secondary as LinkedHashMap<qb.h_2, Any?>).remove(id)
            }
            matching.values.toList()
        }
    }

    override fun N(type: y00.e_2?): Boolean {
        return w00.g_2.B(type)
    }

    /**
     * Create-if-absent done under the lock, so concurrent calls with the same id get the same ib.k
     * instance. A null id is also a valid key here.
     */
    fun getOrCreateWorkSpec(id: qb.h_2?): ib.k {
        return synchronized(primary!!) {
            val map = secondary as LinkedHashMap<qb.h_2?, ib.k>
            var token = map[id]
            if (token == null) {
                token = ib.k(id)
                map[id] = token
            }
            token
        }
    }

    /**
     * True when the type has a simple form and w00.g_2.f finds a result for it.
     */
    override fun O(type: y00.d_2): Boolean {
        val simple = w00.g_2.h(type)
        return (if (simple != null) w00.g_2.f(simple) else null) != null
    }

    /**
     * Returns without doing anything when delta is not above the value density.V gives for
     * o1.v0_2.a. Otherwise it cancels the running job, rebuilds the animation state and launches a
     * new job.
     */
    fun scheduleAnimation(delta: Float, density: f5.c_2, scope: o10.b0_2?) {
        if (delta <= density.V(o1.v0_2.a)) {
            return
        }
        // Reads happen inside the snapshot made current by f3.s_2.h. The finally block restores
        // the previous state even if building the animation throws.
        val snapshot = f3.s_2.e()
        val readObserver = if (snapshot != null) snapshot.e() else null
        val previous = f3.s_2.h(snapshot)
        try {
            val floatValue = ((secondary as c1.l_2<*, *>).Y.value as Number).toFloat()
            val job: o10.n1_2? = primary as o10.v1_2?
            if (job != null) {
                job.k(null)
            }
            val state = secondary as c1.l_2<*, *>
            // If flag t0 is set on the current state, the new state starts from the current value
            // minus delta. Otherwise a fresh state starts at -delta.
            if (state.t0) {
                secondary = c1.e_2.l(state, floatValue - delta, 0.0f, 30)
            } else {
                secondary = c1.l_2(c1.e_2.j, -delta, null, 60)
            }
            // The new job replaces primary, so the next call cancels this one.
            primary = o10.e0_2.B(scope, null, null, b4.s0_2(this, null, 22), 3)
        } finally {
            f3.s_2.k(snapshot, previous, readObserver)
        }
    }

    override fun P(argument: v00.n0_2?): v00.w0_2? {
        return w00.g_2.r(argument)
    }

    /**
     * The scope's entry removed from secondary may be a single item or a z0.e0_2 group. Each item
     * is passed to v2.a_2.c together with the observers and the scope.
     */
    fun removeObserver(scope: t2.v0_2?) {
        val observers = primary as z0.i0_2
        val removed = (secondary as z0.i0_2).g(scope)
        if (removed != null) {
            if (removed is z0.e0_2) {
                val items = removed.a
                val count = removed.b
                // Only the first b entries of the backing array are read, since the array may be
                // larger than the count.
                for (index in 0 until count) {
                    val item = items[index]
                    v2.a_2.c(observers, item as t2.t0_2, n2.g1_2(17, scope))
                }
            } else {
                v2.a_2.c(observers, removed as t2.t0_2, n2.g1_2(17, scope))
            }
        }
    }

    override fun Q(type: y00.e_2?): Boolean {
        return w00.g_2.F(type)
    }

    /**
     * Adds the trigger's source id and timestamp to the stored map, then writes the map out as two
     * parallel arrays in one Bundle.
     */
    fun sendUriSources() {
        val service = (secondary as m2_2).X as g1_2
        val store = service.s0
        g1_2.f(store)
        val sources = store.X0()
        val trigger = primary as t3_2
        // Putting an existing key replaces its timestamp, so each source id appears once.
        sources.put(trigger.Z, trigger.Y)
        val targetStore = service.s0
        g1_2.f(targetStore)
        // Both arrays are sized from the same map, so position i in ids matches position i in
        // timestamps.
        val ids = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (index in 0 until sources.size()) {
            ids[index] = sources.keyAt(index)
            timestamps[index] = sources.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", ids)
        bundle.putLongArray("uriTimestamps", timestamps)
        targetStore.B0.P(bundle)
    }

    override fun R(type: y00.d_2?): v00.e0_2? {
        return w00.g_2.i(type)
    }

    override fun S(capturedType: y00.c_2?): v00.w0_2? {
        return w00.g_2.O(capturedType)
    }

    override fun T(argument: v00.n0_2?): y00.h_2? {
        return w00.g_2.t(argument)
    }

    /**
     * Mirror of H that takes the other bound, from w00.g_2.Y. It uses the same fallback and the
     * same !! failure.
     */
    override fun U(type: y00.d_2): v00.z_2 {
        val flexibleType = w00.g_2.g(type)
        if (flexibleType != null) {
            val bound = w00.g_2.Y(flexibleType)
            if (bound != null) return bound
        }
        return w00.g_2.h(type)!!
    }

    /**
     * Builds the intersection of the listed types. An empty list throws, and a one-element list
     * returns that element.
     */
    override fun V(types: ArrayList<*>): v00.w0_2 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val simpleTypes = ArrayList<v00.z_2>(types.size)
            val iterator = types.iterator()
            var hasError = 0
            var hasFlexible = 0
            while (iterator.hasNext()) {
                val type = iterator.next() as v00.w0_2
                // Once any type fails v00.c_2.j, hasError stays 1 and the result becomes an error
                // type naming the whole list.
                hasError = if (hasError == 0 && !v00.c_2.j(type)) 0 else 1
                val simple: v00.z_2
                if (type is v00.z_2) {
                    simple = type
                } else {
                    // Only simple types and flexible types are accepted; any other kind throws
                    // a20.a_2.
                    if (type !is v00.p_2) {
                        throw a20.a_2(0)
                    }
                    simple = type.Y
                    hasFlexible = 1
                }
                simpleTypes.add(simple)
            }
            if (hasError != 0) {
                return x00.l_2.c(x00.k.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = w00.u_2.a
            // With no flexible members, one intersection of the simple forms is enough. Otherwise
            // separate lower and upper intersections are combined into a flexible result.
            if (hasFlexible == 0) {
                return intersector.b(simpleTypes)
            }
            val upperTypes = ArrayList<v00.z_2>(types.size)
            val upperIterator = types.iterator()
            while (upperIterator.hasNext()) {
                upperTypes.add(v00.c_2.E(upperIterator.next() as v00.w0_2))
            }
            return v00.c_2.e(intersector.b(simpleTypes), intersector.b(upperTypes))
        }
        return types.single() as v00.w0_2
    }

    override fun W(receiver: gz.y0_2): y00.h_2? {
        // Maps the parameter's declared variance through ff.y1_2.d.
        val variance = receiver.variance
        return ff.y1_2.d(variance)
    }

    override fun X(type: y00.e_2?): v00.k0_2? {
        return w00.g_2.W(type)
    }

    /**
     * Counts type arguments. A type gives its argument count, an explicit list gives its size, and
     * any other list type throws IllegalStateException.
     */
    override fun Y(arguments: y00.f_2): Int {
        if (arguments is y00.e_2) {
            return w00.g_2.c(arguments as y00.d_2)
        }
        if (arguments !is y00.a_2) {
            throw IllegalStateException(
                "unknown type argument list type: $arguments, ${arguments::class}"
            )
        }
        return arguments.size
    }

    override fun Z(argument: v00.n0_2?): Boolean {
        return w00.g_2.K(argument)
    }

    override fun a(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.x(typeConstructor)
    }

    override fun a0(type: y00.e_2): Boolean {
        val simple = w00.g_2.h(type)
        return (if (simple != null) w00.g_2.e(this, simple) else null) != null
    }

    /**
     * Resolves a class id by looking it up through the finder and passing the found entry to the
     * component set. An id that is not found gives null.
     */
    override fun b(classId: f00.b_2): r00.d_2? {
        val finder = primary as lz.d_2
        val components = secondary as yz.e_2
        val found = bb_2.c(finder, classId, e00.f_2.g) ?: return null
        mz.c_2.a(found.a).equals(classId)
        return components.f(found)
    }

    override fun b0(type: y00.e_2): Boolean {
        return w00.g_2.y(w00.g_2.W(type))
    }

    override fun c(capturedType: y00.c_2?): Boolean {
        return w00.g_2.J(capturedType)
    }

    /**
     * Handles a failed trigger registration for kind 0, or logs a surface failure for kind 16. All
     * other kinds ignore the error.
     */
    override fun c0(e1: Throwable) {
        val mode = kind
        // The outcome starts at 2 and becomes 1 for retriable errors or 3 for hard security
        // errors. These checks only run when the settings flag y_2.T0 is enabled.
        var outcome = 2
        when (mode) {
            0 -> {
                val trigger = primary as t3_2
                val client = secondary as m2_2
                client.R0()
                client.w0 = false
                val service = client.X as g1_2
                val settings = service.r0
                val log = service.t0
                if (settings.b1(null, y_2.T0)) {
                    val message = e1.message
                    client.B0 = false
                    if (message != null) {
                        // IllegalStateException, a "garbage collected" message or
                        // ServiceUnavailableException count as retriable. A message containing
                        // "Background" also sets B0.
                        if (e1 !is IllegalStateException && !message.contains("garbage collected")
                            && e1.javaClass.simpleName != "ServiceUnavailableException"
                        ) {
                            if (e1 is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                outcome = 3
                            }
                        } else {
                            if (message.contains("Background")) {
                                client.B0 = true
                            }
                            outcome = 1
                        }
                    }
                }
                // After the decrement, 0 means retry later with the backoff reset, 1 means requeue
                // with backoff, and 2 means drop the URI and send the current sources.
                if (--outcome != 0) {
                    if (outcome != 1) {
                        g1_2.h(log)
                        log.t0.c(
                            o0_2.Z0(service.m().X0()),
                            e1,
                            "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                        )
                        sendUriSources()
                        client.x0 = 1
                        client.q1()
                    } else {
                        client.p1().add(trigger)
                        // The delay doubles after each failure: 1, 2, 4 seconds and so on. Once x0
                        // exceeds the configured limit, it goes back to 1 and no retry is
                        // scheduled. For example, with a limit of 4, retries come after 1, 2 and 4
                        // seconds, and the next failure resets.
                        if (client.x0 > (y_2.w0.a(null) as Int)) {
                            client.x0 = 1
                            g1_2.h(log)
                            log.w0.c(
                                o0_2.Z0(service.m().X0()),
                                o0_2.Z0(e1.toString()),
                                "registerTriggerAsync failed. May try later. App ID, throwable"
                            )
                        } else {
                            g1_2.h(log)
                            log.w0.d(
                                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                o0_2.Z0(service.m().X0()),
                                o0_2.Z0(client.x0.toString()),
                                o0_2.Z0(e1.toString())
                            )
                            val delay = client.x0
                            // The delayed runnable is created once and reused for every retry.
                            if (client.y0 == null) {
                                client.y0 = y1_2(client, service, 1)
                            }
                            client.y0.b(delay * 1000L)
                            val current = client.x0
                            client.x0 = current + current
                        }
                    }
                } else {
                    g1_2.h(log)
                    log.w0.c(
                        o0_2.Z0(service.m().X0()),
                        o0_2.Z0(e1.toString()),
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                    )
                    client.x0 = 1
                    client.p1().add(trigger)
                }
                return
            }
            16 -> {
                val target = (primary as o0.j).f
                // A cancelled Surface request for target 2 is logged without the throwable. Every
                // other failure is logged with the throwable and the target name.
                if (target == 2 && e1 is CancellationException) {
                    a0.e_2.e("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    a0.e_2.n(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + yc_2.b(target),
                        e1
                    )
                }
                return
            }
            else -> return
        }
    }

    override fun d(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.A(typeConstructor)
    }

    override fun d0(projection: j00.b_2?): v00.n0_2? {
        return w00.g_2.T(projection)
    }

    /**
     * For kind 16, passes the request on. For every other kind, treats the completion as a
     * finished session and may close the camera device.
     */
    override fun e(o: Any?) {
        when (kind) {
            16 -> {
                val request = o as o0.k
                ((secondary as androidx.lifecycle.d1_2).Y as o0.l_2).b(request)
                return
            }
            else -> {
                val result = o as Void?
                (secondary as t.w_2).D0.remove(primary as t.n0_2?)
                val state = t.u_2.l((secondary as t.w_2).Z0)
                // States 1 and 5 go straight to the close check. State 6, or state 7 with y0
                // non-zero, logs a reopen notice first. Any other state returns without closing.
                if (state != 1 && state != 5) {
                    if (state != 6 && (state != 7 || (secondary as t.w_2).y0 == 0)) {
                        return
                    }
                    (secondary as t.w_2)
                        .x("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                // The device is closed and cleared only when no sessions remain, which stops a
                // shared device from being closed under another session.
                if ((secondary as t.w_2).D0.isEmpty()) {
                    val camera = secondary as t.w_2
                    if (camera.x0 != null) {
                        camera.x("closing camera", null)
                        (secondary as t.w_2).x0.close()
                        (secondary as t.w_2).x0 = null
                    }
                }
                return
            }
        }
    }

    /**
     * True when the type's constructor passes w00.g_2.G and the type itself fails w00.g_2.H.
     */
    override fun e0(type: y00.e_2): Boolean {
        return w00.g_2.G(k0(type)) && !w00.g_2.H(type)
    }

    override fun f(type: y00.e_2?): v00.l_2? {
        return w00.g_2.f(type)
    }

    override fun f0(capturedType: y00.c_2?): w00.i_2? {
        return w00.g_2.X(capturedType)
    }

    override fun g0(type: y00.d_2?): v00.z_2? {
        return w00.g_2.h(type)
    }

    /**
     * Builds the object from the application context held in primary and the blocking dispatcher
     * supplied by secondary. The dispatcher also gives the coroutine scope.
     */
    override fun get(): Any? {
        val appContext = (primary as lc.j).X as Context
        val blockingDispatcher = (secondary as ay.a_2).get() as gy.h_2
        val handler = nq.a_2(27, g1.b_2(27))
        val scope = o10.e0_2.c(blockingDispatcher)
        val producer = bs.a_2(appContext, 9)
        return jj.p_2.a(mj.h_2.a, handler, scope, producer)
    }

    override fun h(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.E(typeConstructor)
    }

    override fun h0(type: y00.d_2?): v00.w0_2? {
        return w00.g_2.P(type)
    }

    override fun i(type: y00.d_2?): y00.d_2? {
        return w00.g_2.a0(this, type)
    }

    override fun i0(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.y(typeConstructor)
    }

    override fun j(receiver: y00.d_2): Boolean {
        return receiver is xz.g_2
    }

    override fun j0(type: y00.d_2?, index: Int): v00.n0_2? {
        return w00.g_2.p(type, index)
    }

    override fun k(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.G(typeConstructor)
    }

    /**
     * Takes the constructor from the simple form when there is one, and from the lower bound given
     * by H otherwise.
     */
    override fun k0(type: y00.d_2): v00.k0_2? {
        val simple = w00.g_2.h(type)
        return w00.g_2.W(simple ?: H(type))
    }

    override fun l(capturedType: y00.c_2?): Boolean {
        return capturedType is j00.a_2
    }

    /**
     * Resets the shared buffer used by D to the empty array r7.x_2.c, dropping bytes left from the
     * last search.
     */
    override fun l0() {
        val buffer = secondary as r7.p_2
        val empty = r7.x_2.c
        buffer.D(empty.size, empty)
    }

    override fun m(first: y00.e_2?, second: y00.e_2?): v00.w0_2? {
        return w00.g_2.m(this, first, second)
    }

    override fun m0(type: y00.e_2?): v00.z_2? {
        val status = y00.b_2.FOR_SUBTYPING
        return w00.g_2.j(type)
    }

    override fun n(wrapped: v00.l_2?): v00.z_2? {
        return w00.g_2.Q(wrapped)
    }

    override fun n0(type: y00.d_2?): Int {
        return w00.g_2.c(type)
    }

    override fun o(flexibleType: v00.p_2?): v00.z_2? {
        return w00.g_2.N(flexibleType)
    }

    override fun o0(flexibleType: v00.p_2?): v00.z_2? {
        return w00.g_2.Y(flexibleType)
    }

    override fun p(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.D(typeConstructor)
    }

    override fun p0(type: y00.e_2?): y00.f_2? {
        return w00.g_2.d(type)
    }

    override fun q(type: y00.e_2?) {
        w00.g_2.M(type)
    }

    override fun q0(capturedType: y00.c_2?): y00.b_2? {
        return w00.g_2.k(capturedType)
    }

    override fun r(typeConstructor: y00.g_2?): Boolean {
        return w00.g_2.z(typeConstructor)
    }

    /**
     * True when the two bounds have different constructors. For a simple type, H and U match, so
     * the result is false.
     */
    override fun r0(type: y00.d_2): Boolean {
        return w00.g_2.W(H(type)) != w00.g_2.W(U(type))
    }

    override fun s(typeConstructor: y00.g_2?): Int {
        return w00.g_2.R(typeConstructor)
    }

    /**
     * Unwraps a wrapped type to the original that w00.g_2.Q gives. If there is no wrapper or no
     * original, the type itself is returned.
     */
    override fun s0(type: y00.e_2): y00.e_2 {
        val wrapped = w00.g_2.f(type)
        if (wrapped != null) {
            val original = w00.g_2.Q(wrapped)
            if (original != null) return original
        }
        return type
    }

    /**
     * Indexes into a type's arguments or an explicit list, using the same type check as Y.
     */
    override fun t(arguments: y00.f_2, index: Int): v00.n0_2 {
        if (arguments is y00.e_2) {
            return w00.g_2.p(arguments as y00.d_2, index)
        }
        if (arguments !is y00.a_2) {
            throw IllegalStateException(
                "unknown type argument list type: $arguments, ${arguments::class}"
            )
        }
        val item = arguments.get(index)
        return item as v00.n0_2
    }

    /**
     * Applies each edit command to the buffer in secondary in order, then builds and stores a new
     * value from the resulting text, selection and composition.
     */
    fun applyEditCommands(commands: List<*>): x4.x_2 {
        var command: x4.g_2? = null
        try {
            val count = commands.size
            for (index in 0 until count) {
                command = commands[index] as x4.g_2
                command.a(secondary as com.google.android.material.datepicker.o_2)
            }
        } catch (failure: Exception) {
            val failedCommand: Any? = command
            val builder = StringBuilder()
            val length = ((secondary as com.google.android.material.datepicker.o_2).t0 as d9.e_2).n()
            val composition = "${(secondary as com.google.android.material.datepicker.o_2).d()}"
            val editBuffer = secondary as com.google.android.material.datepicker.o_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + s4.m0.h(s4.e0_2.b(editBuffer.Y, editBuffer.Z)) + "):"
            )
            builder.append('\n')
            commands.joinTo(
                builder,
                "\n",
                transform = px.b_2(25, failedCommand, this) as (Any?) -> CharSequence
            )
            val message = builder.toString()
            throw RuntimeException(message, failure)
        }
        val editBuffer = secondary as com.google.android.material.datepicker.o_2
        val text = s4.g_2((editBuffer.t0 as d9.e_2).toString())
        val selectionBuffer = secondary as com.google.android.material.datepicker.o_2
        val selection = s4.e0_2.b(selectionBuffer.Y, selectionBuffer.Z)
        val selectionRange = s4.m0(selection)
        var keptSelection: s4.m0? = null
        // The previous value in primary decides the selection: when s4.m0.g is false for its b,
        // the current range is kept; otherwise a range is built from e and f of the current
        // selection.
        if (!s4.m0.g((primary as x4.x_2).b)) {
            keptSelection = selectionRange
        }
        val newSelection = if (keptSelection != null) keptSelection.a else s4.e0_2.b(s4.m0.e(selection), s4.m0.f(selection))
        val compositionRange = (secondary as com.google.android.material.datepicker.o_2).d()
        val value = x4.x_2(text, newSelection, compositionRange)
        // Storing the result makes it the previous value for the next batch.
        primary = value
        return value
    }

    override fun toString(): String {
        when (kind) {
            // For kind 11, prints the nine leading entries of v0 in brackets, followed by the
            // object itself, or "[ ] null" when there is none.
            11 -> {
                val variable = primary as l5.e_2?
                var text = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        text = gz.c_2.n(text).append((primary as l5.e_2).v0[index]).append(" ").toString()
                    }
                }
                return text + "] " + (primary as l5.e_2?)
            }
            else -> return super.toString()
        }
    }

    override fun u(typeConstructor: y00.g_2?, index: Int): gz.y0_2? {
        return w00.g_2.q(typeConstructor, index)
    }

    /**
     * Checks membership under the same lock as the other map methods, so the result reflects a
     * consistent map state.
     */
    fun containsWorkInfo(id: qb.h_2?): Boolean {
        return synchronized(primary!!) {
            (secondary as LinkedHashMap<qb.h_2?, ib.k>).containsKey(id)
        }
    }

    /**
     * Both constructors must be v00.k0_2, otherwise IllegalArgumentException is thrown. Equal
     * constructors pass, then the axioms are asked, then the optional map is checked in either
     * direction. For example, with the map {A to B}, v(B, A) is true because map[A] equals B.
     */
    override fun v(c1: y00.g_2, c2: y00.g_2): Boolean {
        if (c1 !is v00.k0_2) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (c2 !is v00.k0_2) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (!w00.g_2.b(c1, c2)) {
            val first = c1 as v00.k0_2
            val second = c2 as v00.k0_2
            val map = primary as Map<v00.k0_2, v00.k0_2>?
            if (!(secondary as w00.c_2).a(first, second)) {
                if (map != null) {
                    val firstMatch = map[first]
                    val secondMatch = map[second]
                    if (firstMatch != null && firstMatch.equals(second) || secondMatch != null && secondMatch.equals(first)) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    @Throws(IOException::class)
    override fun g(config: t.w0_2): a8.c_2 {
        // Creates the codec by name and wraps it with the two handler threads from the slots. The
        // codec is then configured through a8.c_2.q.
        val codecName = (config.X as a8.q_2).a
        var adapter: a8.c_2? = null
        var codec: MediaCodec? = null
        try {
            android.os.Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer = a8.f_2(codec, (secondary as a8.b_2).get() as HandlerThread)
            adapter = a8.c_2(codec, (primary as a8.b_2).get() as HandlerThread, enqueuer, config.t0 as a8.l_2?)
            android.os.Trace.endSection()
            val surface = config.r0 as Surface?
            val flags = if (surface == null && (config.X as a8.q_2).h && r7.x_2.a >= 35) 8 else 0
            a8.c_2.q(adapter, config.Y as MediaFormat?, surface, config.s0 as MediaCrypto?, flags)
            return adapter
        } catch (e1: Exception) {
            val created = adapter
            if (created == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                created.a()
            }
            throw e1
        }
    }

    /**
     * Returns null instead of failing for an index below 0 or at least the argument count. For
     * example, a type with 2 arguments gives null for index 2.
     */
    override fun w(type: y00.e_2, index: Int): v00.n0_2? {
        if (index >= 0 && index < w00.g_2.c(type)) {
            return w00.g_2.p(type, index)
        }
        return null
    }

    /**
     * Forwards the activity-created event to the parent manager.
     */
    fun notifyFragmentActivityCreated(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentActivityCreated(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    /**
     * Traces of 1024 elements or fewer are returned unchanged. Longer ones pass through
     * strategies[0] and then, if still too long, through the pj.a_2 fallback from the constructor.
     */
    override fun x(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<xh.a_2>
        var trimmed = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) break
            trimmed = strategy.x(elements)
        }
        if (trimmed.size > 1024) {
            return (secondary as pj.a_2).x(trimmed)
        }
        return trimmed
    }

    /**
     * Forwards the attach event to the parent manager in the same way as the other lifecycle
     * methods.
     */
    fun notifyFragmentAttached(fragment: d7.w_2, recursiveOnly: Boolean) {
        val fragmentManager = primary as d7.o0_2
        val hostContext = fragmentManager.w.Y
        val parent = fragmentManager.y
        if (parent != null) {
            parent.q().o.notifyFragmentAttached(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    override fun y(first: y00.e_2?, second: y00.e_2?): Boolean {
        return w00.g_2.w(first, second)
    }

    /**
     * Forwards the pre-attach event to the parent manager.
     */
    fun notifyFragmentPreAttached(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentPreAttached(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }

    override fun z(type: y00.d_2) {
        w00.g_2.g(type)
    }

    /**
     * Forwards the pre-create event to the parent manager.
     */
    fun notifyFragmentPreCreated(fragment: d7.w_2, recursiveOnly: Boolean) {
        val parent = (primary as d7.o0_2).y
        if (parent != null) {
            parent.q().o.notifyFragmentPreCreated(fragment, true)
        }
        for (entry in secondary as CopyOnWriteArrayList<d7.c0_2>) {
            val monitor = entry.a
        }
    }
}
