package chat.attachment

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/** The play button's click (kind 1): hides the button ([buffering] false) and plays [player]. */
class PlayClick(private val player: Player, private val buffering: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        buffering.value = false
        player.play()
    }
}
