package app.chat4

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.scaffold.MainScaffoldScope
import app.scaffold.renderTopBar
import app.topbar.TopBarConfig
import app.ui.components2.showNoConnectionState
import be.facq.pro.R
import kotlinx.coroutines.launch

/**
 * The maintenance screen (the UI half of MaintenanceUtilsKt.kt, whose other half copies library
 * functions that cannot compile as source): the maintenance title and description with a close
 * button; close and back finish the activity, and the view is tracked as "disconnected".
 */
@Composable
fun MainScaffoldScope.MaintenanceRoute(navController: NavController) {
    // This route must be hosted directly in an Activity, otherwise the cast throws.
    val context = LocalContext.current as Activity

    // Back closes the activity instead of returning to a previous screen.
    BackHandler(enabled = true, onBack = { context.finish() })

    ScreenNavigation("disconnected", null)

    val scope = rememberCoroutineScope()

    MaintenanceDialog(
        onClose = { scope.launch { context.finish() } },
        paddingValues = paddingValues
    )
}

@Composable
fun MaintenanceDialog(
    onClose: () -> Unit,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = paddingValues.calculateBottomPadding())
            .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        renderTopBar(TopBarConfig(null, null))

        showNoConnectionState(
            onClose = onClose,
            title = stringResource(R.string.FacqPRO_NEW_MAINTENANCE_TITLE),
            description = stringResource(R.string.FacqPRO_NEW_MAINTENANCE_DESCRIPTION),
            closeButtonLabel = stringResource(R.string.FacqPRO_NEW_COMMON_CLOSE),
        )
    }
}
