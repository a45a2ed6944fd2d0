/*
 * Runs about thirty unrelated suspend blocks through one class, with caseIndex choosing the block
 * and label recording where a suspended block resumes. The four slot fields hold the values
 * captured at construction and also hold locals that must survive a suspension. invoke first calls
 * f to build a fresh instance bound to the given continuation, copying the captures and, for most
 * blocks, storing the invoke argument in slotU, and then runs h on that instance. h dispatches on
 * caseIndex, either inline or to one of the private helpers. Each block starts at label 0 and is
 * re-entered through h with the value it resumes with.
 */
package al

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ScrollCaptureSession
import android.view.View
import io.getstream.chat.android.client.persistence.db.ChatClientDatabase_Impl
import io.getstream.chat.android.models.Config
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.channels.spi.AbstractSelector
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import app.animation.c2_2
import app.chat4.jc_2
import app.chat4.nd
import app.chat4.uc_2
import app.chat4.ue_2
import app.chat4.ve_2
import app.anim.u3_2
import app.anim.y3_2
import app.chat.support.d8_2
import app.dispatch4.e4_2
import t2.r2_2

/**
 * Every block uses the same protocol. Before a call that may return hy.a_2.COROUTINE_SUSPENDED, it
 * sets label to the resume point and moves the needed locals into slots. If the call returns that
 * marker, the block returns it too. The next h call then takes the branch for the stored label.
 */
class SuspendTask : iy.i_2, ry.p_2<Any?, Any?, Any?> {
    /**
     * Resume point inside the block chosen by caseIndex. A fresh instance from f or a constructor
     * starts at 0. Each block accepts only the labels it sets itself and throws
     * IllegalStateException for any other label. For example, case 0 accepts only 0 and 1.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the block that h runs, and f copies it unchanged into the new instance. Some
     * constructors fix it themselves (1, 12, 14, 15, 20 and 24), so their callers pass no index.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Every constructor assigns this field, and it is the only slot that cannot be reassigned. It
     * therefore keeps its captured value for the whole life of an instance and is never used to
     * save a local.
     */
    @JvmField
    val slotW: Any?

    @JvmField
    var slotV: Any? = null

    /**
     * slotX, slotV and slotU are reassigned inside the blocks. Case 3, for example, moves its lock
     * into slotU and its block into slotX before the lock call, and clears slotX once that block
     * is handed on, so that resuming at label 1 or 2 can reload them.
     */
    @JvmField
    var slotX: Any? = null

    /**
     * In most branches of f this slot receives the value passed to invoke. Cases 4, 13, 16, 17,
     * 18, 20 and 24 instead carry a captured value in it, and f passes that value straight back to
     * the constructor.
     */
    @JvmField
    var slotU: Any? = null

    /**
     * Single-capture form: the value goes to slotW, which is where cases 8, 9, 28 and 29 read
     * their only capture.
     */
    constructor(o: Any?, c: gy.c_2<*>?, index: Int) : super(2, c) {
        caseIndex = index
        slotW = o
    }

    /**
     * The positional constructors fill slots from the right. The last capture always lands in
     * slotW, the one before it in slotV, then slotX, then slotU. With two captures, slotV gets the
     * first and slotW the second.
     */
    constructor(o: Any?, o1: Any?, c: gy.c_2<*>?, index: Int) : super(2, c) {
        caseIndex = index
        slotV = o
        slotW = o1
    }

