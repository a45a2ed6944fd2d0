package app.theme

import androidx.compose.ui.graphics.Color
import theme.IndicatorActiveColor
import theme.IndicatorInactiveColor

/** The brand colours of the catalogue books, and the page dots' colours (as on the home pager). */
object AppColors {
    val primary = IndicatorActiveColor
    val neutral = IndicatorInactiveColor
    val green = Color(0xFF2E8B57)
    val red = Color(0xFFC62828)
    val outline = Color(0xFFFFFFFF)
}
