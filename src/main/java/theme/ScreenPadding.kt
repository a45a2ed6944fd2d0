package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Margin between a screen's content and the screen's edges, and between its blocks. */
val ScreenPadding: Dp = 16.dp
