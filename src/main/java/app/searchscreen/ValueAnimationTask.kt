package app.searchscreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.delay

/**
 * Animates [animatedValue] linearly to the value of [targetState] over 500 ms,
 * starting after a 100 ms delay.
 */
class ValueAnimationTask(
    private val isStarted: MutableState<Boolean>,
    private val animatedValue: MutableState<Dp>,
    private val targetState: MutableState<Dp>,
    private val isFinished: MutableState<Boolean>,
    private val isRunning: MutableState<Boolean>,
) {
    suspend fun run() {
        delay(100L)
        isStarted.value = true

        // Start and target are captured once, so changing targetState mid-run does not redirect
        // it.
        val startValue = animatedValue.value.value
        val targetValue = targetState.value.value

        val startTime = System.currentTimeMillis()
        val durationMillis = 500

        while (System.currentTimeMillis() - startTime < durationMillis) {
            // The fraction stays in [0, 1). For example, 250 ms into a move from 0 to 100 gives
            // 50.
            val elapsed = (System.currentTimeMillis() - startTime).toFloat() / durationMillis
            animatedValue.value = Dp(lerp(startValue, targetValue, elapsed))
            delay(16L) // ~60fps update loop
        }

        // Clamp to target at the end
        animatedValue.value = Dp(targetValue)
        // If the run is cancelled before this point, isFinished and isRunning stay unchanged.
        isFinished.value = true
        isRunning.value = false
    }
}
