package chattheme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the chat-styled lists: hairline dividers and primary text. */
data class ChatColors(
    val divider: Color,
    val textPrimary: Color,
)

/** The chat colours in effect; outside a chat theme, the light ones. */
val LocalChatColors = staticCompositionLocalOf {
    ChatColors(divider = Color(0xFFDBDDE1), textPrimary = Color(0xFF000000))
}
