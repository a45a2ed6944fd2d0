/*
 * Adapts one object to many callback interfaces by keeping a single mutable `target` and casting
 * it, in each method, to whatever type that method needs. The constructor mode or `c()` decides
 * what `target` holds, so callers must pair an instance only with the methods that match its
 * target, or the cast throws ClassCastException. The session methods form one path:
 * `checkForeground` and `updateSession` both end in `startSession`, which records the session id
 * and logs the start events. Other groups are independent: menu callbacks, parcel readers, focus
 * and keyboard helpers, a map holder, a completer, layout measurements, breadcrumb forwarding,
 * listener registration and class resolution.
 */
package analytics

import android.app.ActivityManager
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject

import app.chat4.rf_2
import app.chat4.yc_2

import app.anim.u3_2

import app.chat.support.i6_2

import app.dispatch4.j4
import app.dispatch4.m2_2
import app.dispatch4.p3_2
import app.dispatch4.q1_2
import app.dispatch4.t1_2

open class AnalyticsBridge(var target: Any?) : ha.l1_2, k5.j, j0.c_2, k40.a_2, mh.b_2, nh.a_2, m.j, n.m_2, g1.o1_2, wt.f_2, j4 {

    open fun u(id: Int): j6.d_2? = null
    open fun r(id: Int): j6.d_2? = null
    open fun q(id: Int, node: j6.d_2?, key: String?, extras: Bundle?) {}
    open fun x(id: Int, action: Int, arguments: Bundle?): Boolean = false

    /**
     * Mode 9 stores a fresh `j40.a_2`, which `k`, `l` and `clear` later read back; mode 10 picks
     * `j6.f_2` on API 26 and above and `j6.e_2` below, both built around this instance; any other
     * mode wraps the main looper.
     */
    constructor(mode: Int) : this(null) {
        when (mode) {
            9 -> {
                val threadLocal = ThreadLocal<Any?>()
                target = j40.a_2()
            }
            10 -> {
                target = if (Build.VERSION.SDK_INT >= 26) {
                    j6.f_2(this)
                } else {
                    j6.e_2(this)
                }
            }
            else -> {
                target = yc_2.a(Looper.getMainLooper())
            }
        }
    }

    constructor() : this(null)

    override fun f(menu: m.l_2) {
        (target as ActionMenuView).L0?.f(menu)
    }

