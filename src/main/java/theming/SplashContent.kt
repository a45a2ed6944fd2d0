package theming

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The theme around the splash-time screens: the given colours, else the light or dark scheme. */
@Composable
fun SplashContent(darkTheme: Boolean, colorScheme: ColorScheme?, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = colorScheme ?: if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}
