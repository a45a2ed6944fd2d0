package startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync2.StringsSync
import appsetup.LocaleHelper
import io.uad.template.domain.repository.language.LanguageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The splash's view model: the app language, and the start-time connection to the backend, which
 * downloads newer translations into the string repository before the splash hands on.
 */
class SplashViewModel(
    val languageRepository: LanguageRepository,
    private val stringsSync: StringsSync,
) : ViewModel() {
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    fun connect() {
        viewModelScope.launch {
            stringsSync.syncStrings()?.let { strings ->
                LocaleHelper.stringRepository?.putStrings("fr", strings.fr)
                LocaleHelper.stringRepository?.putStrings("nl", strings.nl)
            }
            _connected.value = true
        }
    }

    fun updateLanguage(language: String) = languageRepository.updateLanguage(language)
}
