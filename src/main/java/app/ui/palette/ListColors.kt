package app.ui.palette

import androidx.compose.ui.graphics.Color

/** The colours of a list: its container and the content drawn on it. */
class ListColors(val container: Color, val content: Color)
