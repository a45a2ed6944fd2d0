// Stands in for the Stream Chat Compose UI kit's theme colours and typography locals (not served), under
// the name the tree's waiting-for-network row (app/chat/support/WaitingScreenKt.kt) reads them by; its
// defaults are the kit's, as stubs/io/getstream/chat/android/compose/ui/theme/ChatTheme.kt has them.
package app.ui.components2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

data class ThemeColors(val textPrimary: Color, val accent: Color)

data class ThemeTypography(val body: TextStyle)

object ThemeLocals {
    val colors = staticCompositionLocalOf { ThemeColors(textPrimary = Color(0xFF000000), accent = Color(0xFF005FFF)) }
    val typography = staticCompositionLocalOf { ThemeTypography(body = TextStyle(fontSize = 14.sp)) }
}
