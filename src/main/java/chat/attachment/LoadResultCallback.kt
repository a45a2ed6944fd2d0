/*
 * Forwards Media3 player events: onLoadingChange gets true only while the playback state is 2
 * (Player.STATE_BUFFERING) and false for every other state, and onError receives each
 * PlaybackException unchanged.
 */
package chat.attachment

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player.Listener

class LoadResultCallback(
    val onLoadingChange: (Boolean) -> Unit,
    val onError: (PlaybackException) -> Unit
) : Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        val callback = onLoadingChange
        if (playbackState == 2) {
            callback(true)
            return
        }
        callback(false)
    }

    override fun onPlayerError(error: PlaybackException) {
        onError(error)
    }
}
