// Stands in for pieces of the Stream Chat Compose UI kit's theme (not served), under the names the
// tree's chat modifiers (app/chat/support/ModifierUtils.kt) read them by: ComponentPadding and ComponentSize
// (a component's padding and size) and the theme's colour local, with the overlay colour its progress
// overlay draws behind the spinner; and the icon/text colours and title style its composer's action header
// (app/chat4/ComposerComponents.kt) reads, and the members list's maximum height (app/chat4/MemberComponents.kt).
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import io.getstream.chat.android.compose.ui.theme.DefaultColors
import io.getstream.chat.android.compose.ui.theme.DefaultDimens
import io.getstream.chat.android.compose.ui.theme.DefaultTypography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class ComponentPadding(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)

data class ComponentSize(val width: Dp, val height: Dp)

data class ChatColors(val overlay: Color)

/** Half-transparent black, as the kit's overlay. */
val LocalColors = staticCompositionLocalOf { ChatColors(overlay = Color(0x80000000)) }

/** The kit's icon and text colours, as its composer's action header (app/chat4/ComposerComponents.kt) reads them. */
data class ComposerColors(val iconColor: Color, val textColor: Color)

val LocalChatColors = staticCompositionLocalOf { ComposerColors(iconColor = DefaultColors.textLowEmphasis, textColor = DefaultColors.textHighEmphasis) }

/** The kit's title style, as its composer's action header reads it. */
data class ComposerTypography(val titleStyle: TextStyle)

val LocalChatTypography = staticCompositionLocalOf { ComposerTypography(titleStyle = DefaultTypography.title3Bold) }

/** The kit's suggestion-list height cap, as its members sheet reads it. */
data class ChatDimens(val listMaxHeight: Dp)

val LocalChatDimens = staticCompositionLocalOf { ChatDimens(listMaxHeight = DefaultDimens.suggestionListMaxHeight) }
