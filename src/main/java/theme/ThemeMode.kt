package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import io.uad.template.domain.repository.theme.ThemeRepository

/** The theme the screens are drawn in: always light, always dark, or the system's choice. */
enum class ThemeMode {
    Light,
    Dark,
    System,
}

/** The stored mode as the screens see it; DEVICE follows the system. */
fun ThemeRepository.ThemeMode.toThemeMode(): ThemeMode =
    when (this) {
        ThemeRepository.ThemeMode.LIGHT -> ThemeMode.Light
        ThemeRepository.ThemeMode.DARK -> ThemeMode.Dark
        ThemeRepository.ThemeMode.DEVICE -> ThemeMode.System
    }

/** Provided by AppTheme; outside it the system's choice applies. */
val LocalThemeMode = staticCompositionLocalOf { ThemeMode.System }

/** The theme mode AppTheme is currently drawing with. */
@Composable
fun currentThemeMode(): ThemeMode = LocalThemeMode.current
