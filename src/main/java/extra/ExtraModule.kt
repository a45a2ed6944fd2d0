/*
 * Builds one Koin module that pulls in the feature definition modules and adds the activity-level
 * view models.
 */
package extra

import main.AppViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import startup.SplashViewModel
import theming.ThemeViewModel

/** The view models of the activities. */
object ExtraModule {
    val module = module {
        // includes merges these modules, so loading this one module loads all eight.
        includes(homeDefinitions, searchDefinitions, settingsDefinitions, cardsDefinitions, webDefinitions, localeDefinitions, signInDefinitions, chatDefinitions)
        viewModel { SplashViewModel(get(), get()) }
        viewModel { ThemeViewModel(get()) }
        viewModel { AppViewModel(get()) }
    }
}
