package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import theming.ThemeViewModel

/**
 * The app's design-system theme. It follows the stored theme mode (light, dark or the device's),
 * gives the screens the matching Material colour scheme and provides the mode through
 * currentThemeMode().
 */
object AppTheme {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        val themeViewModel = koinViewModel<ThemeViewModel>()
        val storedMode by themeViewModel.themeRepository.themeMode.collectAsStateWithLifecycle()
        val themeMode = storedMode.toThemeMode()
        val darkTheme = when (themeMode) {
            ThemeMode.Light -> false
            ThemeMode.Dark -> true
            ThemeMode.System -> isSystemInDarkTheme()
        }
        CompositionLocalProvider(LocalThemeMode provides themeMode) {
            MaterialTheme(
                colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
                content = content,
            )
        }
    }
}
