package designsystem

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** The app's text styles built on the Material typography of the theme. */
object AppTypography {
    /** Links: the body style, medium weight and underlined. */
    fun linkStyle(typography: Typography): TextStyle =
        typography.bodyMedium.copy(fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
}
