/*
 * Holds one animated value together with its velocity vector, a running flag and the value it is
 * heading to. snapTo, stopAnimation and animateTo each do their work inside mutator.mutate, so
 * these operations go through one shared mutex. animateTo builds an AnimationRequest from the
 * current value and velocity and runs VectorConverters.animate on a copied AnimationState. Each
 * frame is mirrored back into animationState and clamped to the active bounds, and the run is
 * cancelled early if clamping changed a frame. stop() is the common exit: it resets the velocity,
 * clears the frame time and drops the running flag.
 */
package app.animation

import kotlinx.coroutines.CancellationException
import runtime.Composables

class AnimatableController(
    initialValue: Any?,
    val converter: ModifierContext,
    val targetValue: Any? = null,
) {

    /**
     * Shared by every operation: snapTo writes its value, animateTo's frame block writes value and
     * velocity, and stop() resets its vector and frame time.
     */
    val animationState = AnimationState(
        typeConverter = converter,
        initialValue = initialValue
    )
    /**
     * Set true only at the start of animateTo; stop() sets it back to false on finish, on a bound
     * hit and on cancellation.
     */
    val runningState = Composables.mutableValueOf(false)
    /**
     * Holds the destination: animateTo sets it to the request target before the first frame, and
     * snapTo sets it to the clamped snapped value.
     */
    val valueState = Composables.mutableValueOf(initialValue)

    val mutator = MutatorMutex()
    /**
     * Built through RangedValue's one-argument constructor, so the default spec uses min 1 and max
     * 1500 with the constructor's targetValue.
     */
    val defaultSpec = RangedValue(targetValue)

    // Default bounds are picked by the dimension of the velocity vector.
    val lowerBound: AnimationVector = when (animationState.vector) {
        is Vector1 -> VectorConverters.minBound1
        is ModifierWrapper -> VectorConverters.minBound2
        is Vector3 -> VectorConverters.minBound3
        else -> VectorConverters.minBound4
    }
    /**
     * Chosen by the same vector type as lowerBound, so both bounds have as many components as the
     * velocity vector.
     */
    val upperBound: AnimationVector = when (animationState.vector) {
        is Vector1 -> VectorConverters.maxBound1
        is ModifierWrapper -> VectorConverters.maxBound2
        is Vector3 -> VectorConverters.maxBound3
        else -> VectorConverters.maxBound4
    }

    /**
     * Initialised to the default bounds; coerceInBounds compares these against the defaults to
     * decide whether any per-component clamping is needed.
     */
    val activeLowerBound = lowerBound
    val activeUpperBound = upperBound

    private fun coerceInBounds(value: Any?): Any? {
        val converter = converter
        val lowerBound = activeLowerBound
        val upperBound = activeUpperBound

        // Fast path: if the active bounds equal the defaults, the value is returned as is and no
        // vector conversion happens.
        if (
            lowerBound == this@AnimatableController.lowerBound &&
            upperBound == this@AnimatableController.upperBound
        )
            return value

        var changed = false
        // Each component is checked on its own. A component outside its range is replaced with the
        // nearest bound, while in-range components keep their values.
        val data = converter.toVector(value)

        for (i in 0 until data.size()) {
            if (data.get(i) < lowerBound.get(i) || data.get(i) > upperBound.get(i)) {
                // Example: component 5.0 with bounds 0.0..3.0 becomes 3.0 and marks the vector as
                // changed.
                data.set(i, data.get(i).coerceIn(lowerBound.get(i), upperBound.get(i)))
                changed = true
            }
        }
        // Returns the original object when nothing moved, so the clamped != value test in
        // animateTo sees equality and does not stop the run.
        return if (changed) converter.fromVector(data) else value
    }

    private fun stop() {
        animationState.vector.reset()
        // Makes the next animateTo read Long.MIN_VALUE as its start time.
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        runningState.setValue(false)
    }

    /**
     * Jumps to the clamped target without animating: any motion is stopped first, then the current
     * value and valueState both get the clamped value.
     */
    suspend fun snapTo(targetValue: Any?) {
        mutator.mutate {
            stop()
            val clamped = coerceInBounds(targetValue)
            animationState.currentValue.value = clamped
            valueState.setValue(clamped)
        }
    }

    suspend fun stopAnimation() {
        mutator.mutate {
            stop()
        }
    }

    val value: Any?
        get() = animationState.currentValue.value

    suspend fun animateTo(
        targetValue: Any?,
        animationSpec: AnimationSpec = defaultSpec,
        onUpdate: ((Any?) -> Unit)? = null
    ): AnimationResult {
        // Velocity and value are read before entering the mutex, so the request starts from the
        // state as it is at call time.
        val currentVelocity = converter.fromVector(animationState.vector)
        val currentValue = value
        val request = AnimationRequest(
            animationSpec = animationSpec,
            typeConverter = converter,
            initialValue = currentValue,
            targetValue = targetValue,
            initialVelocity = converter.toVector(currentVelocity)
        )
        // Captured outside the mutex; after any stop() this is Long.MIN_VALUE.
        val startTime =
            animationState.lastFrameTimeNanos

        // Cancellation is caught only to run stop() and is then rethrown, so callers still see the
        // cancellation, but the running flag and velocity are reset.
        return mutator.mutate {
            try {
                animationState.vector = converter.toVector(currentVelocity)
                valueState.setValue(request.targetValue)
                runningState.setValue(true)
                val initialState = animationState
                // Copy of the current state that the animation runs on and that is returned.
                val endState = AnimationState(
                    typeConverter = initialState.converter,
                    initialValue = initialState.currentValue.value,
                    initialVelocity = VectorConverters.copy(initialState.vector),
                    lastFrameTimeNanos = initialState.lastFrameTimeNanos,
                    finishedTimeNanos = Long.MIN_VALUE,
                    isRunning = initialState.isRunning,
                )
                // Set inside the frame block when a frame had to be clamped; it selects
                // BoundReached as the end reason.
                var clampingNeeded = false

                VectorConverters.animate(
                    animation = endState,
                    request = request,
                    startTimeNanos = startTime,
                    block = {
                        // Mirrors each frame into the controller and stops once a bound is hit.
                        animationState.currentValue.value = value
                        animationState.vector = vector
                        val clamped = coerceInBounds(value)
                        if (clamped != value) {
                            // Example: a frame value of 120 with an upper bound of 100 writes 100
                            // to both states and reports 100 to onUpdate instead of 120.
                            animationState.currentValue.value = clamped
                            endState.currentValue.value = clamped
                            onUpdate?.invoke(clamped)
                            // Ends the animate loop after this frame, so no later frame can pass
                            // the bound.
                            cancelAnimation()
                            clampingNeeded = true
                        } else {
                            onUpdate?.invoke(value)
                        }
                    }
                )

                val endReason = if (clampingNeeded) EndReason.BoundReached else EndReason.Finished
                // Runs on a normal finish and on a bound hit alike, so the velocity is zeroed and
                // runningState is false before the result is returned.
                stop()
                AnimationResult(
                    endState = endState,
                    endReason = endReason
                )
            } catch (e : CancellationException) {
                stop()
                throw e
            }
        }
    }
}
