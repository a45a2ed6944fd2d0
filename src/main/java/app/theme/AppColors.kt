package app.theme

import androidx.compose.ui.graphics.Color

/** The brand colours of the catalogue books. */
object AppColors {
    val green = Color(0xFF2E8B57)
    val red = Color(0xFFC62828)
    val outline = Color(0xFFFFFFFF)
}
