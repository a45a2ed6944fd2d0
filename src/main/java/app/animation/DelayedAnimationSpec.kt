/*
 * Wraps another animation with an easing curve and an extra delay. createState builds the wrapped
 * animation's state and puts it in a DelayedAnimationState whose start duration is the wrapped
 * delay plus duration in nanoseconds. Example: 100 ms delay plus 300 ms duration gives 400,000,000
 * ns. delayMs is converted the same way. Equality and hashing cover all three fields.
 */
package app.animation

class DelayedAnimationSpec(
    val animation : BaseAnimation,
    val easing: EasingCurve,
    val delayMs: Long
) : AnimationSpec {

    override fun createState(converter: ModifierContext): VectorizedAnimationState {
        val array = animation.createState(converter)
        return DelayedAnimationState(
            animation = array,
            easing = easing,
            startDurationNanos = (array.delayMillis + array.durationMillis) * 1_000_000L,
        ).apply {
            delayDuration = delayMs * 1_000_000L
        }
    }

    override fun equals(other: Any?) = other is DelayedAnimationSpec
            && other.animation == animation
            && other.easing == easing
            && other.delayMs == delayMs

    override fun hashCode(): Int {
        var result = animation.hashCode()
        result = 31 * result + easing.hashCode()
        result = 31 * result + delayMs.hashCode()
        return result
    }
}
