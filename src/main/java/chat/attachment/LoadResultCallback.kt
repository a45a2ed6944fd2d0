package chat.attachment

import androidx.media3.common.PlaybackException as h0_2
import androidx.media3.common.Player.Listener as l0_2

class LoadResultCallback(
    val onLoadingChange: (Boolean) -> Unit,
    val onError: (h0_2) -> Unit
) : l0_2 {
    /**
     * State 2 reports loading true; every other state reports false.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        val callback = onLoadingChange
        if (playbackState == 2) {
            callback(true)
            return
        }
        callback(false)
    }

    override fun onPlayerError(error: h0_2) {
        onError(error)
    }
}
