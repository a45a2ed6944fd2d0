package app.chat.style

import border.BorderStroke
import graphics.Color
import graphics.Shape
import layout.PaddingValues
import text.TextStyle

/**
 * Groups the text, background, border and padding settings for a quoted message; backgroundBorder
 * is null when no border is given.
 */
data class QuotedMessageStyle(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val backgroundShape: Shape,
    val backgroundBorder: BorderStroke?,
    val contentPadding: PaddingValues
)
