package extra

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import scanner.ScannerViewModel
import app.searchscreen.SearchScreenState
import app.signin.AddressesViewModel

/** The search helper's screens: the product scanner's view model (search and addresses read the settings and the session). */
val searchDefinitions = module {
    viewModel { ScannerViewModel(get(), get()) }
    viewModel { SearchScreenState(get(), get()) }
    viewModel { AddressesViewModel(get(), get()) }
}
