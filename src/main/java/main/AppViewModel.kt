package main

import androidx.lifecycle.ViewModel
import io.uad.template.domain.repository.language.LanguageRepository

/** The main activity's view model: keeps the app language in step with the system's. */
class AppViewModel(val languageRepository: LanguageRepository) : ViewModel() {
    fun updateLanguage(language: String) = languageRepository.updateLanguage(language)
}
