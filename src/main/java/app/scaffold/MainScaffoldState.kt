/*
 * Holds state shared across the main scaffold: a navigation bar visibility flag that starts true,
 * the snackbar host, changeTab and the top navigation controller.
 */
package app.scaffold

import androidx.navigation.NavHostController
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class MainScaffoldState(
    val showNavigationBar: MutableState<Boolean> = mutableStateOf(true),
    val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    val changeTab: ChangeTab,
    val topNavController: NavHostController
)
