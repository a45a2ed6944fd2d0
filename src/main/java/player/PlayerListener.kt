/*
 * Turns player callbacks into PlayerSession state: the playing flag switches between STARTED and
 * PAUSED, playback codes drive PREPARING, PREPARED and PLAYBACK_COMPLETED with their callbacks,
 * and an error sets ERROR and passes error.X to onError.
 */
package player

import o7.h0_2
import o7.l0_2
import session.PlayerSession

internal class PlayerListener(
    private val machine: PlayerSession,
) : l0_2 {
    override fun F(isPlaying: Boolean) {
        if (isPlaying && machine.state != PlayerState.STARTED) {
            machine.state = PlayerState.STARTED
        } else if (!isPlaying && machine.state == PlayerState.STARTED) {
            // A stop does not become PAUSED while config().z() returns 4, the same code that i
            // treats as ended.
            if (machine.config().z() != 4) machine.state = PlayerState.PAUSED
        }
    }

    // Playback state codes: 2 = buffering, 3 = ready, 4 = ended.
    override fun i(state: Int) {
        when (state) {
            // Buffering changes the state only during preparation, so buffering later in playback
            // keeps the current state.
            2 -> if (machine.preparing) machine.state = PlayerState.PREPARING
            3 -> {
                // Clearing preparing makes PREPARED and onPrepared happen once per preparation,
                // not on every later ready report.
                if (machine.preparing) {
                    machine.preparing = false
                    machine.state = PlayerState.PREPARED
                    machine.onPrepared?.invoke()
                }
            }

            4 -> {
                machine.state = PlayerState.PLAYBACK_COMPLETED
                machine.onCompleted?.invoke()
            }
        }
    }

    override fun k(error: h0_2) {
        machine.state = PlayerState.ERROR
        machine.onError?.invoke(error.X)
    }
}
