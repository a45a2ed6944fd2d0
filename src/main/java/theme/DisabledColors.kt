package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The grey of the label and lock icon of an entry that cannot be opened. */
val DisabledContentColor = Color(0xFF9E9E9E)

/** The tint of the icon of an entry that cannot be opened: the scheme's text colour, faded. */
val ColorScheme.disabledIcon: Color
    get() = onSurface.copy(alpha = 0.38f)
