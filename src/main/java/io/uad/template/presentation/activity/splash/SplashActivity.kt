/*
 * Shows the launch splash, applies the stored theme mode as the night mode and starts the splash
 * view model's connection. The system splash stays on screen while isFirstLaunch is true. A
 * coroutine clears that flag two seconds later, and the exit animation then runs. Locale changes
 * resolve to a Belgian French or Dutch locale, which goes to the view model and LocaleHelper as in
 * the main activity. When no first locale is present, the resolved locale is also set as the
 * application locale list.
 */
package io.uad.template.presentation.activity.splash

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.core.animation.doOnEnd
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import appsetup.LocaleHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import startup.SplashViewModel
import theming.SplashContent
import theming.ThemeViewModel
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    private val viewModel: SplashViewModel by viewModel()
    /**
     * Polled by the splash keep-on-screen condition and set to false once, two seconds after
     * onCreate.
     */
    private var isFirstLaunch: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        installSplashScreen().apply {
            setKeepOnScreenCondition { isFirstLaunch }
            setOnExitAnimationListener {
                // Both axes shrink the icon from 0.4 to 0 over 500 ms, and the overshoot
                // interpolator swings past the end value before settling.
                val zoomX = ObjectAnimator.ofFloat(it.iconView, View.SCALE_X, 0.4f, 0.0f).apply {
                    interpolator = OvershootInterpolator()
                    duration = 500L
                }
                val zoomY = ObjectAnimator.ofFloat(it.iconView, View.SCALE_Y, 0.4f, 0.0f).apply {
                    interpolator = OvershootInterpolator()
                    duration = 500L
                }
                // Both animators share the same duration, so the splash view is removed when the X
                // animation ends.
                zoomX.doOnEnd { _ -> it.remove() }
                zoomX.start()
                zoomY.start()
            }
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val themeViewModel: ThemeViewModel by viewModel()
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        setContent {
            renderSplash(isFirstLaunch)
        }
        // The stored mode is read once here. API 31 and later set it through UiModeManager, and
        // older versions use AppCompatDelegate's default night mode.
        when (themeViewModel.themeRepository.themeMode.value) {
            ThemeMode.LIGHT -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO) else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.DARK -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES) else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeMode.DEVICE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO) else AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // Launched in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before the two seconds pass.
        lifecycleScope.launch {
            delay(2.seconds)
            isFirstLaunch = false
        }
        viewModel.connect()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val locales = newConfig.locales
        // Falls back to French (Belgium) unless a French or Dutch locale is configured
        var currentLocale = Locale.Builder().setLanguage("fr").setRegion("BE").build()
        // Uses the same rule as the main activity: the first French or Dutch entry with region BE,
        // otherwise fr-BE.
        for (i in 0..<locales.size()) {
            val locale = locales[i]
            if (locale?.language == "fr" || locale?.language == "nl") {
                currentLocale = Locale.Builder().setLanguage(locale.language).setRegion("BE").build()
                break
            }
        }
        // The language code and the full LocaleHelper locale are each compared separately, and
        // each is written only when it differs.
        if (viewModel.languageRepository.language.value != currentLocale.language)
            viewModel.updateLanguage(currentLocale.language)
        if (LocaleHelper.getLocale() != currentLocale)
            LocaleHelper.setLocale(currentLocale)
        // Without any configured locale, apply the resolved one app-wide instead
        if (locales[0] == null)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(currentLocale))
        // The superclass runs last, after the language, LocaleHelper and possibly the application
        // locales have been updated.
        super.onConfigurationChanged(newConfig)
    }

    @Composable
    private fun renderSplash(firstLaunch: Boolean) {
        // Remembered, so the same controller survives recompositions of the splash content.
        val navController = rememberNavController()
        // SplashContent receives false and null, and the splash navigation gets the first-launch
        // value read when the content was set.
        SplashContent(false, null) {
            SplashNavigation(navController, firstLaunch)
        }
    }
}
