/*
 * Moves a float toward zero frame by frame inside a coroutine: each frame runs a FrameStep on the
 * context's frame clock and then calls onUpdate, until the value is within 0.01 of zero. A last
 * frame hands any leftover to the action through LambdaDispatcher case 1. Runs must not overlap,
 * and the finally block resets frame time, velocity and the busy flag even when the run fails or
 * is cancelled.
 */
package app.anim

import app.animation.AnimationSpec
import animation.FloatVector
import animation.VectorConverters
import animation.VectorizedSpec
import app.chat.ActionHandler
import app.chat.ChatActionFunction
import checks.Preconditions
import motion.DurationScale
import motion.MotionKeys
import state.FrameClocks
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimation(spec: AnimationSpec) {
    var isAnimating = false

    var currentValue = 0.0f

    val vectorizedSpec: VectorizedSpec = spec.toVectorized(VectorConverters.floatConverter)

    var lastFrameTime = Long.MIN_VALUE

    var velocity = zeroValue

    suspend fun animateToZero(action: ActionHandler, onUpdate: ChatActionFunction) {
        // Overlapping runs would share currentValue and velocity, so a second call fails instead.
        if (isAnimating) {
            Preconditions.illegalState("animateToZero called while previous animation is running")
        }
        val durationScale = (coroutineContext[MotionKeys.durationScale] as DurationScale?)?.scaleFactor ?: 1.0f

        isAnimating = true
        try {
            // Step frame by frame until the value is close enough to zero.
            while (!(abs(currentValue) < 0.01f)) {
                FrameClocks.frameClockOf(coroutineContext).withFrame(FrameStep(this, durationScale, action))
                onUpdate.invoke()
                // With a zero duration scale the loop stops after one frame and leaves the snap
                // below to finish.
                if (durationScale == 0f) break
            }
            // Snap the remainder to zero in one last frame.
            if (abs(currentValue) != 0f) {
                FrameClocks.frameClockOf(coroutineContext).withFrame(LambdaDispatcher(caseIndex = 1, receiver = this, argument = action))
                onUpdate.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = zeroValue
            isAnimating = false
        }
    }

    companion object {
        val zeroValue = FloatVector(0f)
    }
}
