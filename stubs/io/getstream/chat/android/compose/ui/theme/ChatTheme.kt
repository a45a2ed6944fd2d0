// Stands in for the Stream Chat Compose UI kit's ChatTheme (io.getstream:stream-chat-android-compose,
// not served here): the colours, dimensions and typography the app's suggestion list reads, and the
// composer's input field theme the app's composer reads; the poll options list's row height, shape and title style;
// the message preview's formatter, avatar, user presence, channel item paddings and body style (ChatThemeParts2.kt).
// Its composition locals (ChatThemeLocals) as the kit's video player (app/chat4/PlayerScreens.kt) reads them.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import app.presence.UserPresence
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class StreamColors(val textHighEmphasis: Color, val textLowEmphasis: Color, val primaryAccent: Color, val borders: Color = Color(0xFFDBDDE1))

data class ComposerInputFieldTheme(val borderShape: Shape, val backgroundColor: Color, val textStyle: TextStyle, val cursorBrushColor: Color)

data class MessageComposerTheme(val inputField: ComposerInputFieldTheme)

data class StreamDimens(val suggestionListMaxHeight: Dp, val suggestionListPadding: Dp, val pollOptionInputHeight: Dp = 56.dp,
    val channelItemVerticalPadding: Dp = 12.dp, val channelItemHorizontalPadding: Dp = 8.dp, val channelAvatarSize: Dp = 40.dp)

data class StreamTypography(val bodyBold: TextStyle, val title3Bold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val body: TextStyle = TextStyle(fontSize = 14.sp))

data class StreamShapes(val pollOptionInput: Shape)

/** The kit's default colours, dimensions and typography (also read by stubs/theme/ChatThemeParts.kt). */
internal val DefaultColors = StreamColors(textHighEmphasis = Color(0xFF000000), textLowEmphasis = Color(0xFF7A7A7A), primaryAccent = Color(0xFF005FFF))
internal val DefaultDimens = StreamDimens(suggestionListMaxHeight = 256.dp, suggestionListPadding = 8.dp)
internal val DefaultTypography = StreamTypography(bodyBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold))

private val LocalColors = staticCompositionLocalOf { DefaultColors }
private val LocalDimens = staticCompositionLocalOf { DefaultDimens }
private val LocalTypography = staticCompositionLocalOf { DefaultTypography }
private val LocalShapes = staticCompositionLocalOf { StreamShapes(pollOptionInput = RoundedCornerShape(12.dp)) }
private val LocalMessageComposerTheme = staticCompositionLocalOf {
    MessageComposerTheme(ComposerInputFieldTheme(RoundedCornerShape(24.dp), Color.White, TextStyle(fontSize = 16.sp, color = Color.Black), Color(0xFF005FFF)))
}

/** The theme's composition locals, as the kit's video player (app/chat4/PlayerScreens.kt) reads them. */
object ChatThemeLocals {
    val LocalValues get() = io.getstream.chat.android.compose.ui.theme.LocalDimens
    val LocalColors get() = io.getstream.chat.android.compose.ui.theme.LocalColors
    val LocalShapes get() = io.getstream.chat.android.compose.ui.theme.LocalShapes
    val LocalTypography get() = io.getstream.chat.android.compose.ui.theme.LocalTypography
}

object ChatTheme {
    val colors: StreamColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val dimens: StreamDimens
        @Composable @ReadOnlyComposable get() = LocalDimens.current
    val typography: StreamTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val shapes: StreamShapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
    val messageComposerTheme: MessageComposerTheme
        @Composable @ReadOnlyComposable get() = LocalMessageComposerTheme.current
    val messagePreviewFormatter: MessagePreviewFormatter
        @Composable @ReadOnlyComposable get() = MessagePreviewFormatter
    val componentFactory: ChatComponentFactory
        @Composable @ReadOnlyComposable get() = ChatComponentFactory
    val userPresence: UserPresence
        @Composable @ReadOnlyComposable get() = UserPresence()
}
