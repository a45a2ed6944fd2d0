package core

import androidx.compose.ui.graphics.Color

/** The colours of a progress bar: the filled part and the track behind it. */
class BarStyle(val color: Color, val trackColor: Color)
