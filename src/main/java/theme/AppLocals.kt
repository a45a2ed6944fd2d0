package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The text, surface and accent colours the app's cards, dialogs and headers use. */
class AppColorTokens(
    val textColor: Color,
    val textSecondary: Color,
    val surfaceColor: Color,
    val accent: Color,
)

/** The app's colours, taken from the Material colour scheme that AppTheme sets. */
object LocalAppColors {
    val current: AppColorTokens
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.run {
            AppColorTokens(onSurface, onSurfaceVariant, surface, primary)
        }
}

/** The caption and label text styles of the app's headers and badges. */
class AppTypographyTokens(val caption: TextStyle, val label: TextStyle)

/** The app's text styles, taken from the Material typography that AppTheme sets. */
object LocalAppTypography {
    val current: AppTypographyTokens
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography.run { AppTypographyTokens(bodySmall, labelMedium) }
}
