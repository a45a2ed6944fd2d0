package app.lambda

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.settings3.AppSettings2
import appsetup.LocaleHelper
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import io.uad.template.presentation.screens.main.HomeTabArgs

/**
 * The language-choice screen's view model: "continue" stores the chosen language and marks the
 * choice as made, so the question is not asked again, applies the language to the app and goes
 * on to the home tab, leaving the language screen off the back stack.
 */
class SplashController(
    private val settings: AppSettings2,
) : ViewModel() {

    fun onLaunchApp(ctx: Context, navController: NavController, trad: ChooseLocaleScreenTrad) {
        val locale = trad.currentLocale
        // Stored as the bare language code ("fr" or "nl"), the form CurrentLocale defaults to.
        settings.currentLocale.setValue(locale.language)
        settings.localeIsChosed.setValue(true)
        LocaleHelper.setLocale(locale)
        // Only a real change of the app locales recreates the activities.
        if (AppCompatDelegate.getApplicationLocales().get(0) != locale) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        }
        navController.navigate(HomeTabArgs) {
            popUpTo(ChooseLocaleScreenArgs) { inclusive = true }
            launchSingleTop = true
        }
    }
}
