// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat

import app.animation.FloatAnimator
import app.animation.ProgressSpec
import app.animation.ToggleSpec
import app.chat4.throwIfFailure
import app.coroutines.Coroutines
import app.indicator.ProgressIndicator
import app.indicator.ProgressUpdate
import app.interaction.Interaction
import app.interaction.InteractionEmitter
import app.interaction.Press
import app.interaction.PressCancel
import app.interaction.PressRelease
import app.press.PressHolder
import app.press.PressTimings
import app.render.ProgressTarget
import app.requests.Requester
import app.state.MutableValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * One suspendable two-argument function object whose behaviour is chosen by selector: 0 makes a
 * request, 1 emits a delayed press, 2 animates a toggle, 3 runs a progress animation and 4 ends a
 * press. Each public constructor fixes the selector and places its arguments in first, second and
 * third. label records where a run paused, so a later invokeSuspend resumes after that suspension
 * point.
 */
internal class ChatSuspendLambda private constructor(
    selector: Int,
    flag: Boolean,
    first: Any?,
    second: Any?,
    third: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    private val selector: Int
    private val flag: Boolean
    /**
     * Mutable because selectors 0 and 4 overwrite it: 0 with the receiver passed to create, 4 with
     * the state it must keep across a suspension.
     */
    private var first: Any?
    private val second: Any?
    private val third: Any?
    private var label: Int = 0
    init {
        this.selector = selector
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        animator: FloatAnimator,
        flag: Boolean,
        spec: ToggleSpec,
        onFinished: () -> Unit,
        completion: Continuation<Any?>?
    ) : this(2, flag, animator, spec, onFinished, completion)

    constructor(
        emitter: InteractionEmitter,
        press: Press,
        flag: Boolean,
        holder: PressHolder,
        completion: Continuation<Any?>?
    ) : this(1, flag, emitter, press, holder, completion)

    /**
     * Leaves first null, because the Requester only arrives as the receiver passed to create.
     */
    constructor(
        first: String,
        second: String,
        flag: Boolean,
        completion: Continuation<Any?>?
    ) : this(0, flag, null, first, second, completion)

    /**
     * first starts null; it only holds the state while an emit is suspended.
     */
    constructor(
        state: MutableValue<Press?>,
        flag: Boolean,
        emitter: InteractionEmitter?,
        completion: Continuation<Any?>?
    ) : this(4, flag, null, state, emitter, completion)

    constructor(
        flag: Boolean,
        indicator: ProgressIndicator,
        spec: ProgressSpec,
        target: ProgressTarget,
        completion: Continuation<Any?>?
    ) : this(3, flag, indicator, spec, target, completion)

    /**
     * Builds a fresh instance for each invocation, so label starts at 0 and runs never share
     * progress. Selector 0 stores the receiver in first; selector 4 clears first; the others copy
     * their captured objects.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (selector) {
            0 -> ChatSuspendLambda(
                selector,
                flag,
                null,
                second,
                third,
                completion as Continuation<Any?>?
            ).also { it.first = value }

            1 -> ChatSuspendLambda(selector, flag, first, second, third, completion as Continuation<Any?>?)
            2 -> ChatSuspendLambda(selector, flag, first, second, third, completion as Continuation<Any?>?)
            3 -> ChatSuspendLambda(selector, flag, first, second, third, completion as Continuation<Any?>?)
            else -> ChatSuspendLambda(selector, flag, null, second, third, completion as Continuation<Any?>?)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (selector) {
            0 -> {
                when (label) {
                    0 -> {
                        throwIfFailure(value)
                        label = 1
                        // Returns the request's own result directly, or COROUTINE_SUSPENDED, in
                        // which case the answer arrives through the label 1 branch.
                        return (first as Requester).request(second as String, third as String)
                    }
                    1 -> {
                        throwIfFailure(value)
                        return value.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Waits PressTimings.delayMillis, then emits the press and records it in the holder.
            // Label 1 means resumed after the delay, label 2 after the emit.
            1 -> {
                val holder = third as PressHolder
                val press = second as Press
                when (label) {
                    0 -> {
                        throwIfFailure(value)
                        val timeout = PressTimings.delayMillis
                        label = 1
                        if (Coroutines.delay(timeout, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> throwIfFailure(value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Emit the press unless this resumption comes after the emit itself.
                if (label == 1) {
                    // Setting label before emitting makes a later resumption skip the emit and go
                    // straight to recording the press.
                    label = 2
                    if ((first as InteractionEmitter).emit(press, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // flag chooses the slot: true stores the press as secondaryPress, false as
                // primaryPress.
                if (flag) {
                    holder.secondaryPress = press
                } else {
                    holder.primaryPress = press
                }
            }
            // Animates toward 1f when flag is true and 0f otherwise, then calls the onFinished
            // callback carried in third, once the animation has completed.
            2 -> {
                when (label) {
                    0 -> {
                        throwIfFailure(value)
                        val target = if (flag) 1f else 0f
                        label = 1
                        if ((first as FloatAnimator).animateTo(target, second as ToggleSpec, null, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwIfFailure(value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (third as () -> Unit).invoke()
            }
            // Label 1 means resumed after the snap, label 2 after the main animation; a failed
            // resumption is rethrown inside the try so the indicator is still marked not running.
            3 -> {
                val indicator = first as ProgressIndicator
                when (label) {
                    0 -> throwIfFailure(value)
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Only with flag set does the animation first jump to 0f before running to 1f.
                    if (label == 0) {
                        if (flag) {
                            label = 1
                            if (indicator.animator.snapTo(this, 0f) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } else {
                        throwIfFailure(value)
                    }
                    // Skipped when resuming from the main animation (label 2), so it is never
                    // started twice.
                    if (label != 2) {
                        label = 2
                        val update = ProgressUpdate(third as ProgressTarget, indicator, 0)
                        if (indicator.animator.animateTo(1f, second as ProgressSpec, update, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Marks the indicator as not running before the error propagates, matching the
                    // normal path below.
                    indicator.setRunning(false)
                    throw e
                }
                indicator.setRunning(false)
            }
            else -> {
                // Ends a recorded press: a true flag emits PressRelease, a false one PressCancel,
                // then the state is cleared.
                var state = second as MutableValue<Press?>
                when (label) {
                    0 -> {
                        throwIfFailure(value)
                        // With no recorded press there is nothing to end, and the state is left as
                        // it is.
                        val press = state.value ?: return Unit
                        val emitter = third as InteractionEmitter?
                        val interaction: Interaction = if (flag) PressRelease(press) else PressCancel(press)
                        // Without an emitter no interaction is sent, but the state is still
                        // cleared below.
                        if (emitter != null) {
                            // Kept in first so the label 1 branch can find the state after the
                            // emit resumes.
                            first = state
                            label = 1
                            if (emitter.emit(interaction, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        state = first as MutableValue<Press?>
                        throwIfFailure(value)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared only after the emit has finished, so the press stays visible while it is
                // being sent.
                state.value = null
            }
        }
        return Unit
    }

    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any?
    {
        // Starts a new run at label 0 on a copy made by create, with a successful Unit as the
        // initial input.
        return (create(receiver, completion) as ChatSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
