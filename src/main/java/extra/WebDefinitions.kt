package extra

import app.webviewscreen.WebviewViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The web screens: the generic web view, deliveries and the brand page share one view model. */
val webDefinitions = module {
    viewModel { WebviewViewModel(get(), get()) }
}
