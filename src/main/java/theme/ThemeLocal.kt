package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The surfaces a chat themed background draws: surface0 as the ring around the surface1 fill. */
data class ThemeSurfaces(val surface0: Color, val surface1: Color)

val ThemeLocal = staticCompositionLocalOf { ThemeSurfaces(surface0 = Color(0xFFDBDDE1), surface1 = Color.White) }
