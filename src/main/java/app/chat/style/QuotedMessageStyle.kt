/*
 * Groups the text style, background color, shape, optional border and content padding used to draw
 * a quoted message, as an immutable Compose data class.
 */
package app.chat.style

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

data class QuotedMessageStyle(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val backgroundShape: Shape,
    val backgroundBorder: BorderStroke?,
    val contentPadding: PaddingValues
)
