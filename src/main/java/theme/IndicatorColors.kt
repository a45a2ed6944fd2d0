package theme

import androidx.compose.ui.graphics.Color

/** Dot of the page shown in a pager's step indicator. */
val IndicatorActiveColor: Color = Color(0xFFFFFFFF)

/** Dots of the other pages in a pager's step indicator. */
val IndicatorInactiveColor: Color = Color(0x80FFFFFF)
