package theming

import androidx.lifecycle.ViewModel
import io.uad.template.domain.repository.theme.ThemeRepository

/** Gives the screens the stored theme mode (light, dark or the device's). */
class ThemeViewModel(val themeRepository: ThemeRepository) : ViewModel()
