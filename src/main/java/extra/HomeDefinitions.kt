package extra

import homescreen.HomeViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The home screen's view model, loading its content from the "cms" client. */
val homeDefinitions = module {
    viewModel { HomeViewModel(get(), get(), get(named("cms"))) }
}
