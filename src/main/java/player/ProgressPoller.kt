/*
 * Polls the session position every 50 ms while the coroutine is active, reports a Progress for
 * trackIndex, and calls finish once the position reaches the duration. Between polls, lastPosition
 * holds the last raw reading and stallCount holds the running estimate.
 */
package player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun CoroutineScope.pollProgress(
    owner: PlaybackHost,
    lastPosition: AtomicInteger,
    stallCount: AtomicInteger,
    trackIndex: Int,
) = with(owner) {
    val machine = session
    while (isActive) {
        val currentPosition = machine.position()
        // While the reported position stays the same, advance the estimate by the poll interval.
        val finalPosition = if (currentPosition > 0 && currentPosition == lastPosition.get()) {
            // If the position stays at 1000, this poll gives 1050 and the next gives 1100. A
            // position of 0 is never advanced.
            stallCount.addAndGet(50)
        } else currentPosition.also { stallCount.set(it) }.let { currentPosition }
        val duration = machine.config().x().toInt()
        val progress = Progress(
            fraction = finalPosition / duration.toFloat(),
            position = finalPosition,
            durationMs = duration,
        )
        reportProgress(trackIndex, progress)
        // The raw reading is stored, not the estimate, so a stall is still detected on the next
        // poll.
        lastPosition.set(currentPosition)
        // If the duration is 0, this check passes on the first poll.
        if (finalPosition >= duration) {
            logger().i { "[pollProgress] #3; finalPosition($finalPosition) >= durationMs($duration)" }
            finish(trackIndex)
            break
        }
        delay(50L)
    }
}
