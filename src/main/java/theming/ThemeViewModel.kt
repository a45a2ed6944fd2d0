package theming

import androidx.lifecycle.ViewModel
import app.settings4.ThemeSettings
import app.storage.PersistedValue
import io.uad.template.domain.repository.theme.ThemeRepository

/** Gives the screens the stored theme mode (light, dark or the device's). */
class ThemeViewModel(val themeRepository: ThemeRepository) : ViewModel() {
    /**
     * The stored theme mode for the settings screen to show and change. The app's theme
     * repository is ThemeSettings, whose stored value it is.
     */
    val preferences: PersistedValue<ThemeRepository.ThemeMode>
        get() = (themeRepository as ThemeSettings).themeModeSetting
}