    /**
     * Returns true as soon as one entry of the toolbar's listener list reports `a.p()` true; with
     * no listener, or with no such entry, it returns false. The listener must itself be an
     * AnalyticsBridge whose target is a Toolbar.
     */
    override fun i(menu: m.l_2, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).Q0
        if (listener != null) {
            val analytics = listener as AnalyticsBridge
            val toolbar = analytics.target as Toolbar
            @Suppress("UNCHECKED_CAST")
            val list = toolbar.X0.Z as CopyOnWriteArrayList<d7.f0_2>
            for (entry in list) {
                if (entry.a.p()) {
                    return true
                }
            }
        }
        return false
    }

    open fun readPackedLong(): Long {
        o3.u_2.k
        val parcel = target as Parcel
        val readLong = parcel.readLong()
        // The low six bits hold a tag; tags from 16 up are stored one lower.
        val v = (readLong and 63L)
        return if (v < 16L) {
            readLong
        } else {
            // Example: if the low six bits read as 20, v2 is 21 and the result keeps the upper
            // bits and replaces the low six with 21; a value of 12 is returned unchanged.
            val v2 = v + 1L
            readLong and 63L.inv() or v2
        }
    }

    open fun readDuration(): Long {
        val parcel = target as Parcel
        val unit = parcel.readByte().toLong()
        // Unit bytes 0, 1 and 2 map to 0, bit 32 and bit 33; any other byte maps to 0, the same as
        // unit 0.
        val bits = when (unit.toInt()) {
            0 -> 0L
            1 -> 1L shl 32
            2 -> 1L shl 33
            else -> 0L
        }
        // The float is read only on the else branch, so depending on this check the parcel
        // advances by one byte or by a byte plus a float.
        return if (f5.p_2.a(bits, 0L)) {
            f5.o_2.c
        } else {
            val value = parcel.readFloat()
            rf_2.d(value, bits)
        }
    }

    open fun createRequest(): nq.a_2 {
        val r = (target as m1.y_2).g()
        return nq.a_2(1, r)
    }

    /**
     * Does nothing when the target is null; otherwise asks the input method service to hide the
     * soft keyboard for the view's window, with no flags.
     */
    open fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val parent = view.context
            val inputMethodManager = parent.getSystemService("input_method") as InputMethodManager
            val windowToken = view.windowToken
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun b(contentType: wt.e_2): Boolean {
        return contentType.u(target as wt.e_2)
    }

    /**
     * Stores the receiver as the target so that later calls to `n` forward events to it; the
     * message is logged only when DEBUG logging (level 3) is enabled for the tag.
     */
    override fun c(receiver: oh.o_2?) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Starts a session only when `store.b1` accepts the current time and the process importance is
     * 100, the foreground level; in that case the `z0` flag is set to true before `startSession`
     * runs.
     */
    open fun checkForeground() {
        val owner = target as p3_2
        owner.R0()
        val host = owner.X as of.g1_2
        val store = host.s0
        of.g1_2.f(store)
        if (store.b1(System.currentTimeMillis())) {
            val store1 = host.s0
            of.g1_2.f(store1)
            store1.z0.b(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val logger = host.t0
                of.g1_2.h(logger)
                logger.B0.a("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    open fun updateSession(timeMillis: Long) {
        val owner = target as p3_2
        owner.R0()
        owner.V0()
        val host = owner.X as of.g1_2
        val store = host.s0
        of.g1_2.f(store)
        // When this check passes, `z0` is set to true, so the `z0.a()` check below sees it and
        // starts a new session after `D0` is updated.
        if (store.b1(timeMillis)) {
            of.g1_2.f(store)
            store.z0.b(true)
            host.m().W0()
        }
        of.g1_2.f(store)
        // `D0` is updated with the given time on every call, whether or not a session starts.
        store.D0.h(timeMillis)
        if (store.z0.a()) {
            startSession(timeMillis)
        }
    }

    /**
     * Nothing is recorded unless `host.a()` returns true. The session id is the time in whole
     * seconds; for example, 5250 ms gives 5.
     */
    open fun startSession(timeMillis: Long) {
        val owner = target as p3_2
        owner.R0()
        val host = owner.X as of.g1_2

        if (!host.a()) {
            return
        }

        val store = host.s0
        of.g1_2.f(store)
        store.D0.h(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = host.t0
        of.g1_2.h(logger)
        logger.B0.b(elapsedRealtime, "Session started, time")
        val sessionId = timeMillis / 1000L
        val events = host.A0
        of.g1_2.g(events)
        // The id is first set as the `_sid` property and stored in `E0`, and `z0` is cleared,
        // before the `_s` event carrying the same id is logged.
        events.c1(timeMillis, sessionId, "auto", "_sid")
        of.g1_2.f(store)
        store.E0.h(sessionId)
        store.z0.b(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        of.g1_2.g(events)
        events.Z0(timeMillis, bundle, "auto", "_s")
        val value = store.J0.j()
        // The `_ssr` event is logged only when `J0` holds a non-empty value, which it carries
        // under `_ffr`.
        if (!TextUtils.isEmpty(value)) {
            val valueBundle = Bundle()
            valueBundle.putString("_ffr", value)
            of.g1_2.g(events)
            events.Z0(timeMillis, valueBundle, "auto", "_ssr")
        }
    }

    override fun j(completer: k5.i_2): Any? {
        val chain = target as j0.d_2
        // A second call on the same chain fails this check, because `Y` is already set by the
        // first.
        i6_2.g("The result can only set once!", chain.Y == null)
        chain.Y = completer
        return "FutureChain[$chain]"
    }

    override fun k(map: Map<*, *>?) {
        // Stores a copy, so later changes to the caller's map do not reach the stored one; null is
        // stored as null.
        val copy = if (map != null) {
            HashMap<Any?, Any?>(map)
        } else {
            null
        }
        (target as j40.a_2).set(copy)
    }

    /**
     * Returns a copy, so callers cannot change the stored map through the result.
     */
    override fun l(): Map<*, *>? {
        val result = (target as j40.a_2).get() as Map<*, *>?
        if (result != null) {
            return HashMap<Any?, Any?>(result)
        }
        return null
    }

    /**
     * When nothing is stored, this does nothing; otherwise the map is emptied in place before the
     * holder's value is removed.
     */
    override fun clear() {
        val local = target as j40.a_2
        val map = local.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            local.remove()
        }
    }

    override fun c0(e: Throwable) {
        (target as k5.i_2).b(e)
    }

    /**
     * If passing the value to `a` throws, the same completer receives that throwable through `b`.
     */
    override fun e(value: Any?) {
        val completer = target as k5.i_2
        try {
            completer.a(value)
        } catch (e: Throwable) {
            completer.b(e)
        }
    }

    override fun h(): Int {
        return (target as ha.m0).E()
    }

    override fun m(): Int {
        val manager = target as ha.m0
        return manager.n - manager.F()
    }

    /**
     * Subtracts the stored decoration and the left margin from the view's left edge; for example,
     * left 40, decoration 8 and margin 4 give 28.
     */
    override fun d(view: View): Int {
        val layoutParams = view.layoutParams as ha.n0_2
        return view.left - (view.layoutParams as ha.n0_2).b.left - layoutParams.leftMargin
    }

    /**
     * Adds the decoration and the right margin to the view's right edge; for example, right 100,
     * decoration 8 and margin 4 give 112.
     */
    override fun p(view: View): Int {
        val layoutParams = view.layoutParams as ha.n0_2
        return view.right + (view.layoutParams as ha.n0_2).b.right + layoutParams.rightMargin
    }

    /**
     * Events are dropped when no receiver is registered. Each event becomes a `$A$:`-prefixed JSON
     * string stamped with the time elapsed since `core.d`. If serialization fails, a warning is
     * logged and the event is not sent.
     */
    override fun n(s: String, bundle: Bundle) {
        val receiver = target as oh.o_2?

        if (receiver != null) {
            try {
                val eventMsg = "\$A\$:" + eventToJson(s, bundle)
                val core = receiver.a
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(oh.p_2(core, elapsed, eventMsg, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun o(index: Int): View? {
        return (target as ha.m0).u(index)
    }

    /**
     * Only a null or empty origin is accepted, and the event is then logged as `_err` with origin
     * `auto`; any other origin throws IllegalStateException.
     */
    override fun a(origin: String?, name: String?, bundle: Bundle?) {
        val events = target as m2_2
        if (TextUtils.isEmpty(origin)) {
            events.W0("auto", "_err", bundle, true, true, System.currentTimeMillis())
            return
        }
        throw IllegalStateException("Unexpected call on client side")
    }

    open fun focusView() {
        val view = target as View?
        if (view != null) {
            // A view in edit mode, or one that edits text, requests focus and is used directly;
            // otherwise the root's currently focused view is used, and if there is none, the
            // content view is used.
            val view2 = if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            val view3 = view2 ?: view.rootView.findViewById<View>(android.R.id.content)

            // The runnable is posted only when the chosen view has window focus, so nothing
            // happens while the window is unfocused.
            if (view3 != null && view3.hasWindowFocus()) {
                view3.post(i6.t_2(view3, 0))
            }
        }
    }

    override fun g(source: al.z_2, state: g1.h1_2): Any? {
        val mode = e1.n1_2.Default
        val result = o10.e0_2.o(u3_2(target as n2.h0_2, source, null), state)
        // The suspension marker is passed back unchanged so that the caller suspends; any other
        // result is replaced by `cy.c0_2.a`.
        if (result === hy.a_2.COROUTINE_SUSPENDED) return result
        return cy.c0_2.a
    }

    /**
     * Listeners are compared against the first element of each stored pair while holding the
     * list's lock, so a duplicate only logs a warning and returns. A new listener is wrapped and
     * stored before any registration is attempted, so it stays in the list even when direct
     * registration fails.
     */
    fun registerEventListener(listener: gh.b_2) {
        val service = target as com.google.android.gms.internal.measurement.j1_2
        val listeners = service.c
        val wrapper: com.google.android.gms.internal.measurement.g1_2
        synchronized(listeners) {
            for (index in 0 until listeners.size) {
                if (listener == (listeners[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            wrapper = com.google.android.gms.internal.measurement.g1_2(listener)
            listeners.add(Pair(listener, wrapper))
        }
        if (service.f != null) {
            try {
                service.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only the listed exception types fall through to the retry below; any other
                // exception is rethrown.
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        // This is reached when `f` is null or direct registration failed; the registration is then
        // handed to `service.c` as a task.
        service.c(com.google.android.gms.internal.measurement.w0_2(service, wrapper, 4))
    }

    /**
     * For a nested class such as Outer.Inner, Outer is resolved first by recursion and Inner's
     * name is then looked up in Outer's scope. A top-level class is found through the package
     * fragment for its key. The result is null when any step finds nothing, or when the classifier
     * found is not a `gz.f_2`.
     */
    fun resolveClass(javaClass: mz.n_2): gz.f_2? {
        val key = javaClass.c()
        val declaringClass = javaClass.a.declaringClass
        val outer = if (declaringClass != null) {
            mz.n_2(declaringClass)
        } else {
            null
        }
        if (outer != null) {
            // Nested classes are looked up in the scope of their outer class.
            val outerClass = resolveClass(outer)
            val scope = outerClass?.o0()
            val contributedClassifier = scope?.getContributedClassifier(javaClass.e(), oz.c_2.FROM_JAVA_LOADER)
            if (contributedClassifier is gz.f_2) {
                return contributedClassifier
            }
        } else if (key != null) {
            val fragment = dy.p_2.I(dy.q_2.j((target as sz.c_2).c(key.e()))) as tz.p_2?
            if (fragment != null) {
                val d1 = fragment.x0.d
                return d1.o(javaClass.e(), javaClass)
            }
        }
        return null
    }

    companion object {
        /**
         * Serializes an event name and its parameters as a JSON object.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(name: String, bundle: Bundle): String {
            // Produces `{"name": ..., "parameters": {...}}`; an empty bundle yields an empty
            // parameters object.
            val obj = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            obj.put("name", name)
            obj.put("parameters", params)
            return obj.toString()
        }

        @JvmStatic
        fun fromCode(code: String?): AnalyticsBridge {
            // Only a code of exactly one character is mapped, so `"a"` goes through `t1_2.e('a')`,
            // while null, `""` and `"ab"` all give UNINITIALIZED.
            val q = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                t1_2.e(code[0])
            } else {
                q1_2.UNINITIALIZED
            }
            return AnalyticsBridge(q)
        }
    }
}
