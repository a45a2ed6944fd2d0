package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The label of a row in a menu list (the Services entries). */
val Typography.listItemLabel: TextStyle
    get() = bodyLarge.copy(fontWeight = FontWeight.Medium)
