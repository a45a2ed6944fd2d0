package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The theme's background surfaces: surface0 under surface1 (ThemedBackground draws both). */
data class ThemeSurfaces(val surface0: Color, val surface1: Color)

/** The surfaces in effect; outside a theme that sets them, the light ones. */
val ThemeLocal = staticCompositionLocalOf { ThemeSurfaces(surface0 = Color(0xFFDBDDE1), surface1 = Color(0xFFFFFFFF)) }
