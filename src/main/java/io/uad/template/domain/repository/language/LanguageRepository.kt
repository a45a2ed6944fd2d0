package io.uad.template.domain.repository.language

import app.settings3.AppSettings2
import kotlinx.coroutines.flow.StateFlow

/** The app language ("fr" or "nl"), stored in the settings as CurrentLocale. */
class LanguageRepository(private val settings: AppSettings2) {
    @Suppress("UNCHECKED_CAST")
    val language: StateFlow<String> = settings.currentLocale as StateFlow<String>

    fun updateLanguage(language: String) {
        settings.currentLocale.setValue(language)
    }
}