    constructor(o: Any?, o1: Any?, o2: Any?, c: gy.c_2<*>?, index: Int) : super(2, c) {
        caseIndex = index
        slotX = o
        slotV = o1
        slotW = o2
    }

    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, c: gy.c_2<*>?, index: Int) : super(2, c) {
        caseIndex = index
        slotU = o
        slotX = o1
        slotV = o2
        slotW = o3
    }

    /**
     * Unlike the plain three-capture constructor, this one puts the leading String in slotV, the
     * middle value in slotX and the last value in slotW. Case 2 relies on that order when it reads
     * messageId, user and reaction.
     */
    constructor(s: String?, o: Any?, o1: Any?, c: gy.c_2<*>?, index: Int) : super(2, c) {
        caseIndex = index
        slotV = s
        slotX = o
        slotW = o1
    }

    /**
     * Fixed to case 1. The two strings and the el.f_2 value are stored in slotV, slotW and slotX,
     * and f re-passes them in that order so that each one returns to the same slot.
     */
    constructor(s: String?, s1: String?, f: el.f_2?, c: gy.c_2<*>?) : super(2, c) {
        caseIndex = 1
        slotV = s
        slotW = s1
        slotX = f
    }

    /**
     * Fixed to case 14. The string is stored in slotW and the other two values in slotU and slotX.
     */
    constructor(s: String?, k: jm.k?, a: vm.a_2?, c: gy.c_2<*>?) : super(2, c) {
        caseIndex = 14
        slotW = s
        slotU = k
        slotX = a
    }

    /**
     * Fixed to case 15, which is fetchJsonResponse. The URL source goes to slotX, the header map
     * to slotU, the success handler to slotV and the error handler to slotW.
     */
    constructor(d: mj.d_2?, map: Map<*, *>?, onResult: u3_2?, onError: x_2?, c: gy.c_2<*>?) : super(2, c) {
        caseIndex = 15
        slotX = d
        slotU = map
        slotV = onResult
        slotW = onError
    }

    /**
     * Fixed to case 20, which is queryChannelAndNotify. The channel holder goes to slotU, the
     * string to slotV, the success callback to slotX and the error callback to slotW.
     */
    constructor(d: or.d0_2?, s: String?, onSuccess: ry.l_2<*, *>?, onError: ry.l_2<*, *>?, c: gy.c_2<*>?) : super(2, c) {
        caseIndex = 20
        slotU = d
        slotV = s
        slotX = onSuccess
        slotW = onError
    }

    /**
     * Fixed to case 24, which is retryWithBackoff. The started value goes to slotX, the upstream
     * to slotV, the state to slotW and the initial value to slotU, which is the layout case 23
     * also expects.
     */
    constructor(started: r10.b1_2?, upstream: r10.i_2<*>?, state: r10.i1_2<*>?, initial: Any?, c: gy.c_2<*>?) : super(2, c) {
        caseIndex = 24
        slotX = started
        slotV = upstream
        slotW = state
        slotU = initial
    }

    /**
     * Fixed to case 12. The factory, the shared AtomicReference and the block are stored in slotX,
     * slotV and slotW. f later places the scope argument in slotU.
     */
    constructor(factory: ry.l_2<*, *>?, reference: AtomicReference<*>?, block: ry.p_2<*, *, *>?, c: gy.c_2<*>?) : super(2, c) {
        caseIndex = 12
        slotX = factory as kotlin.jvm.internal.m_2?
        slotV = reference
        slotW = block
    }

    /**
     * Performs an HTTPS GET and reports the outcome through exactly one handler. At label 0 it
     * fetches the body, parses it as a JSONObject and passes it to slotV. A non-200 code or any
     * exception goes to the slotW handler as a string. Labels 1, 2 and 3 mark which handler was
     * already called.
     */
    private fun fetchJsonResponse(o: Any?): Any? {
        val onError = slotW as x_2
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        val unit = cy.c0_2.a
        // When the block resumes after the success handler (label 1) or the bad-code handler
        // (label 2), jc_2.d runs inside a try. An exception there is therefore routed to onError
        // with label 3. A resume at label 3 has no such guard, so an exception there propagates.
        val failure: Throwable = if (label != 0) {
            if (label != 1 && label != 2) {
                if (label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                jc_2.d(o)
                return unit
            }
            try {
                jc_2.d(o)
                return unit
            } catch (e: Exception) {
                e
            }
        } else {
            jc_2.d(o)
            try {
                // If the URL is plain http, openConnection returns a connection that is not an
                // HttpsURLConnection. The cast then throws ClassCastException, which the catch
                // below turns into an onError call carrying that exception's message.
                val url = mj.d_2.a(slotX as mj.d_2)
                val openConnection = url.openConnection() as HttpsURLConnection
                openConnection.requestMethod = "GET"
                openConnection.setRequestProperty("Accept", "application/json")
                // The caller's headers are applied after Accept, and setRequestProperty replaces
                // an existing value. An "Accept" entry in the map therefore overrides the JSON
                // default.
                for (requestProperty in (slotU as Map<*, *>).entries) {
                    openConnection.setRequestProperty(requestProperty.key as String?, requestProperty.value as String?)
                }

                // Only exactly 200 counts as success. A 201 or 204 takes the error path with the
                // message "Bad response code: 201" or "Bad response code: 204".
                val responseCode = openConnection.responseCode
                if (responseCode == 200) {
                    val inputStream = openConnection.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val sb = StringBuilder()
                    // readLine strips line terminators, so the lines are concatenated with nothing
                    // between them. This does not change a JSON document, because whitespace
                    // between tokens is insignificant.
                    while (true) {
                        val line = bufferedReader.readLine()
                        if (line == null) {
                            break
                        }
                        sb.append(line)
                    }
                    bufferedReader.close()
                    inputStream.close()
                    // Input that is not a JSON object, such as an array or malformed text, makes
                    // the constructor throw. The exception falls into the catch below and reaches
                    // onError.
                    val json = JSONObject(sb.toString())
                    // label is set before the handler is called, so that a handler which suspends
                    // resumes into the label-1 branch. That branch runs jc_2.d and returns without
                    // calling any handler again.
                    label = 1
                    if ((slotV as u3_2).invoke(json, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
                val error = "Bad response code: $responseCode"
                label = 2
                onError.invoke(error, this)
                return unit
            } catch (e: Exception) {
                e
            }
        }
        // Some exceptions have a null message; the fallback toString still gives the handler a
        // non-empty description, such as the exception's class name.
        val message = failure.message ?: failure.toString()
        label = 3
        onError.invoke(message, this)
        return unit
    }

    /**
     * Decides whether the event in slotU is selected, in some cases by asking filter.a. A selected
     * event's g() and h() values are then written into the two refs in slotV and slotW. Resumes at
     * labels 1 and 3 keep the event when the filter answered true. A resume at label 2 keeps it
     * only when the answer was false.
     */
    private fun resolveChannelFilters(o: Any?): Any? {
        val filter = slotX as bo.c1_2
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        val selected: vl.d0_2? = when (label) {
            0 -> {
                jc_2.d(o)
                val event = slotU as vl.d0_2
                when (event) {
                    is vl.g0_2 -> event
                    is vl.o0_2 -> {
                        // The event is saved in slotU before the filter call, because the resume
                        // branches reload it from there. Locals are not kept across a suspension.
                        slotU = event
                        label = 1
                        val accepted = filter.a(this, event.f)
                        if (accepted === suspended) {
                            return suspended
                        }
                        if (accepted as Boolean) event else null
                    }
                    is vl.p0_2 -> if (event.k_2 == 0) null else event
                    is vl.q0_2 -> {
                        // A vl.q0_2 with a non-zero j is selected without consulting the filter.
                        // Only when j is 0 is the filter asked, and then the answer is inverted.
                        if (event.j == 0) {
                            slotU = event
                            label = 2
                            val accepted = filter.a(this, event.e)
                            if (accepted === suspended) {
                                return suspended
                            }
                            if (!(accepted as Boolean)) event else null
                        } else {
                            event
                        }
                    }
                    is vl.s0_2 -> {
                        slotU = event
                        label = 3
                        val accepted = filter.a(this, event.e)
                        if (accepted === suspended) {
                            return suspended
                        }
                        if (accepted as Boolean) event else null
                    }
                    is vl.w0_2, is vl.x0_2 -> event
                    is vl.y0_2 -> if (event.k_2 == 0) null else event
                    else -> throw a20.a_2(0)
                }
            }
            // Each resume label repeats the decision that its label-0 branch would have made, now
            // using the Boolean the filter resumed with as o.
            1 -> {
                val event = slotU as vl.d0_2
                jc_2.d(o)
                if (o as Boolean) event else null
            }
            2 -> {
                val event = slotU as vl.d0_2
                jc_2.d(o)
                if (!(o as Boolean)) event else null
            }
            3 -> {
                val event = slotU as vl.d0_2
                jc_2.d(o)
                if (o as Boolean) event else null
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // When nothing is selected, both refs keep whatever values they held before, so earlier
        // selections are not cleared.
        if (selected != null) {
            val firstRef = slotV as kotlin.jvm.internal.c0_2
            val secondRef = slotW as kotlin.jvm.internal.c0_2
            firstRef.X = selected.g()
            secondRef.X = selected.h()
        }
        return cy.c0_2.a
    }

    /**
     * Issues a channel call built from the slotU holder and the slotV string, awaits it and then
     * dispatches the result. A ws.f_2 result invokes the slotX callback with its a value. A ws.e_2
     * result invokes the slotW callback with its a value. Any other result type throws a20.a_2(0).
     */
    private fun queryChannelAndNotify(o: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        var result = o
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            jc_2.d(o)
        } else {
            jc_2.d(o)
            val channel = (slotU as or.d0_2).e
            // The single string from slotV is passed through dy.q_2.j before it becomes the third
            // argument of client.b.F.
            val list = dy.q_2.j(slotV as String?)
            val client = channel.c
            val channelType = channel.a
            val channelId = channel.b
            val call = client.b.F(channelType, channelId, list)
            label = 1
            result = call.await(this)
            if (result === suspended) {
                return suspended
            }
        }
        // The same outcome reaches this point both directly and after a resume at label 1, because
        // result holds either the awaited value or the value resumed with.
        val outcome = result as ws.g_2
        val onSuccess = slotX as ry.l_2<Any?, Any?>
        val isSuccess = outcome is ws.f_2
        if (isSuccess) {
            onSuccess.invoke((outcome as ws.f_2).a)
        } else if (outcome !is ws.e_2) {
            throw a20.a_2(0)
        }
        val onError = slotW as ry.l_2<Any?, Any?>
        if (!isSuccess) {
            if (outcome !is ws.e_2) {
                throw a20.a_2(0)
            }
            onError.invoke(outcome.a)
        }
        return cy.c0_2.a
    }

    /**
     * Acts only on a ws.f_2 result whose a value is a Message. It reads the channel state from
     * state.c and the Config from that state's T flow. Only when both are present and
     * markMessagesPending is false does it await state.b.w with the two ids and the message id. A
     * null at any step ends the block quietly. A ws.e_2 result does nothing, and any other result
     * type throws.
     */
    private fun markMessageAsRead(o: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            jc_2.d(o)
        } else {
            jc_2.d(o)
            val result = slotU as ws.g_2
            val state = slotX as qr.v_2
            val channelType = slotV as String?
            val channelId = slotW as String?
            if (result is ws.f_2) {
                val message = result.a as Message
                val channelState = state.c.value as ol.a_2?
                if (channelState != null) {
                    val configFlow = (channelState as er.e_2).T
                    if (configFlow != null) {
                        val config = configFlow.value as Config?
                        if (config != null && !config.markMessagesPending) {
                            // The two ids passed here come straight from slotV and slotW, so an
                            // instance built with the ids in the wrong order sends them in that
                            // order.
                            val call = state.b.w(channelType, channelId, message.id)
                            slotU = result
                            label = 1
                            if (call.await(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
            } else if (result !is ws.e_2) {
                throw a20.a_2(0)
            }
        }
        return cy.c0_2.a
    }

    /**
     * Handles one value from slotU, tracking the latest value in the slotV ref. A value that is
     * not a q10.q_2 is stored and the block ends. For a q10.q_2, a q10.p_2 with a non-null cause
     * rethrows that cause. Otherwise any pending latest value is emitted to the slotW collector
     * once, and the ref is then reset to s10.c_2.d.
     */
    private fun collectStateFlow(o: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        val latest: kotlin.jvm.internal.e0_2
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the ref comes from slotX, where the label-0 branch saved it, because
            // slotV is not reread here. The reset to s10.c_2.d runs only after the emit has
            // completed.
            latest = slotX as kotlin.jvm.internal.e0_2
            jc_2.d(o)
            latest.X = s10.c_2.d
        } else {
            jc_2.d(o)
            val value = (slotU as q10.r_2).a
            latest = slotV as kotlin.jvm.internal.e0_2
            val closed = value is q10.q_2
            if (!closed) {
                latest.X = value
            }
            val collector = slotW as r10.j<Any?>
            if (closed) {
                val cause = (value as? q10.p_2)?.a
                if (cause != null) {
                    throw cause
                }
                val pending = latest.X
                if (pending != null) {
                    // s10.c_2.b stored in the ref is emitted as null. For example, a pending
                    // s10.c_2.b reaches collector.d as null, while a pending string reaches it
                    // unchanged.
                    val emitted = if (pending !== s10.c_2.b) pending else null
                    slotU = value
                    slotX = latest
                    label = 1
                    if (collector.d(emitted, this) === suspended) {
                        return suspended
                    }
                }
                // The reset also runs when the ref held null, so after this branch the ref always
                // holds s10.c_2.d.
                latest.X = s10.c_2.d
            }
        }
        return cy.c0_2.a
    }

    /**
     * Chooses one of three ways to drive the slotW state from the slotV upstream, based on the
     * started value in slotX. If started is r10.a1_2.a, the upstream is collected into the state
     * at once (label 1). If it is r10.a1_2.b, the block first waits on state.h() with a ku.h_2
     * condition (label 2) and then collects (label 3). Any other value maps state.h() into
     * commands handled by case 23 (label 4).
     */
    private fun retryWithBackoff(o: Any?): Any? {
        val upstream = slotV as r10.i_2<Any?>
        val state = slotW as r10.i1_2<Any?>
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                jc_2.d(o)
                val started = slotX as r10.b1_2
                if (started === r10.a1_2.a) {
                    label = 1
                    if (upstream.b(state, this) === suspended) {
                        return suspended
                    }
                    return cy.c0_2.a
                }
                if (started !== r10.a1_2.b) {
                    // Each command produced from started.a(state.h()) is handed to a new case-23
                    // instance. That instance receives the command in slotU through f and applies
                    // it with applyStateTransition.
                    val commands = r10.n_2.j(started.a(state.h()))
                    // The continuation is left null here. r10.n_2.h invokes this instance through
                    // invoke, and f then binds a real continuation while keeping upstream, state
                    // and the initial value in slotX, slotV and slotW.
                    val task = SuspendTask(upstream, state, slotU, null, 23)
                    label = 4
                    if (r10.n_2.h(commands, task, this) === suspended) {
                        return suspended
                    }
                    return cy.c0_2.a
                }
                val subscriptionCount = state.h()
                val condition = ku.h_2(2, null, 1)
                label = 2
                if (r10.n_2.o(subscriptionCount, condition, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                jc_2.d(o)
                return cy.c0_2.a
            }
            2 -> jc_2.d(o)
            3, 4 -> {
                jc_2.d(o)
                return cy.c0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This is reached only from label 0 after the wait completes without suspending, or from a
        // resume at label 2. Both of these paths then collect the upstream into the state.
        label = 3
        if (upstream.b(state, this) === suspended) {
            return suspended
        }
        return cy.c0_2.a
    }

    /**
     * Applies one command, whose ordinal is read from slotU, to the slotV state. Ordinal 0
     * collects the slotX upstream into the state and ordinal 1 does nothing. Ordinal 2 resets the
     * state to the initial value in slotW. Any other ordinal throws a20.a_2(0).
     */
    private fun applyStateTransition(o: Any?): Any? {
        val state = slotV as r10.i1_2<Any?>
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            jc_2.d(o)
        } else {
            jc_2.d(o)
            when ((slotU as r10.z0_2).ordinal) {
                0 -> {
                    val upstream = slotX as r10.i_2<Any?>
                    label = 1
                    if (upstream.b(state, this) === suspended) {
                        return suspended
                    }
                }
                1 -> {}
                2 -> {
                    // If the captured initial value is the r10.n_2.c marker, a reset command
                    // throws UnsupportedOperationException instead of calling state.j.
                    val noValue = r10.n_2.c
                    val initial = slotW
                    if (initial === noValue) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    state.j(initial)
                }
                else -> throw a20.a_2(0)
            }
        }
        return cy.c0_2.a
    }

    /**
     * When the viewModel's l value holds a pending bx.f_2, this turns it into text with the slotW
     * Context, sends that text through the slotV sender and then sets l to null. When l is null,
     * nothing is sent.
     */
    private fun persistAndClearState(o: Any?): Any? {
        var viewModel = slotX as rx.c_2
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the viewModel is reloaded from slotU, where it was saved before the send
            // call. l is cleared only after the send has resumed without throwing, so a failed
            // send leaves the pending value in place.
            viewModel = slotU as rx.c_2
            jc_2.d(o)
            viewModel.l.value = null
        } else {
            jc_2.d(o)
            val pending = viewModel.l.value as bx.f_2?
            if (pending != null) {
                val sender = slotV as ex.b_2
                val text = bx.b_2.b(pending, slotW as Context)
                slotU = viewModel
                label = 1
                if (ex.b_2.a(sender, text, this) === suspended) {
                    return suspended
                }
                viewModel.l.value = null
            }
        }
        return cy.c0_2.a
    }

    /**
     * Wraps the slotX function in bo.a_2 with tag 14 and the slotV state and slotW callback in
     * fo.c_2 with tag 3. It then makes one call to y3_2.d with the slotU scope and waits for that
     * call to finish.
     */
    private fun fetchAndStoreChannel(o: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            jc_2.d(o)
        } else {
            jc_2.d(o)
            val scope = slotU as b4.c0_2
            val startCallback = bo.a_2(14, slotX as ry.a_2<Any?>)
            val gestureCallback = fo.c_2(slotV as t2.w0_2, slotW as ry.l_2<Any?, Any?>, 3)
            label = 1
            if (y3_2.d(scope, startCallback, null, gestureCallback, this, 5) === suspended) {
                return suspended
            }
        }
        return cy.c0_2.a
    }

    /**
     * If the current value in state.Z differs from the slotV target, it awaits c1.p0_2.a on
     * state.y0 with a c1.u0_2 built from state.s0, but only when s0 is non-null. Otherwise it
     * animates from offset.j() toward 0.0, with a duration scaled by that same offset and a
     * bo.n0_2 listener tag 26.
     */
    private fun animateToTarget(o: Any?): Any? {
        val target = slotV as u9.j
        val state = slotX as c1.a1_2
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        val unit = cy.c0_2.a
        if (label == 0) {
            jc_2.d(o)
            val scope = slotU as o10.b0_2
            val current = state.Z
            val offset = state.v0
            if (current.value != target) {
                label = 1
                val session = state.s0
                // label is set to 1 even when s0 is null. In that case nothing is awaited and the
                // block returns right away.
                if (session != null && c1.p0_2.a(state.y0, c1.u0_2(session, state, target, null), this) === suspended) {
                    return suspended
                }
                return unit
            }
            // The slotW value l is read as a Number and divided by 1,000,000 using integer
            // arithmetic. For example, 300,000,000 gives 300, and 999,999 gives 0.
            val millis = ((slotW as c1.v1_2).l.value as Number).toLong() / 1000000
            val fraction = offset.j()
            // The duration passed to c1.e_2.s is the offset fraction times that value, truncated
            // to an Int. For example, a fraction of 0.25 with 300 gives 75, so a smaller remaining
            // fraction gives a shorter run.
            val spec = c1.e_2.s((offset.j() * millis).toInt(), 0, null, 6)
            val listener = bo.n0_2(scope, state, target, 26)
            label = 2
            if (c1.e_2.e(fraction, 0.0f, spec, listener, this, 4) !== suspended) {
                return unit
            }
            return suspended
        }
        if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        jc_2.d(o)
        return unit
    }

    /**
     * Loops while o10.e0_2.z(scope) is true. Each pass requests a batch through nq.a_2.B with 100
     * and turns each xm.a_2 into a Message. A non-empty list is sent in one call. On ws.f_2 the
     * messages' ids are passed to the dao through ia.b_2.b; on ws.e_2 the error is logged. Every
     * pass ends with a 1000 ms wait from o10.e0_2.p. The block logs "Reporter is no longer active"
     * both when the loop ends and when it throws.
     */
    private fun reportDeliveryReceipts(o: Any?): Any? {
        val reporter = slotW as oi.p_2
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        // Only labels 0 to 3 are valid. Label 1 resumes with the fetched batch, label 2 after the
        // dao call and label 3 after the wait.
        if (label < 0 || label > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            jc_2.d(o)
        }
        val scope = slotU as o10.b0_2
        try {
            var batch: Any? = null
            var fetched = false
            when (label) {
                1 -> {
                    jc_2.d(o)
                    // fetched makes the first pass of the loop use the batch this block resumed
                    // with instead of requesting a new one. The flag is cleared at once so that
                    // later passes fetch again.
                    batch = o
                    fetched = true
                }
                2 -> {
                    jc_2.d(o)
                    // On a resume at label 2, slotV must still hold the success result saved
                    // before the dao call; otherwise a20.a_2(0) is thrown.
                    if (slotV !is ws.f_2) {
                        throw a20.a_2(0)
                    }
                    slotU = scope
                    slotX = null
                    slotV = null
                    label = 3
                    if (o10.e0_2.p(1000L, this) === suspended) {
                        return suspended
                    }
                }
                3 -> jc_2.d(o)
            }
            while (true) {
                if (!fetched) {
                    if (!o10.e0_2.z(scope)) {
                        break
                    }
                    val store = reporter.Y as e4_2
                    slotU = scope
                    label = 1
                    batch = (store.Y as nq.a_2).B(100, this)
                    if (batch === suspended) {
                        return suspended
                    }
                }
                fetched = false
                val receipts = batch as Iterable<*>
                // dy.q_2.e(receipts, 10) supplies only the initial capacity of the list. Each
                // receipt's a and b values become the two arguments of one new Message.
                val messages = ArrayList<Message>(dy.q_2.e(receipts, 10))
                for (item in receipts) {
                    val receipt = item as xm.a_2
                    messages.add(Message(receipt.a, receipt.b))
                }
                // An empty batch skips both the network call and the logging, but it still goes
                // through the 1000 ms wait below, so the loop does not spin.
                if (messages.isNotEmpty()) {
                    val logger = reporter.A()
                    val debug = vs.e_2.DEBUG
                    if (logger.c.p(debug, logger.a)) {
                        logger.b.a(debug, logger.a, "Reporting delivery receipts for " + messages.size + " messages\u2026", null)
                    }
                    // execute() is called directly, without suspending, and it blocks the
                    // coroutine's thread until the result is available.
                    val result = (reporter.Z as bl.c_2).A(messages).execute()
                    if (result is ws.f_2) {
                        val successLogger = reporter.A()
                        if (successLogger.c.p(debug, successLogger.a)) {
                            successLogger.b.a(debug, successLogger.a,
                                    "Successfully reported delivery receipts for " + messages.size + " messages", null)
                        }
                        val ids = ArrayList<String>(dy.q_2.e(messages, 10))
                        for (message in messages) {
                            ids.add(message.id)
                        }
                        val store = reporter.Y as e4_2
                        slotU = scope
                        slotX = messages
                        slotV = result
                        label = 2
                        val dao = (store.Y as nq.a_2).Y as om.d_2
                        // The dao call's result is normalized, so only the suspension marker
                        // changes control flow. Any other return value counts as completion.
                        var marked = ia.b_2.b(dao.Y as ChatClientDatabase_Impl, om.c_2(dao, ids, 1), this)
                        if (marked !== hy.a_2.COROUTINE_SUSPENDED) {
                            marked = cy.c0_2.a
                        }
                        if (marked === suspended) {
                            return suspended
                        }
                    } else {
                        if (result !is ws.e_2) {
                            throw a20.a_2(0)
                        }
                        val error = result.a
                        val errorLogger = reporter.A()
                        val level = vs.e_2.ERROR
                        if (errorLogger.c.p(level, errorLogger.a)) {
                            errorLogger.b.a(level, errorLogger.a,
                                    "Failed to report delivery receipts for " + messages.size + " messages: " + error.a(), null)
                        }
                    }
                }
                // The three slots are cleared before the wait so that this instance does not hold
                // the message list or the result while it sleeps. Only the scope is kept, because
                // the loop condition needs it.
                slotU = scope
                slotX = null
                slotV = null
                label = 3
                if (o10.e0_2.p(1000L, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            val logger = reporter.A()
            val debug = vs.e_2.DEBUG
            if (logger.c.p(debug, logger.a)) {
                logger.b.a(debug, logger.a, "Reporter is no longer active", null)
            }
            throw e
        }
        val logger = reporter.A()
        val debug = vs.e_2.DEBUG
        if (logger.c.p(debug, logger.a)) {
            logger.b.a(debug, logger.a, "Reporter is no longer active", null)
        }
        return cy.c0_2.a
    }

    /**
     * Returns a new instance bound to continuation c, with the same caseIndex and label 0. Each
     * branch picks the constructor whose slot order returns every captured value to the slot it
     * came from. Branches that read an argument also store value in slotU. Cases 3, 8, 11, 14, 15,
     * 16, 17, 18, 20, 24 and 25 leave value unused.
     */
    override fun f(c: gy.c_2<*>, value: Any?): gy.c_2<*> =
        when (caseIndex) {
            // Example of the slot round trip: the three-capture constructor writes its arguments
            // to slotX, slotV and slotW. Passing slotX, slotV and slotW in that order therefore
            // reproduces the source instance's layout.
            0 -> SuspendTask(slotX as u1_2?, slotV as String?, slotW as String?, c, 0).also { it.slotU = value }
            1 -> SuspendTask(slotV as String?, slotW as String?, slotX as el.f_2?, c).also { it.slotU = value }
            2 -> SuspendTask(slotV as String?, slotX as User?, slotW as Reaction?, c, 2).also { it.slotU = value }
            3 -> SuspendTask(slotV as y10.c_2?, slotW as h7.b_2?, c, 3)
            4 -> SuspendTask(slotU, slotX as c1.d_2?, slotV as t2.w0_2?, slotW as t2.w0_2?, c, 4)
            5 -> SuspendTask(slotV as t2.w0_2?, slotW as c1.h0_2?, c, 5).also { it.slotU = value }
            6 -> SuspendTask(slotX as ry.l_2<*, *>?, slotV as c2.b_2?, slotW as c2.p_2?, c, 6).also { it.slotU = value }
            7 -> SuspendTask(slotX as cn.f_2?, slotV as o10.b0_2?, slotW as kotlin.jvm.internal.e0_2?, c, 7)
                .also { it.slotU = value }
            8 -> SuspendTask(slotW as cu.d_2?, c, 8)
            9 -> SuspendTask(slotW as du.a0_2?, c, 9).also { it.slotU = value }
            10 -> SuspendTask(slotV as du.a0_2?, slotW as io.ktor.utils.io.m0?, c, 10).also { it.slotU = value }
            11 -> SuspendTask(slotV as String?, slotX as Context?, slotW as ve_2?, c, 11)
            12 -> SuspendTask(slotX as ry.l_2<*, *>?, slotV as AtomicReference<*>?, slotW as ry.p_2<*, *, *>?, c)
                .also { it.slotU = value }
            13 -> SuspendTask(slotU as Message?, slotX as kotlin.jvm.internal.e0_2?, slotV as kotlin.jvm.internal.a0_2?,
                    slotW as jl.i_2?, c, 13)
            14 -> SuspendTask(slotW as String?, slotU as jm.k?, slotX as vm.a_2?, c)
            15 -> SuspendTask(slotX as mj.d_2?, slotU as Map<*, *>?, slotV as u3_2?, slotW as x_2?, c)
            16 -> SuspendTask(slotU as c1.d_2?, slotX as View?, slotV as ry.a_2<*>?, slotW as t2.b1_2?, c, 16)
            17 -> SuspendTask(slotU as t2.w0_2?, slotX as List<*>?, slotV as m1.y_2?, slotW as ry.l_2<*, *>?, c, 17)
            18 -> SuspendTask(slotU as o4.d_2?, slotX as ScrollCaptureSession?, slotV as Rect?, slotW as Consumer<*>?, c, 18)
            19 -> SuspendTask(slotX as bo.c1_2?, slotV as kotlin.jvm.internal.c0_2?, slotW as kotlin.jvm.internal.c0_2?, c, 19)
                .also { it.slotU = value }
            20 -> SuspendTask(slotU as or.d0_2?, slotV as String?, slotX as ry.l_2<*, *>?, slotW as ry.l_2<*, *>?, c)
            21 -> SuspendTask(slotX as qr.v_2?, slotV as String?, slotW as String?, c, 21).also { it.slotU = value }
            22 -> SuspendTask(slotV as kotlin.jvm.internal.e0_2?, slotW as r10.j<*>?, c, 22).also { it.slotU = value }
            23 -> SuspendTask(slotX as r10.i_2<*>?, slotV as r10.i1_2<*>?, slotW, c, 23).also { it.slotU = value }
            24 -> SuspendTask(slotX as r10.b1_2?, slotV as r10.i_2<*>?, slotW as r10.i1_2<*>?, slotU, c)
            25 -> SuspendTask(slotX as rx.c_2?, slotV as ex.b_2?, slotW as Context?, c, 25)
            26 -> SuspendTask(slotX as ry.a_2<*>?, slotV as t2.w0_2?, slotW as ry.l_2<*, *>?, c, 26).also { it.slotU = value }
            27 -> SuspendTask(slotX as c1.a1_2?, slotV as u9.j?, slotW as c1.v1_2?, c, 27).also { it.slotU = value }
            28 -> SuspendTask(slotW as oi.p_2?, c, 28).also { it.slotU = value }
            else -> SuspendTask(slotW as androidx.lifecycle.x_2?, c, 29).also { it.slotU = value }
        }

    /**
     * Runs the block for caseIndex from the current label, with o as the value the previous
     * suspension resumed with. At label 0, o is whatever invoke passed, which is cy.c0_2.a.
     */
    override fun h(o: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        return when (caseIndex) {
            // Cases 0, 1 and 2 return the repository call's result as the block's result. If that
            // result is the suspension marker, the later resume at label 1 returns the value it
            // was resumed with.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                    o
                } else {
                    jc_2.d(o)
                    // The slotU value is the repository that invoke passed in, and the user comes
                    // from calling o() on the slotX capture.
                    val repository = slotU as rm.f_2
                    val user = (slotX as u1_2).o()
                    label = 1
                    repository.Z(user)
                }
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                    o
                } else {
                    jc_2.d(o)
                    val repository = slotU as rm.f_2
                    label = 1
                    repository.p()
                }
            }

            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                    o
                } else {
                    jc_2.d(o)
                    val repository: tm.c_2 = slotU as rm.f_2
                    val messageId = slotV as String
                    val user = slotX as User
                    val reaction = slotW as Reaction
                    label = 1
                    // Only this call receives the continuation. In cases 0 and 1, the Z and p
                    // calls are made without it.
                    repository.D(messageId, user, reaction, this)
                }
            }

            // Awaits lock.e, runs the slotW block through ad.b_2 and o10.e0_2.o, and then calls
            // g(null) on the same object. After e has returned, g(null) is called on every exit,
            // including a thrown error during the block or during its resume.
            3 -> {
                val mutex: y10.a_2
                // At label 2 the block has already run, and only a failure delivered on resume is
                // possible. That failure still triggers g(null) before it is rethrown.
                if (label == 2) {
                    mutex = slotU as y10.a_2
                    try {
                        jc_2.d(o)
                    } catch (e: Throwable) {
                        (mutex as y10.c_2).g(null)
                        throw e
                    }
                } else {
                    val block: h7.b_2
                    if (label == 1) {
                        block = slotX as h7.b_2
                        mutex = slotU as y10.a_2
                        jc_2.d(o)
                    } else if (label == 0) {
                        jc_2.d(o)
                        val lock = slotV as y10.c_2
                        block = slotW as h7.b_2
                        // The lock and block are saved before awaiting the lock, because resuming
                        // at label 1 reloads them from slotU and slotX.
                        slotU = lock
                        slotX = block
                        label = 1
                        if (lock.e(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val result = try {
                        val action = ad.b_2(block, null, 1)
                        slotU = mutex
                        slotX = null
                        label = 2
                        o10.e0_2.o(action, this)
                    } catch (e: Throwable) {
                        (mutex as y10.c_2).g(null)
                        throw e
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                (mutex as y10.c_2).g(null)
                cy.c0_2.a
            }

            // Animates the slotX animatable to the slotU target using the animation spec read from
            // the slotV state. Afterwards it passes animatable.d() to the callback held in the
            // slotW state, if one is set.
            4 -> {
                val animatable = slotX as c1.d_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                } else {
                    jc_2.d(o)
                    // If the animatable's e value already equals the target, the block returns at
                    // once and the callback is not invoked.
                    if (slotU == animatable.e.value) {
                        return cy.c0_2.a
                    }
                    val target = slotU
                    val specState: r2_2 = slotV as t2.w0_2
                    val animationSpec = specState.value as c1.k
                    label = 1
                    if (c1.d_2.c(animatable, target, animationSpec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read from its state after the animation ends, so a callback
                // replaced during the animation is the one that gets called.
                val callbackState: r2_2 = slotW as t2.w0_2
                val callback = callbackState.value as ry.l_2<Any?, Any?>?
                callback?.invoke(animatable.d())
                cy.c0_2.a
            }

            // Loops without end. Each round runs a c1.a_2 step built from slotV, slotW, the shared
            // progress and the scope (label 1). Then, only if progress.X is 0.0, it waits on a
            // frame flow with a c1.g0_2 condition (label 2). progress starts at 1.0f and is shared
            // with every step, so a step that sets it to zero causes the wait.
            5 -> {
                var scope: o10.b0_2
                val progress: kotlin.jvm.internal.b0_2
                var awaited: Boolean
                when (label) {
                    0 -> {
                        jc_2.d(o)
                        scope = slotU as o10.b0_2
                        progress = kotlin.jvm.internal.b0_2()
                        progress.X = 1.0f
                        awaited = false
                    }
                    1 -> {
                        progress = slotX as kotlin.jvm.internal.b0_2
                        scope = slotU as o10.b0_2
                        jc_2.d(o)
                        awaited = true
                    }
                    2 -> {
                        progress = slotX as kotlin.jvm.internal.b0_2
                        scope = slotU as o10.b0_2
                        jc_2.d(o)
                        awaited = false
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (awaited) {
                        if (progress.X == 0.0f) {
                            val frames = t2.h_2.J(al.j(10, scope))
                            val condition = c1.g0_2(2, null)
                            slotU = scope
                            // progress and scope are saved before each suspension, because the
                            // label-1 and label-2 resume branches reload them from slotX and
                            // slotU.
                            slotX = progress
                            label = 2
                            if (r10.n_2.o(frames, condition, this) === suspended) {
                                return suspended
                            }
                        }
                        awaited = false
                        continue
                    }
                    val step = c1.a_2(slotV as t2.w0_2, slotW as c1.h0_2, progress, scope, 1)
                    slotU = scope
                    slotX = progress
                    label = 1
                    if (p().m(i4.y1_2.X) != null) {
                        throw ClassCastException()
                    }
                    if (t2.h_2.y(p()).a(step, this) === suspended) {
                        return suspended
                    }
                    awaited = true
                }
            }

            // Builds an androidx.lifecycle.p0_2 from the pointer scope in slotU and the slotX,
            // slotV and slotW captures, and runs it through o10.e0_2.o.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                } else {
                    jc_2.d(o)
                    val pointerScope = slotU as i4.q0_2
                    val block = androidx.lifecycle.p0_2(pointerScope, slotX as ry.l_2<Any?, Any?>,
                            slotV as c2.b_2, slotW as c2.p_2, null, 2)
                    label = 1
                    if (o10.e0_2.o(block, this) === suspended) {
                        return suspended
                    }
                }
                throw a20.a_2(0)
            }

            // Reacts to the socket state passed through invoke into slotU. It logs the state at
            // INFO first. The cn.e0_2, cn.v_2 and cn.w_2 states return before the final emission.
            // Every cn.d0_2 subtype, and a resume at label 5, ends by passing aw.b_2 tag 12,
            // together with the socket and the state, to socket.e.
            7 -> {
                val state: cn.f0_2
                when (label) {
                    0 -> {
                        jc_2.d(o)
                        state = slotU as cn.f0_2
                        val logger = (slotX as cn.f_2).g()
                        val info = vs.e_2.INFO
                        if (logger.c.p(info, logger.a)) {
                            logger.b.a(info, logger.a, "[onSocketStateChanged] state: $state", null)
                        }
                        // When the state is cn.e0_2, the block awaits connector.w0 with socket.j.
                        // If socket.j is null, it logs an error and returns instead.
                        if (state is cn.e0_2) {
                            val socket = slotX as cn.f_2
                            val config = socket.j
                            if (config != null) {
                                val connector = socket.l
                                slotU = state
                                label = 1
                                if (connector.w0(config, this) === suspended) {
                                    return suspended
                                }
                                return cy.c0_2.a
                            }
                            val errorLogger = socket.g()
                            val error = vs.e_2.ERROR
                            if (errorLogger.c.p(error, errorLogger.a)) {
                                errorLogger.b.a(error, errorLogger.a,
                                        "[onSocketStateChanged] #reconnect; connectionConf is null", null)
                            }
                            return cy.c0_2.a
                        }
                        // Resets the health object: it calls c(), sets e to the current time and d
                        // to 0, and calls a(). It then passes the state to socket.e wrapped in
                        // a2.e_2 tag 7.
                        if (state is cn.v_2) {
                            val health = (slotX as cn.f_2).n
                            health.c()
                            health.e = System.currentTimeMillis()
                            health.d = 0
                            health.a()
                            (slotX as cn.f_2).e(a2.e_2(7, state))
                            return cy.c0_2.a
                        }
                        if (state is cn.w_2) {
                            (slotX as cn.f_2).e(c2_2(7))
                            // The ordinal of state.b chooses the follow-up step. Ordinal 0 calls
                            // cn.f_2.h with the config unchanged. Ordinals 1 and 2 first set
                            // config.a to true and then call cn.f_2.c, so they differ only in the
                            // label they resume at (3 or 4).
                            when (state.b.ordinal) {
                                0 -> {
                                    val socket = slotX as cn.f_2
                                    val userRef = slotW as kotlin.jvm.internal.e0_2
                                    val config = state.a
                                    label = 2
                                    if (cn.f_2.h(socket, userRef, config, this) === suspended) {
                                        return suspended
                                    }
                                }
                                1 -> {
                                    val socket = slotX as cn.f_2
                                    val userRef = slotW as kotlin.jvm.internal.e0_2
                                    val config = state.a
                                    config.a = true
                                    label = 3
                                    if (cn.f_2.c(socket, userRef, config, this) === suspended) {
                                        return suspended
                                    }
                                }
                                2 -> {
                                    val socket = slotX as cn.f_2
                                    val userRef = slotW as kotlin.jvm.internal.e0_2
                                    val config = state.a
                                    config.a = true
                                    label = 4
                                    if (cn.f_2.c(socket, userRef, config, this) === suspended) {
                                        return suspended
                                    }
                                }
                                else -> throw a20.a_2(0)
                            }
                            return cy.c0_2.a
                        }
                        if (state !is cn.d0_2) {
                            throw a20.a_2(0)
                        }
                        // Each remaining subtype does a different part of the teardown: clearing
                        // socket.c.Y, calling h?.j(), resetting the health object and passing a
                        // cn.d_2 variant 0 or 1 to o10.e0_2.B. cn.c0_2 also awaits connector.w0
                        // when socket.j is present.
                        val socket = slotX as cn.f_2
                        when (state) {
                            is cn.x_2 -> {
                                socket.c.Y = ""
                                socket.h?.j()
                                socket.n.c()
                                o10.e0_2.B(socket.e, null, null, cn.d_2(socket, null, 0), 3)
                            }
                            is cn.a0_2 -> {
                                socket.h?.j()
                                socket.n.c()
                            }
                            is cn.b0_2 -> {
                                socket.h?.j()
                                socket.n.c()
                                socket.f()
                            }
                            is cn.y_2 -> {
                                socket.c.Y = ""
                                socket.h?.j()
                                socket.n.c()
                                o10.e0_2.B(socket.e, null, null, cn.d_2(socket, null, 1), 3)
                            }
                            is cn.z_2 -> {
                                // For cn.z_2, the health object's timestamp e is set to 0 rather
                                // than to the current time, and b() is called in place of a().
                                val health = socket.n
                                health.c()
                                health.e = 0L
                                health.b()
                            }
                            is cn.c0_2 -> {
                                socket.c.Y = ""
                                socket.h?.j()
                                val config = socket.j
                                if (config != null) {
                                    val connector = socket.l
                                    slotU = state
                                    label = 5
                                    if (connector.w0(config, this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            else -> throw a20.a_2(0)
                        }
                    }
                    1, 2, 3, 4 -> {
                        jc_2.d(o)
                        return cy.c0_2.a
                    }
                    5 -> {
                        state = slotU as cn.f0_2
                        jc_2.d(o)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val socket = slotX as cn.f_2
                socket.e(aw.b_2(12, socket, state))
                cy.c0_2.a
            }

            // Opens a selector from manager.X, stores it on the manager and awaits cu.d_2.e over
            // the manager's t0 queue. When that loop ends or fails, it calls i and t0.b() on the
            // manager, detaches the selector and fails every interest still queued. It then passes
            // the selector to uc_2.a along with any cleanup error.
            8 -> {
                var manager = slotW as cu.d_2
                val selector: AbstractSelector
                val opened: AbstractSelector
                var failure: Throwable? = null
                if (label == 0) {
                    jc_2.d(o)
                    // If openSelector returns null, the block throws IllegalStateException before
                    // the manager is changed.
                    opened = manager.X.openSelector() ?: throw IllegalStateException("openSelector() = null")
                    cu.d_2.k(manager, opened)
                    selector = opened
                    try {
                        val queue = manager.t0
                        slotU = opened
                        slotX = manager
                        slotV = opened
                        label = 1
                        if (cu.d_2.e(manager, queue, opened, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else if (label == 1) {
                    opened = slotV as AbstractSelector
                    manager = slotX as cu.d_2
                    selector = slotU as AbstractSelector
                    try {
                        jc_2.d(o)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A failure from the loop or its resume is passed to cu.d_2.t with the
                    // selector. The normal detach below then also runs. If that hand-off itself
                    // throws, the same cleanup runs inside the catch and the new error is
                    // rethrown.
                    if (failure != null) {
                        try {
                            cu.d_2.i(manager)
                            manager.t0.b()
                            cu.d_2.t(opened, failure)
                        } catch (e: Throwable) {
                            cu.d_2.i(manager)
                            manager.t0.b()
                            cu.d_2.k(manager, null)
                            cu.d_2.t(opened, null)
                            throw e
                        }
                    }
                    cu.d_2.i(manager)
                    manager.t0.b()
                    cu.d_2.k(manager, null)
                    cu.d_2.t(opened, null)
                    // fail every interest that is still queued
                    while (true) {
                        // Every interest is drained: d() is called until it returns null, and each
                        // returned interest is completed through cu.d_2.o with a q10.u_2 carrying
                        // "Failed to apply interest: selector closed".
                        val interest = manager.t0.d() as cu.o_2? ?: break
                        cu.d_2.o(interest, q10.u_2("Failed to apply interest: selector closed"))
                    }
                } catch (e: Throwable) {
                    uc_2.a(selector, e)
                    throw e
                }
                uc_2.a(selector, null)
                cy.c0_2.a
            }

            // Reads TLS records from tls.v0 and splits each handshake record into messages. Each
            // message other than HelloRequest is sent to the output channel in slotU. Types other
            // than HelloRequest and Finished are also fed into tls.r0. The block returns after a
            // Finished message has been sent, and it closes that record's packet first.
            9 -> {
                val tls = slotW as du.a0_2
                val output = slotU as q10.y_2
                var received: Any? = null
                var packet: h20.i_2? = null
                var handshake: du.f0_2? = null
                // step mirrors label. 0 means a record is needed, 1 means a record has just
                // arrived, and 2 means a message was just sent and is stored in handshake.
                var step = when (label) {
                    0 -> {
                        jc_2.d(o)
                        0
                    }
                    1 -> {
                        jc_2.d(o)
                        received = o
                        1
                    }
                    2 -> {
                        handshake = slotV as du.f0_2
                        packet = slotX as h20.i_2
                        jc_2.d(o)
                        2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                records@ while (true) {
                    when (step) {
                        0 -> {
                            val input = tls.v0
                            slotU = output
                            slotX = null
                            slotV = null
                            label = 1
                            received = input.r0.n(this)
                            if (received === suspended) {
                                return suspended
                            }
                            step = 1
                            continue@records
                        }
                        1 -> {
                            val record = received as du.h0_2
                            val type = record.a
                            packet = record.c
                            // A record of any other content type is rejected: its packet is closed
                            // and IllegalStateException names the type received.
                            if (type != du.j0_2.Handshake) {
                                packet.close()
                                throw IllegalStateException("TLS handshake expected, got " + record.a)
                            }
                        }
                        else -> if (handshake!!.a == du.g0_2.Finished) {
                            packet!!.close()
                            return cy.c0_2.a
                        }
                    }
                    val reader = packet!!
                    while (true) {
                        // When the current packet is exhausted, the loop goes back to reading the
                        // next record, so one handshake may span several records.
                        if (reader.z()) {
                            step = 0
                            continue@records
                        }
                        val message = du.f0_2()
                        val helloRequest = du.g0_2.HelloRequest
                        message.a = helloRequest
                        message.b = su.a_2.a
                        // The 4-byte header holds the type in its top 8 bits and the body length
                        // in its low 24 bits. For example, 0x0B000123 gives type code 11 and a
                        // body of 0x123, which is 291 bytes.
                        val header = reader.readInt()
                        val typeCode = header ushr 24
                        // Any type code without an entry in du.g0_2.Z is rejected with
                        // IllegalArgumentException.
                        val type = if (typeCode >= 0 && typeCode < 256) du.g0_2.Z[typeCode] else null
                        if (type == null) {
                            throw IllegalArgumentException(gz.c_2.g(typeCode, "Invalid TLS handshake type code: "))
                        }
                        message.a = type
                        val body = h20.a_2()
                        val bytes = h20.j.f(reader, header and 0xffffff)
                        su.a_2.g(body, bytes, 0, bytes.size)
                        message.b = body
                        val handshakeType = message.a
                        // A HelloRequest is neither hashed nor sent, so the inner loop simply
                        // moves on to the next message in the packet.
                        if (handshakeType != helloRequest) {
                            if (handshakeType != du.g0_2.Finished) {
                                val digest = tls.r0
                                val digestType = message.a
                                if (digestType == helloRequest) {
                                    throw IllegalStateException("Check failed.")
                                }
                                // The digest receives the message's type and length encoded again
                                // through nd.f, followed by a peek of the body. Peeking leaves
                                // message.b readable for the send that follows.
                                val encoded = h20.a_2()
                                nd.f(encoded, digestType, su.a_2.c(message.b).toInt())
                                if (su.a_2.c(message.b) > 0L) {
                                    su.a_2.h(encoded, message.b.peek())
                                }
                                du.d_2.h(digest, encoded)
                            }
                            val channel: q10.o_2 = output as q10.x_2
                            slotU = output
                            slotX = reader
                            slotV = message
                            label = 2
                            if (channel.r0.j(this, message) === suspended) {
                                return suspended
                            }
                            // After the send, step 2 checks for Finished. If the message was not
                            // Finished, the loop continues with the same packet, which was
                            // reloaded from slotX on resume.
                            handshake = message
                            step = 2
                            continue@records
                        }
                    }
                }
            }

            // Pulls records from the channel in slotU and writes each one to the slotW output
            // through nd.e. Once tls.w0 is set, each record is decoded with the eu.f_2 held in
            // tls.u0. The block ends normally when the iterator reports no more records.
            10 -> {
                val tls = slotV as du.a0_2
                val channel = slotU as q10.b_2
                var failure: Throwable? = null
                var received: Any? = null
                var ready: Boolean
                val iterator: q10.e_2
                when (label) {
                    0 -> {
                        jc_2.d(o)
                        val source = channel as q10.o_2
                        iterator = q10.e_2(source.r0)
                        ready = false
                    }
                    1 -> {
                        iterator = slotX as q10.e_2
                        jc_2.d(o)
                        received = o
                        ready = true
                    }
                    2 -> {
                        iterator = slotX as q10.e_2
                        try {
                            jc_2.d(o)
                        } catch (e: Throwable) {
                            failure = e
                        }
                        ready = false
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure == null) {
                    while (true) {
                        if (ready) {
                            // The iterator's false answer returns directly. That is the only
                            // normal exit, so the code after the loop runs only with a non-null
                            // failure.
                            if (!(received as Boolean)) {
                                return cy.c0_2.a
                            }
                            val record = iterator.b() as du.h0_2
                            try {
                                // A ChangeCipherSpec record is checked before w0 is set, so that
                                // record is written as it arrived. Every record after it is
                                // decoded first.
                                val decoded = if (tls.w0) (tls.u0.value as eu.f_2).a(record) else record
                                if (record.a == du.j0_2.ChangeCipherSpec) {
                                    tls.w0 = true
                                }
                                val output = slotW as io.ktor.utils.io.m0
                                slotU = channel
                                slotX = iterator
                                label = 2
                                if (nd.e(output, decoded, this) === suspended) {
                                    return suspended
                                }
                                ready = false
                            } catch (e: Throwable) {
                                failure = e
                                break
                            }
                        } else {
                            slotU = channel
                            slotX = iterator
                            label = 1
                            received = iterator.a(this)
                            if (received === suspended) {
                                return suspended
                            }
                            ready = true
                        }
                    }
                }
                val cancellable: q10.b0_2 = channel as q10.o_2
                cancellable.l(failure)
                cy.c0_2.a
            }

            // Loads the slotV string as image data through a shared loader and returns the result
            // as a Bitmap. It returns null when h10.k.J accepts the string, when the result has no
            // image, or when the resulting Drawable is not a BitmapDrawable.
            11 -> {
                val result: Any?
                val context: Context
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    context = slotU as Context
                    jc_2.d(o)
                    result = o
                } else {
                    jc_2.d(o)
                    val raw = slotV as String
                    var url: String? = raw
                    if (h10.k.J(raw)) {
                        url = null
                    }
                    if (url == null) {
                        url = null
                    }
                    if (url == null) {
                        return null
                    }
                    context = slotX as Context
                    val data = slotV as String
                    val style = slotW as ve_2
                    // The loader is created lazily and only once. If it is absent, it is read
                    // again under the lock on es.a_2.a, so two callers that both see null do not
                    // both build one. The factory in es.a_2.c is created the same way the first
                    // time it is needed.
                    val holder = es.a_2.a
                    var loader = es.a_2.b
                    if (loader == null) {
                        synchronized(holder) {
                            loader = es.a_2.b
                            if (loader == null) {
                                var factory = es.a_2.c
                                if (factory == null) {
                                    factory = ds.b_2()
                                    es.a_2.c = factory
                                }
                                loader = factory.a(context)
                                es.a_2.b = loader
                            }
                        }
                    }
                    val builder = dd.d_2(context)
                    val parameters = ue_2.b()
                    builder.b().a(xc.h_2.b, parameters)
                    builder.c = data
                    // An es.c_2 style adds nothing to the request. An es.b_2 style adds a gd.a_2
                    // transformation and keys it under "coil#transformations". Any other style
                    // throws a20.a_2(0).
                    if (style !is es.c_2) {
                        if (style !is es.b_2) {
                            throw a20.a_2(0)
                        }
                        val transformations = arrayOf(gd.a_2())
                        val list = dy.l_2.b0(transformations)
                        builder.b().a(dd.h_2.a, d8_2.d(list))
                        val counter = kotlin.jvm.internal.c0_2()
                        // The joined key from dy.p_2.O may be null, and in that case the entry is
                        // removed rather than stored as null.
                        val key = dy.p_2.O(list, null, null, null, a2.e_2(11, counter), 31)
                        if (key != null) {
                            builder.c().put("coil#transformations", key)
                        } else {
                            builder.c().remove("coil#transformations")
                        }
                    }
                    val request = builder.a()
                    slotU = context
                    label = 1
                    result = (loader as lc.u_2).b(request, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // On resume the context is reloaded from slotU, because converting the image needs
                // its resources.
                val image = (result as dd.j).j()
                val drawable: Drawable? = if (image != null) {
                    val resources = context.resources
                    lc.q_2.b(image, resources)
                } else {
                    null
                }
                val bitmapDrawable = drawable as? BitmapDrawable
                bitmapDrawable?.bitmap
            }

            // Keeps at most one job per shared AtomicReference. The new job replaces the previous
            // one, waits for that previous job's a value through o10.e0_2.l, and then runs the
            // slotW block with job.b. When this job ends, normally or by exception, the reference
            // is cleared only if it still holds this job.
            12 -> {
                val holder = slotV as AtomicReference<Any?>
                val job: h3.s_2
                val result: Any?
                if (label == 2) {
                    job = slotU as h3.s_2
                    result = try {
                        jc_2.d(o)
                        o
                    } catch (e: Throwable) {
                        // For example, task A stores A, then task B swaps in B and waits for A.
                        // When A finishes, compareAndSet(A, null) fails and the holder reads B, so
                        // the loop exits and B is left in place.
                        while (!holder.compareAndSet(job, null) && holder.get() === job) {
                        }
                        throw e
                    }
                } else {
                    if (label == 1) {
                        job = slotU as h3.s_2
                        jc_2.d(o)
                    } else if (label == 0) {
                        jc_2.d(o)
                        val scope = slotU as o10.b0_2
                        // The job pairs a value derived from scope.h() with the result of the
                        // slotX factory applied to the scope. The block is later invoked with that
                        // factory result.
                        job = h3.s_2(o10.e0_2.u(scope.h()), (slotX as ry.l_2<Any?, Any?>).invoke(scope))
                        // getAndSet installs the new job before the old one is awaited, so a third
                        // caller would wait for this job and not for the older one.
                        val previous = holder.getAndSet(job) as h3.s_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            slotU = job
                            label = 1
                            if (o10.e0_2.l(previousJob, this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result = try {
                        val block = slotW as ry.p_2<Any?, Any?, Any?>
                        val input = job.b
                        slotU = job
                        label = 2
                        block.invoke(input, this)
                    } catch (e: Throwable) {
                        while (!holder.compareAndSet(job, null) && holder.get() === job) {
                        }
                        throw e
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                // release the slot only if it still holds this job
                while (!holder.compareAndSet(job, null) && holder.get() === job) {
                }
                result
            }

            // Looks up a flow by message id in jl.j.b while holding the lock on jl.j.a, falling
            // back to r10.n_2.b(dy.u_2.X). It collects that flow with a jl.g_2 collector built
            // from the message and the three slot captures, wrapped in cq.b_2 tag 5.
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                } else {
                    jc_2.d(o)
                    val registry = jl.j.a
                    val id = (slotU as Message).id
                    val flow = synchronized(registry) {
                        val existing = jl.j.b.get(id)
                        (existing ?: r10.n_2.b(dy.u_2.X)) as r10.i_2<Any?>
                    }
                    val collector = jl.g_2(slotX as kotlin.jvm.internal.e0_2, slotU as Message,
                            slotV as kotlin.jvm.internal.a0_2, slotW as jl.i_2)
                    label = 1
                    if (flow.b(cq.b_2(collector, 5), this) === suspended) {
                        return suspended
                    }
                }
                cy.c0_2.a
            }

            14 -> {
                val key: String?
                val values: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    key = slotV as String?
                    jc_2.d(o)
                    values = o
                } else {
                    jc_2.d(o)
                    // The key is copied into slotV before the label changes, because the label-1
                    // resume branch reads it from there.
                    key = slotW as String?
                    slotV = key
                    label = 1
                    values = dy.u_2.X
                    if (values === suspended) {
                        return suspended
                    }
                }
                // The result pairs the key with the values in one cy.l_2.
                cy.l_2(key, values)
            }

            15 -> fetchJsonResponse(o)

            // If the slotU animatable's d() value is at or above the slotW threshold j(), it
            // performs haptic feedback on the slotX view and invokes the slotV callback. In every
            // case it then animates the animatable back to 0.0f.
            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                } else {
                    jc_2.d(o)
                    if (((slotU as c1.d_2).d() as Number).toFloat() >= (slotW as t2.b1_2).j()) {
                        (slotX as View).performHapticFeedback(16)
                        (slotV as ry.a_2<Any?>).invoke()
                    }
                    val animatable = slotU as c1.d_2
                    label = 1
                    if (c1.d_2.c(animatable, 0.0f, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                cy.c0_2.a
            }

            // Does nothing unless the slotU state holds true. When it does, a flow built from
            // jt.g_2 tag 10 over the items and list state is passed through cq.c_2 tag 3 and
            // r10.n_2.j, then collected into the slotW callback wrapped in bq.e_2 tag 5.
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                } else {
                    jc_2.d(o)
                    if ((slotU as t2.w0_2).value as Boolean) {
                        val items = slotX as List<*>
                        val listState = slotV as m1.y_2
                        val source = t2.h_2.J(jt.g_2(10, items, listState))
                        val distinct = r10.n_2.j(cq.c_2(3, source))
                        val collector = bq.e_2(5, slotW as ry.l_2<Any?, Any?>)
                        label = 1
                        if (distinct.b(collector, this) === suspended) {
                            return suspended
                        }
                    }
                }
                cy.c0_2.a
            }

            18 -> {
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(o)
                    result = o
                } else {
                    jc_2.d(o)
                    val delegate = slotU as o4.d_2
                    val session = slotX as ScrollCaptureSession
                    val rect = slotV as Rect
                    // The Rect's four edges are copied in left, top, right, bottom order into the
                    // f5.k passed to the delegate.
                    val bounds = f5.k(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    result = o4.d_2.a(delegate, session, bounds, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The delegate's f5.k result is converted with o3.b0_2.x before it is given to the
                // Consumer, which is called exactly once per completed run.
                val captured = result as f5.k
                (slotW as Consumer<Any?>).accept(o3.b0_2.x(captured))
                cy.c0_2.a
            }

            19 -> resolveChannelFilters(o)

            20 -> queryChannelAndNotify(o)

            21 -> markMessageAsRead(o)

            22 -> collectStateFlow(o)

            23 -> applyStateTransition(o)

            24 -> retryWithBackoff(o)

            25 -> persistAndClearState(o)

            26 -> fetchAndStoreChannel(o)

            27 -> animateToTarget(o)

            28 -> reportDeliveryReceipts(o)

            else -> {
                // Registers an androidx.lifecycle.m_2 observer wrapping the producer on the
                // lifecycle taken from slotW. The registration runs as w_2 on the dispatcher
                // t10.m_2.a.t0 (label 1). It then hands producer.b a r2_o_2 cleanup tag 18 for
                // that lifecycle and observer, and returns the suspension marker.
                val producer: t2.n1_2
                val lifecycle: androidx.lifecycle.r_2
                val observer: androidx.lifecycle.m_2
                when (label) {
                    0 -> {
                        jc_2.d(o)
                        producer = slotU as t2.n1_2
                        lifecycle = (slotW as androidx.lifecycle.x_2).k()
                        observer = androidx.lifecycle.m_2(3, producer)
                        val dispatcher = t10.m_2.a.t0
                        val register = w_2(lifecycle, observer, null, 26)
                        slotU = producer
                        slotX = lifecycle
                        slotV = observer
                        label = 1
                        if (o10.e0_2.N(dispatcher, register, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        observer = slotV as androidx.lifecycle.m_2
                        lifecycle = slotX as androidx.lifecycle.r_2
                        producer = slotU as t2.n1_2
                        jc_2.d(o)
                    }
                    2 -> {
                        jc_2.d(o)
                        throw a20.a_2(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val cleanup = r2.o_2(18, lifecycle, observer)
                // The slots are cleared before the last call, because the label-2 branch reads
                // none of them and the cleanup already holds the lifecycle and observer.
                slotU = null
                slotX = null
                slotV = null
                label = 2
                producer.b(cleanup, this)
                suspended
            }
        }
    }

    /**
     * Creates a fresh instance through f, with o as the argument and o1 as the continuation, and
     * starts it with cy.c0_2.a.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val task = f(o1 as gy.c_2<*>, o) as SuspendTask
        return when (caseIndex) {
            // For cases 5 and 6 and every index above 28, invoke returns the suspension marker
            // whatever h returned. Cases 0 to 28 return h's result directly.
            5, 6 -> {
                task.h(cy.c0_2.a)
                hy.a_2.COROUTINE_SUSPENDED
            }
            in 0..28 -> task.h(cy.c0_2.a)
            else -> {
                task.h(cy.c0_2.a)
                hy.a_2.COROUTINE_SUSPENDED
            }
        }
    }
}
