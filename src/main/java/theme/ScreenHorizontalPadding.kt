package theme

import androidx.compose.ui.unit.dp

/** The start and end padding of full-width list rows. */
val ScreenHorizontalPadding = 16.dp
