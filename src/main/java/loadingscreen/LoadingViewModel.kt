package loadingscreen

import androidx.lifecycle.ViewModel
import app.settings3.AppSettings2
import sync.StringsFetcher

/** The loading screen's view model, keeping the sync controller and the app settings. */
class LoadingViewModel(val syncController: StringsFetcher, val settings: AppSettings2) : ViewModel()
