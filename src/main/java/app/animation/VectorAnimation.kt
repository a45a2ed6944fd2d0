/*
 * Decays a value of any type by turning it into an AnimationVector and running a float decay spec
 * on each dimension separately. The constructor fixes the target per dimension, then the duration
 * as the longest per-dimension duration, then an end velocity clamped to the spec's threshold.
 * Until the play time counts as finished, valueAt and velocityVectorAt compute results per
 * dimension. After that they return the stored target and end velocity. The spec's target,
 * velocity and value vectors are created from initialValueVector.newVector when null and reused
 * afterwards.
 */
package app.animation

import kotlin.math.max

class VectorAnimation(
    v: DecaySpec,
    override val typeConverter: TwoWayConverter<Any?, AnimationVector>,
    val initialValue: Any?,
    startVector: AnimationVector
) : Animation<Any?, AnimationVector> {
    val spec: VectorDecaySpec = VectorDecaySpec(v.floatSpec)

    val initialValueVector: AnimationVector = typeConverter.toVector(initialValue)

    /**
     * This keeps a separate copy of the start velocity, which later velocity calls read.
     */
    val initialVelocityVector: AnimationVector = AnimationUtils.copy(startVector)

    override val targetValue: Any?

    override val durationNanos: Long

    val endVelocity: AnimationVector

    init {
        val fromVector = typeConverter.fromVector

        // Target of the decay, computed per dimension.
        if (spec.targetVector == null) {
            spec.targetVector = initialValueVector.newVector()
        }
        // The elvis fallbacks throw only if the field is null at that point. The null checks just
        // above set it first.
        val targetSize = (spec.targetVector ?: uninitialized("targetVector")).size
        // Each dimension's target comes only from that dimension's start value and velocity. For
        // example, a start of (0, 10) with velocity (100, 0) calls targetValue(0, 100) and
        // targetValue(10, 0).
        for (i in 0 until targetSize) {
            (spec.targetVector ?: uninitialized("targetVector")).set(
                i,
                spec.floatSpec.targetValue(initialValueVector.get(i), startVector.get(i))
            )
        }
        targetValue = fromVector(spec.targetVector ?: uninitialized("targetVector"))

        // The longest dimension decides the duration.
        if (spec.velocityVector == null) {
            spec.velocityVector = initialValueVector.newVector()
        }
        val velocitySize = (spec.velocityVector ?: uninitialized("velocityVector")).size
        var duration = 0L
        for (i in 0 until velocitySize) {
            // For example, dimension durations of 200 ms and 350 ms give a total of 350 ms.
            duration = max(duration, spec.floatSpec.durationNanos(startVector.get(i)))
        }
        durationNanos = duration

        // The end velocity is copied so that clamping it changes only endVelocity, not the vector
        // velocityAt returns.
        endVelocity = AnimationUtils.copy(spec.velocityAt(durationNanos, initialValueVector, startVector))
        for (i in 0 until endVelocity.size) {
            val threshold = spec.velocityThreshold
            // With a threshold of 5, a velocity of -8 becomes -5 and a velocity of 3 stays 3.
            endVelocity.set(i, endVelocity.get(i).coerceIn(-threshold, threshold))
        }
    }

    /**
     * A decay here always ends, because durationNanos is fixed in the constructor.
     */
    override val isInfinite: Boolean
        get() = false

    override fun velocityVectorAt(playTimeNanos: Long): AnimationVector {
        if (!isFinishedAt(playTimeNanos)) {
            return spec.velocityAt(playTimeNanos, initialValueVector, initialVelocityVector)
        }
        return endVelocity
    }

    override fun valueAt(playTimeNanos: Long): Any? {
        if (!isFinishedAt(playTimeNanos)) {
            val fromVector = typeConverter.fromVector
            val spec = this.spec
            // The value vector is made once and overwritten on every call, so fromVector receives
            // the same vector each time.
            if (spec.valueVector == null) {
                spec.valueVector = initialValueVector.newVector()
            }
            val size = (spec.valueVector ?: uninitialized("valueVector")).size
            for (i in 0 until size) {
                (spec.valueVector ?: uninitialized("valueVector")).set(
                    i,
                    spec.floatSpec.valueAt(initialValueVector.get(i), initialVelocityVector.get(i), playTimeNanos)
                )
            }
            return fromVector(spec.valueVector ?: uninitialized("valueVector"))
        }
        // Once finished, the result is the target computed in the constructor, not another
        // evaluation of the spec.
        return targetValue
    }
}

/**
 * This throws with lateinit-style wording when a spec scratch vector is read while still null.
 */
private fun uninitialized(name: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
