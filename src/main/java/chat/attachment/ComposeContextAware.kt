package chat.attachment

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import app.chat4.createPlayerView

/** Makes the player view showing [player] (kind 1). */
class ComposeContextAware(private val player: Player, val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = createPlayerView(context, player)
}
