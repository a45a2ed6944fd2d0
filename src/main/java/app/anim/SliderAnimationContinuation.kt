/*
 * Drives a slider's shown value toward startValue in a suspend loop, and passes each change to the
 * SplashState through applyDelta. A gap of at least threshold is closed by one threshold-sized
 * jump and then a linear tween. A smaller gap, or a disabled config, is applied at once. The Ref
 * fields are shared with the SplashState, whose checkForUpdate and awaitUpdate can set the
 * animating flag so that the loop runs again against a newer startValue.
 */
package app.anim

import app.animation.AnimationState
import animation.LinearEasing
import animation.animateTo
import animation.copy
import animation.tween
import math.roundFloatToInt
import splash.SplashState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

class SliderAnimationContinuation(
    private val startValue: Ref.FloatRef,
    private val animatedValue: Ref.ObjectRef<AnimationState>,
    private val config: Ref.ObjectRef<SliderConfig>,
    private val threshold: Float,
    private val animatable: SplashState,
    private val maxDistance: Float,
    private val animationSpec: AnimationSpec,
) {
    suspend fun run(target: SliderTarget) {
        // The flag is shared with the per-frame check and with awaitUpdate, and the loop repeats
        // only while one of them reports a new target.
        val animating = Ref.BooleanRef()
        animating.element = true
        while (animating.element) {
            animating.element = false
            // Recomputed on each pass because startValue may have been changed by awaitUpdate or
            // checkForUpdate.
            val diff = startValue.element - animatedValue.element.value
            if (!config.element.isDisabled) {
                if (!(abs(diff) < threshold)) {
                    // Jump one threshold step, then animate the rest at the configured speed.
                    val step = diff.sign * threshold
                    animatable.applyDelta(target, step)
                    val current = animatedValue.element
                    val moved = current.copy(value = current.value + step)
                    animatedValue.element = moved
                    // The tween length grows with the gap left after the jump: with startValue 30,
                    // value 0, threshold 10 and maxDistance 2, the jump leaves 20, giving round(20
                    // / 2) = 10.
                    var progress = roundFloatToInt(
                        abs(startValue.element - moved.value) / maxDistance
                    )
                    if (progress > 100) {
                        progress = 100
                    }
                    val state = animatedValue.element
                    val end = startValue.element
                    val onFrame: () -> Unit = {
                        animatable.checkForUpdate(config, startValue, animationSpec, animating)
                    }
                    val previous = Ref.FloatRef()
                    previous.element = state.value
                    // Each frame sends only the change since the previous frame, so the deltas
                    // passed to applyDelta add up to the distance travelled.
                    animateTo(state, end, tween(progress, easing = LinearEasing), true) {
                        animatable.applyDelta(target, value - previous.element)
                        previous.element = value
                        onFrame()
                    }
                    if (!animating.element) {
                        animating.element = animatable.awaitUpdate(
                            config,
                            startValue,
                            animationSpec,
                            animatedValue,
                            50L - progress,
                        )
                    }
                    continue
                }
            }
            // In the small or disabled case the whole difference is applied in one call, with no
            // tween.
            animatable.applyDelta(target, diff)
            animating.element = animatable.awaitUpdate(
                config,
                startValue,
                animationSpec,
                animatedValue,
                50L,
            )
        }
    }
}
