// Stands in for three pieces of the Stream Chat Compose UI kit's theme (not served), under the names the
// tree's chat modifiers (app/chat/support/ModifierUtils.kt) read them by: ComponentPadding and ComponentSize
// (a component's padding and size) and the theme's colour local, with the overlay colour its progress
// overlay draws behind the spinner.
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class ComponentPadding(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp)

data class ComponentSize(val width: Dp, val height: Dp)

data class ChatColors(val overlay: Color)

/** Half-transparent black, as the kit's overlay. */
val LocalColors = staticCompositionLocalOf { ChatColors(overlay = Color(0x80000000)) }
