package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The space between a screen's edges and its content. */
val AppTheme.horizontalPadding: Dp
    get() = 24.dp

/** The colour of links: the brand green on light screens, a lighter green on dark ones. */
fun AppTheme.linkColor(colorScheme: ColorScheme): Color =
    if (colorScheme.background.luminance() < 0.5f) Color(0xFF4CC3A5) else Color(0xFF009475)
