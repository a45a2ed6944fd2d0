// Stands in for the Stream Chat Compose UI kit's avatar theming (not served), under the names the tree's
// user avatar row (app/chat4/UserListKt.kt) and member row (g1/d3_2.kt) read: the theme's avatar shape,
// the avatar initials' text style and the component that draws a user's avatar.
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.getstream.chat.android.compose.ui.theme.DefaultColors

/** The avatars' shapes (app/chat4/UserListKt.kt's UserAvatarRow). */
class AvatarShapes(val avatar: Shape)

/** The avatars' text styles: the initials shown when a user has no image. */
class AvatarTextStyles(val avatarInitials: TextStyle)

/** Draws one user's avatar: the image when there is one, else the initials on the theme's accent colour. */
open class AvatarRenderer {
  @Composable
  open fun Avatar(
    initialsOffset: DpOffset,
    modifier: Modifier,
    imageUrl: String,
    initials: String,
    placeholder: Painter?,
    shape: Shape,
    contentDescription: String?,
    textStyle: TextStyle,
  ) {
    if (imageUrl.isNotEmpty()) {
      AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier.clip(shape), placeholder = placeholder)
    } else {
      Box(modifier.clip(shape).background(DefaultColors.primaryAccent), contentAlignment = Alignment.Center) {
        Text(initials, Modifier.offset(initialsOffset.x, initialsOffset.y), color = Color.White, style = textStyle)
      }
    }
  }
}

val LocalShapes = staticCompositionLocalOf { AvatarShapes(avatar = CircleShape) }

val LocalTextStyles = staticCompositionLocalOf {
  AvatarTextStyles(avatarInitials = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold))
}

val LocalAvatarRenderer = staticCompositionLocalOf { AvatarRenderer() }
