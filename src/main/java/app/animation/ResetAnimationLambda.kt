/*
 * Runs one of two suspendable steps against a PreviewState and an AnimatableController, and which
 * one depends on the constructor used. The overload that takes the state first sets mode 0. In
 * that mode it waits in a coroutineScope on a block built from the controller, value and state.
 * The overload that takes the animatable first sets mode 1, which resets the controller's timing
 * and fraction and makes the value the new target. Mode 1 starts an animation only when the value
 * matches neither the current state nor the old target. Both paths finish with completeSeek.
 */
package app.animation

import androidx.lifecycle.p0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Only the secondary constructors set mode, to 0 or 1, and invoke sends every non-zero mode down
 * the reset path.
 */
class ResetAnimationLambda private constructor(
    val mode: Int,
    val animatable: AnimatableController,
    val value: Any?,
    val state: PreviewState
) : suspend () -> Unit {

    constructor(
        animatable: AnimatableController,
        value: Any,
        state: PreviewState,
        continuation: Continuation<Unit>?
    ) : this(1, animatable, value, state)

    constructor(
        state: PreviewState,
        animatable: AnimatableController,
        value: Any?,
        continuation: Continuation<Unit>?
    ) : this(0, animatable, value, state)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (mode) {
            0 -> {
                // coroutineScope returns only after the block and all its children finish, so
                // completeSeek never runs while that work is still going.
                coroutineScope(
                    p0_2(animatable, value, state, null, 1) as suspend CoroutineScope.() -> Unit
                )
                state.completeSeek()
            }
            else -> {
                animatable.cancelAnimations()
                // This keeps the state object, not its value; the comparisons below read
                // targetState.value before the new value is stored into it, so they see the
                // previous target.
                val targetState = animatable.targetState
                animatable.lastFrameNanos = Long.MIN_VALUE
                animatable.updateFraction(0f)
                val current = animatable.currentState.value
                // -4f: already the current state, -5f: already the target, -3f: needs an animation
                val fraction = if (value == current) {
                    -4f
                } else if (value == targetState.value) {
                    -5f
                } else {
                    -3f
                }
                state.updateTarget(value)
                state.setPlayTime(0L)
                targetState.value = value
                animatable.updateFraction(0f)
                animatable.updateTarget(value)
                // For example, if value equals the current state, the fraction is -4f and no
                // animation starts.
                state.setSeekFraction(fraction)
                // Only the -3f case animates, because a value equal to the current state or the
                // old target needs no movement.
                if (fraction == -3f) {
                    animatable.animateToTarget()
                }
                state.completeSeek()
            }
        }
    }
}
