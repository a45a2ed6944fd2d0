package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import be.facq.pro.R
import homescreen.HomePopup
import model.HomeData
import state.HomeUiState

/**
 * The home screen's dialog, shown while the screen is resumed: an expired session offers to log in
 * again (reported as true; closing reports false), a failed refresh says so over the older content
 * that stays on screen. Tapping outside dismisses it. The navigation the answer leads to is run by
 * the view model's events, not here.
 */
@Composable
fun HomeDialogs(
    lifecycleState: Lifecycle.State,
    popup: () -> HomePopup?,
    onResult: (Boolean) -> Unit,
    navController: NavController,
    uiState: () -> HomeUiState<HomeData>,
    onDismiss: () -> Unit,
) {
    if (!lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) return
    val shown = popup() ?: return
    val title = (uiState() as? HomeUiState.Initial)?.data?.title.orEmpty()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title.ifBlank { null }?.let { { Text(it) } },
        text = { Text(stringResource(R.string.FacqPRO_NEW_GENERIC_ERROR)) },
        confirmButton = {
            when (shown) {
                HomePopup.SessionExpired -> TextButton(onClick = { onResult(true) }) {
                    Text(stringResource(R.string.FacqPRO_NEW_COMMON_LOG_IN))
                }
                // Nothing to confirm: closing keeps the older content.
                HomePopup.LoadFailed -> TextButton(onClick = { onResult(false) }) {
                    Text(stringResource(R.string.FacqPRO_NEW_COMMON_CLOSE))
                }
            }
        },
        dismissButton = if (shown == HomePopup.SessionExpired) {
            {
                TextButton(onClick = { onResult(false) }) {
                    Text(stringResource(R.string.FacqPRO_NEW_COMMON_CLOSE))
                }
            }
        } else {
            null
        },
    )
}

/** Content drawn over the whole home screen, centred. */
@Composable
fun HomeOverlay(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content()
    }
}
