package startup

import androidx.lifecycle.ViewModel
import io.uad.template.domain.repository.language.LanguageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The splash's view model: the app language, and whether the splash may hand on. */
class SplashViewModel(val languageRepository: LanguageRepository) : ViewModel() {
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    fun connect() {
        _connected.value = true
    }

    fun updateLanguage(language: String) = languageRepository.updateLanguage(language)
}
