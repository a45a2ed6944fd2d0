/*
 * Runs one of three suspend blocks chosen by constructor. Mode 0 hands a PreviewState to the frame
 * clock once per frame until the scope is cancelled. Mode 1 animates the ValueAnimatable inside a
 * ValueHolder to value with a MotionSpec. Mode 2 seeks an AnimatableController when the fraction
 * is positive. At a fraction of exactly zero it resets the controller to a BackStackEntry under
 * the controller's mutex, using ResetAnimationLambda's reset path. owner and argument are untyped
 * and are cast back to what each constructor stored for its mode.
 */
package app.animation

import app.back.BackStackEntry
import app.holder.ValueHolder
import app.runtime.FrameClockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SettleAnimationLambda private constructor(
    val mode: Int,
    val value: Float,
    val owner: Any?,
    val argument: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        value: Float,
        animatable: AnimatableController,
        state: BackStackEntry,
        continuation: Continuation<Unit>?
    ) : this(2, value, animatable, state)

    constructor(
        holder: ValueHolder,
        value: Float,
        spec: MotionSpec,
        continuation: Continuation<Unit>?
    ) : this(1, value, holder, spec)

    constructor(
        previewState: PreviewState,
        continuation: Continuation<Unit>?
    ) : this(0, 0f, null, previewState)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Feeds the preview state one frame at a time while the scope is alive.
                val previewState = argument as PreviewState
                // The scale is read once, before the loop, so every frame callback in this run
                // gets the same value.
                val durationScale = AnimationUtils.durationScale(scope.coroutineContext)
                // The loop stops only when the scope is cancelled, and each pass suspends until
                // the next frame.
                while (scope.isActive) {
                    FrameClockSupport.frameClock(coroutineContext)
                        .withFrame(PreviewFrameCallback(previewState, durationScale))
                }
            }
            1 -> {
                val animatable = (owner as ValueHolder).value as ValueAnimatable
                animatable.animateTo(value, argument as MotionSpec)
            }
            else -> {
                val animatable = owner as AnimatableController
                val fraction = value
                // Negative fractions neither seek nor reset. For example, 0.5 seeks to the current
                // target at 0.5, 0 may reset, and -1 does nothing.
                if (fraction > 0f) {
                    animatable.seekTo(fraction, animatable.targetState.value)
                }
                if (fraction == 0f) {
                    val target = argument as BackStackEntry
                    val previewState = animatable.previewState
                    // Nothing to reset when there is no preview or both states already match the target.
                    if (previewState != null &&
                        !(animatable.currentState.value == target && animatable.targetState.value == target)
                    ) {
                        // Holding the controller's mutex keeps this reset from overlapping other
                        // work on the same mutex. The overload used here, animatable first,
                        // selects ResetAnimationLambda mode 1.
                        MutexSupport.runExclusive(
                            animatable.mutex,
                            ResetAnimationLambda(animatable, target, previewState, null)
                        )
                    }
                }
            }
        }
    }
}
