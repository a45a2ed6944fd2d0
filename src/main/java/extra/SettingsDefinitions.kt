package extra

import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import settingsscreen.SettingsViewModel

/** The settings screen's view model; its contact calls go through the "extranet" client. */
val settingsDefinitions = module {
    viewModel { SettingsViewModel(get(), get(), get(named("extranet")), get()) }
}
