package app.animation

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.chat4.buildPlayer

/**
 * The video player's effect (kind 2): builds a player for [context] reporting loading to
 * [onLoading] and errors to [onPlaybackError], keeps it in [player], and releases it on dispose.
 */
class SwitchLambda(
    private val context: Context,
    private val onLoading: (Boolean) -> Unit,
    private val onPlaybackError: (PlaybackException) -> Unit,
    private val player: MutableState<Player?>,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val built = buildPlayer(context, onLoading, onPlaybackError)
        player.value = built
        return scope.onDispose {
            built.release()
            player.value = null
        }
    }
}
