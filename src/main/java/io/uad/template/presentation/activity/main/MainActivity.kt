/*
 * Hosts the main Compose navigation inside the app theme and keeps the app language in step with
 * the device locales. LocaleHelper wraps the base context before onCreate runs. The configuration
 * callback and the locale callback both reduce the device locale list to a Belgian French or Dutch
 * locale. Each then passes that locale to the view model's language and to LocaleHelper, but only
 * where the value differs.
 */
package io.uad.template.presentation.activity.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import androidx.navigation.compose.rememberNavController
import app.navigation.Navigation
import appsetup.LocaleHelper
import main.AppViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import java.util.Locale

class MainActivity : AppCompatActivity() {
    /**
     * Resolved through Koin; its language repository and updateLanguage are what both locale
     * callbacks below update.
     */
    private val appViewModel: AppViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                Navigation(rememberNavController())
            }
        }
    }

    /**
     * Runs before onCreate, so resources load with the locale that LocaleHelper wraps in.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val locales = newConfig.locales
        // Falls back to French (Belgium) unless a French or Dutch locale is configured
        var currentLocale = Locale.Builder().setLanguage("fr").setRegion("BE").build()
        // The first French or Dutch entry in priority order wins and keeps its language with
        // region BE; for example [de-DE, nl-NL] gives nl-BE, while [en-US] leaves fr-BE.
        for (i in 0..<locales.size()) {
            val locale = locales[i]
            if (locale?.language == "fr" || locale?.language == "nl") {
                currentLocale = Locale.Builder().setLanguage(locale.language).setRegion("BE").build()
                break
            }
        }
        // The repository holds only a language code while LocaleHelper holds a full locale, so
        // each is compared and updated on its own, and a write is skipped when nothing changed.
        if (appViewModel.languageRepository.language.value != currentLocale.language)
            appViewModel.updateLanguage(currentLocale.language)
        if (LocaleHelper.getLocale() != currentLocale)
            LocaleHelper.setLocale(currentLocale)
    }

    /**
     * Resolves the locale the same way as onConfigurationChanged, using the list this callback
     * receives.
     */
    override fun onLocalesChanged(locales: LocaleListCompat) {
        // Falls back to French (Belgium) unless a French or Dutch locale is configured
        var currentLocale = Locale.Builder().setLanguage("fr").setRegion("BE").build()
        for (i in 0..<locales.size()) {
            val locale = locales[i]
            if (locale?.language == "fr" || locale?.language == "nl") {
                currentLocale = Locale.Builder().setLanguage(locale.language).setRegion("BE").build()
                break
            }
        }
        if (appViewModel.languageRepository.language.value != currentLocale.language)
            appViewModel.updateLanguage(currentLocale.language)
        if (LocaleHelper.getLocale() != currentLocale)
            LocaleHelper.setLocale(currentLocale)
    }
}
