package theme

import androidx.compose.ui.unit.dp

/** The padding around the blocks of a content screen (card details, barcode). */
val DefaultPadding = 16.dp
