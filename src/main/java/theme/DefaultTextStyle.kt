package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The text style a plain text takes when none is given: the theme's body text, as Material's Text does. */
fun defaultTextStyle(typography: Typography): TextStyle = typography.body1
