package theme

import app.storage.PersistedValue
import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode

/**
 * Holds the theme-mode setting (di/DefinitionFactory sets it from ThemeSettings when it builds one).
 */
class ThemeHolder {
    lateinit var themeMode: PersistedValue<ThemeMode>
}
