// Stands in for two pieces of the Stream Chat Compose UI kit's ChatTheme (not served): the message
// preview formatter (a message's title and preview text) and the component factory's user avatar,
// as app/chat4/MessagePreview.kt reads them.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import theme.LocalAvatarRenderer
import users.initials

/** A message's title (its sender's name) and preview (its text). */
object MessagePreviewFormatter {
    fun formatMessageTitle(message: Message): AnnotatedString = AnnotatedString(message.user.name)

    fun formatMessagePreview(message: Message, currentUser: User?): AnnotatedString = AnnotatedString(message.text)
}

/** The user's avatar, with a green dot at its top end when the online indicator is shown. */
object ChatComponentFactory {
    @Composable
    fun UserAvatar(modifier: Modifier, user: User, textStyle: TextStyle, showOnlineIndicator: Boolean) {
        Box(modifier) {
            LocalAvatarRenderer.current.Avatar(DpOffset(0.dp, 0.dp), Modifier.matchParentSize(), user.image, user.initials(), null, CircleShape, user.name, textStyle)
            if (showOnlineIndicator) {
                Box(Modifier.align(Alignment.TopEnd).size(12.dp).background(Color(0xFF20E070), CircleShape))
            }
        }
    }
}
