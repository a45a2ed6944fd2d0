package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.scaffold.MainScaffoldScope
import app.settings.SettingsScreens
import be.facq.pro.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import screen.ScreenScope
import settingsscreen.SettingsViewModel

/**
 * The settings destination: the settings screen inside the scaffold's padding. The web pages its
 * links ask for are opened on the tab's host, and the result of a save is shown as a snackbar.
 */
@Composable
fun SettingsContent(deps: MainScaffoldScope, host: NavHostController) {
    val viewModel: SettingsViewModel = koinViewModel()
    val savedText = stringResource(R.string.FacqPRO_NEW_SETTINGS_SAVED)
    LaunchedEffect(viewModel) {
        launch { viewModel.webPages.collect { host.navigate(it) } }
        viewModel.messages.collect { deps.showSnackbar(it ?: savedText) }
    }
    with(SettingsScreens) {
        ScreenScope(deps.paddingValues).SettingsScreen(host, Modifier.padding(deps.paddingValues), viewModel)
    }
}
