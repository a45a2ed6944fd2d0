/*
 * Packs many small callbacks into one zero-argument function object. kind picks a branch of
 * invoke, and first and second are its two captured operands, cast inside that branch to the types
 * it expects. Each call re-runs the chosen branch with the same operands, and nothing is kept
 * between calls. Most branches act and return Unit, while kinds 0, 1, 6, 16, 19, 22, 25 and 27
 * return a value to the caller. Operands of the wrong type throw ClassCastException when invoke
 * runs, not when the object is built.
 */
package app.actions

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import analytics.DefaultAnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.textclassifier.TextClassification
import avatar.UserAvatarHelper
import app.ui.polls.ChannelWrapper
import app.topbar.ErrorBase
import events.EventSource
import fields.FieldState
import io.getstream.chat.android.models.Poll
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import items.ItemSpec
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.ui.components.LoginViewModel
import app.ui.components.StateLoadCoroutine
import app.searchscreen.SearchScreenInteraction
import app.services.ServicesEntry
import app.settings2.SettingsInteraction
import store.ValueStore
import tracking.ScreenTracking

class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Kinds 0 to 28 each have their own branch, and any other value, negative ones included, falls
     * to the final else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Returns TRUE once o10.e0_2.B has been called with scope and a fresh mode-0
            // InputModeCoroutine over state.
            0 -> {
                val scope = first as o10.b0_2
                val state = second as l2.b9_2
                o10.e0_2.B(
                    scope,
                    null,
                    null,
                    InputModeCoroutine(state, null, 0),
                    3
                )
                java.lang.Boolean.TRUE
            }

            1 -> {
                val holder = first as rc.e_2
                val ref = second as kotlin.jvm.internal.a0_2
                rc.e_2.b(holder, ref)
            }

            2 -> {
                val context = first as Context
                val state = second as t2.w0_2
                // state.getValue() may yield null, and that null is passed on as a nullable
                // Boolean rather than given a default.
                val enabled = state.getValue() as Boolean?
                gf.w_2.f(context, enabled)
                Unit
            }

            3 -> {
                val callback = first as (String) -> Any?
                val poll = second as Poll
                // Only the poll's id reaches callback, and the callback's own result is dropped.
                val pollId = poll.id
                callback.invoke(pollId)
                Unit
            }

            4 -> {
                val source = first as EventSource
                val navigator = second as u9.y_2
                val channels = source.channels
                // Null and empty stored values both count as missing, so exactly one of the two
                // channels gets TRUE, and only after that does navigator.c() run.
                val current = ValueStore.shared.storedValue.getValue() as CharSequence?
                if (current != null && current.length != 0) {
                    channels.presentEvents.e(java.lang.Boolean.TRUE)
                } else {
                    channels.missingEvents.e(java.lang.Boolean.TRUE)
                }
                navigator.c()
                Unit
            }

            5 -> {
                val value = first as x4.x_2
                val state = second as t2.w0_2
                // state is written only when s4.m0.b returns false for the two b fields or the c
                // fields differ. When both match, setValue is skipped and state sees no write.
                val sameSelection = s4.m0.b(value.b, (state.getValue() as x4.x_2).b)
                if (!sameSelection || value.c != (state.getValue() as x4.x_2).c) {
                    state.setValue(value)
                }
                Unit
            }

            6 -> {
                val linkScope = first as t1.n1_2?
                var fallback = second as s4.g_2?
                var index = 0
                // With linkScope null the branch returns second untouched.
                if (linkScope != null) {
                    val updaters = linkScope.c
                    val updated: s4.g_2?
                    if (updaters.isEmpty()) {
                        updated = linkScope.b
                    } else {
                        // Each updater gets the same builder in list order, so later updaters see
                        // the changes of earlier ones, and builder.b after the last one becomes
                        // the new value.
                        val builder = t1.v0_2(linkScope.b)
                        val count = updaters.size
                        while (index < count) {
                            val updater = updaters.get(index) as (Any?) -> Any?
                            updater.invoke(builder)
                            ++index
                        }
                        updated = builder.b
                    }
                    // The result is stored back even when it is null, but a null result leaves
                    // second as the value returned.
                    linkScope.b = updated
                    if (updated != null) {
                        fallback = updated
                    }
                }
                fallback
            }

            7 -> {
                val range = first as s4.e_2<*>
                val uriHandler = second as i4.w0_2
                val annotation = range.a
                // Only s4.l_2 annotations are opened, and any other annotation makes the call a
                // no-op.
                if (annotation is s4.l_2) {
                    try {
                        val url = annotation.a
                        val context = uriHandler.a
                        val suffix = '.'
                        try {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val message = StringBuilder()
                            message.append("Can't open ")
                            message.append(url)
                            message.append(suffix)
                            throw IllegalArgumentException(message.toString(), e)
                        }
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                Unit
            }

            8 -> {
                val composer = first as t2.q_2
                val state = second as t2.v0_2
                composer.E(
                    state.a,
                    state.g,
                    state.b,
                    true,
                )
                Unit
            }

            9 -> {
                val holder = first as om.d_2
                val callback = second as t2.r1_2
                val pending = (holder.Y as b3.a_2).get()
                // callback runs only when the value read from holder.Y is exactly 0, and any other
                // value does nothing.
                if (pending == 0) {
                    callback.invoke()
                }
                Unit
            }

            10 -> {
                val set = first as z0.j0_2
                val target = second as t2.x_2
                val elements = set.b
                val metadata = set.a
                var group = 0
                // lastGroup is metadata.size - 2, so a metadata array shorter than two entries
                // visits nothing.
                val lastGroup = metadata.size - 2
                // Visits every occupied slot, reading eight metadata bytes per group.
                if (lastGroup >= 0) {
                    while (true) {
                        var slots = metadata[group]
                        // This mask test decides whether a group's slots are scanned at all, and
                        // groups it rejects go straight to the next group.
                        if (slots.inv() shl 7 and slots and -9187201950435737472L.inv().inv() != -9187201950435737472L) {
                            // For any group before lastGroup, (group - lastGroup).inv() is
                            // non-negative and shifts to 0, giving 8 slots. At group == lastGroup
                            // it is -1, which shifts to 1 and gives 7 slots.
                            val count = 8 - (group - lastGroup).inv().ushr(31)
                            var slot = 0
                            while (slot < count) {
                                // A slot holds an element when its low metadata byte is below 128,
                                // and its index is group * 8 + slot, so group 2, slot 3 reads
                                // elements[19].
                                if ((255L and slots) < 128L) {
                                    target.B(elements[(group shl 3) + slot])
                                }
                                slots = slots shr 8
                                slot++
                            }
                            // Only the last group yields a count other than 8, so finishing its
                            // slots ends the scan.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                Unit
            }

            11 -> {
                val navigatorState = first as u9.l_2
                val popUpTo = second as u9.j
                // The back stack is read and replaced while holding navigatorState.a, so filtering
                // and writing act as one step for other holders of that lock.
                synchronized(navigatorState.a) {
                    val backStack = navigatorState.b
                    val entries = backStack.getValue() as Iterable<*>
                    val kept = ArrayList<Any?>()
                    // Keeps the entries before the first one equal to popUpTo and drops that entry
                    // and everything after it. If no entry is equal, the whole list is written
                    // back.
                    for (entry in entries) {
                        if ((entry as u9.j) == popUpTo) {
                            break
                        }
                        kept.add(entry)
                    }
                    backStack.k(null, kept)
                }
                Unit
            }

            12 -> {
                val navigator = first as ik.c0_2
                val interaction = second as SearchScreenInteraction
                // When navigator.a() returns true, navigator.d() handles the back action, and only
                // otherwise does the screen's onBack run.
                if (navigator.a()) {
                    navigator.d()
                } else {
                    interaction.onBack.invoke()
                }
                Unit
            }

            13 -> {
                val navigator = first as v9.m_2
                val entry = second as u9.j
                navigator.e(entry, false)
                Unit
            }

            14 -> {
                val callback = first as (Any?) -> Any?
                val item = second as ItemSpec
                val value = item.value
                callback.invoke(value)
                Unit
            }

            15 -> {
                val entry = first as ServicesEntry
                val callback = second as (Any?) -> Any?
                val payload = entry.payload
                // A null payload means callback is never called.
                if (payload != null) {
                    callback.invoke(payload)
                }
                Unit
            }

            16 -> {
                var path = ""
                val list = first as ArrayList<*>
                val url = second as wt.h0_2
                val urlString = url.u0
                // An empty list skips parsing, and the empty path is returned.
                if (!list.isEmpty()) {
                    val pathStart = urlString.indexOf('/', 3 + url.y0.X.length)
                    if (pathStart != -1) {
                        // The path stops at the first '?' or '#' after its start, and with neither
                        // present it runs to the end of urlString.
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart, false)
                        path = if (pathEnd == -1) urlString.substring(pathStart) else urlString.substring(pathStart, pathEnd)
                    }
                }
                path
            }

            17 -> {
                val interaction = first as SettingsInteraction
                val tracker = second as AnalyticsTracker
                val onLicences = interaction.onLicences
                // onLicences runs before tracking, so an exception from it skips the "licences"
                // screen event.
                onLicences.invoke()
                ScreenTracking.track(tracker, "licences")
                Unit
            }

            18 -> {
                val lifecycle = first as androidx.lifecycle.r_2
                val observer = second as androidx.lifecycle.v_2
                // lifecycle.d is only called on the main thread. Calls made from other threads are
                // posted to a main-looper Handler and run later, after this branch has returned.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    lifecycle.d(observer)
                } else {
                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    val run = Runnable {
                        lifecycle.d(observer)
                    }
                    handler.post(run)
                }
                Unit
            }

            19 -> {
                val provider = first as () -> Any?
                val text = second as String
                // Yields text only when the provider's current value is an ErrorBase, and null
                // otherwise.
                if (provider.invoke() is ErrorBase) text else null
            }

            20 -> {
                val tracker = first as AnalyticsTracker
                val viewModel = second as LoginViewModel
                val event = AnalyticsEvent("login_connect_click", dy.u_2.X)
                (tracker as DefaultAnalyticsTracker).track(event)
                // Starts a mode-1 StateLoadCoroutine for viewModel, passing it with the value
                // androidx.lifecycle.w0_2.h returns for viewModel.
                o10.e0_2.B(
                    androidx.lifecycle.w0_2.h(viewModel),
                    null,
                    null,
                    StateLoadCoroutine(viewModel, null, 1),
                    3
                )
                Unit
            }

            21 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val provider = second as () -> Any?
                val value = provider.invoke()
                ref.element = value
                Unit
            }

            22 -> {
                val measure = first as a2.k
                val provider = second as () -> Any?
                val input = provider.invoke() as f4.b0_2
                val packed = ff.mf_2.e(measure.w(input))
                f5.j(packed)
            }

            23 -> {
                val holder = first as w1.d_2
                val state = second as w1.g_2
                // holder.d is read at call time, not when the action was built.
                val callback = holder.d
                callback.invoke(state)
                Unit
            }

            24 -> {
                val context = first as Context
                val textClassification = second as TextClassification
                y1.n_2.a(context, textClassification)
                Unit
            }

            25 -> {
                val enabled = first as () -> Any?
                val text = second as () -> Any?
                if ((enabled.invoke() as Boolean) && !(text.invoke() as CharSequence).isBlank()) {
                    FieldState.CLEAR
                } else if (enabled.invoke() as Boolean) {
                    FieldState.NONE
                } else {
                    FieldState.DISABLED
                }
            }

            26 -> {
                val scope = first as o10.b0_2
                val state = second as g1.u_2
                // Uses the same launch call shape as kind 0, but passes a tu.b_2 built over state.
                o10.e0_2.B(
                    scope,
                    null,
                    null,
                    tu.b_2(state, null, 12),
                    3
                )
                Unit
            }

            27 -> {
                val args = first as WebviewScreenArgs
                val state = second as t2.r2_2
                // True only when args.backEnabled is set and state holds false, so a disabled back
                // action always yields false.
                if (!args.backEnabled || (state.getValue() as Boolean)) false else true
            }

            28 -> {
                val navigator = first as ik.c0_2
                val wrapper = second as ChannelWrapper
                val builder = wrapper.urlBuilder
                val baseUrl = UserAvatarHelper.baseUrl()
                val stored = wrapper.session.store.storedValue.getValue() as String?
                val value = if (stored != null) stored else ""
                val url = builder.build(baseUrl, value)
                ik.c0_2.c(navigator, url)
                Unit
            }

            else -> {
                // Every kind outside 0 to 28 lands here.
                val connection = first as z20.n_2
                val stream = second as z20.v_2
                try {
                    connection.X.b(stream)
                } catch (e: IOException) {
                    // On an IOException from connection.X.b, the failure is logged with 4 as the
                    // first argument and connection.Z in the message. The stream is then given
                    // PROTOCOL_ERROR through stream.d, and an IOException from that step is
                    // dropped so the branch still returns Unit.
                    c30.e_2.a.j(
                        4,
                        "Http2Connection.Listener failure for " + connection.Z,
                        e
                    )

                    try {
                        stream.d(z20.b_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
        }

    /**
     * Builds the kind 7 link-opening action from range and uriHandler.
     */
    constructor(linkScope: t1.n1_2?, range: s4.e_2<*>?, uriHandler: i4.w0_2?) : this(7, range, uriHandler)

    /**
     * Builds the kind 11 back-stack trim from navigatorState and entry.
     */
    constructor(navigatorState: u9.l_2?, entry: u9.j?, saveState: Boolean) : this(11, navigatorState, entry)
}
