package common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import kotlinx.coroutines.flow.StateFlow
import navigation.NavArgs
import theme.DefaultPadding

/** What a screen's model is showing: loading, its content, a message instead, or signed out. */
sealed interface ScreenStatus {
    data object Loading : ScreenStatus
    data object Ready : ScreenStatus
    data class Message(@StringRes val title: Int, @StringRes val message: Int) : ScreenStatus
    data object SignedOut : ScreenStatus
}

/** The model a BaseScreen draws: its status, and a reload of its data. */
interface BaseScreenModel {
    val screenStatus: StateFlow<ScreenStatus>
    val isRefreshing: StateFlow<Boolean>
    fun refresh()
}

/**
 * The frame of a content screen: a spinner while the model first loads, the model's message
 * (title and text) when it has nothing to show, else [content]; pulling down reloads. When the
 * backend says the session is over, the screen ([args]) gives way to sign-in, opened with
 * disconnect so that the stored session and cookies are cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseScreen(
    viewModel: BaseScreenModel,
    navController: NavController,
    args: NavArgs,
    content: @Composable () -> Unit,
) {
    val status by viewModel.screenStatus.collectAsState()
    val refreshing by viewModel.isRefreshing.collectAsState()
    if (status == ScreenStatus.SignedOut) {
        LaunchedEffect(args) {
            navController.navigate(SignInScreenArgs(disconnect = true)) { popUpTo(args) { inclusive = true } }
        }
    }
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = viewModel::refresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        when (val current = status) {
            ScreenStatus.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is ScreenStatus.Message -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = stringResource(current.title),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = DefaultPadding).padding(top = 40.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = stringResource(current.message),
                    modifier = Modifier.fillMaxWidth().padding(DefaultPadding),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The content scrolls so the pull gesture reaches the refresh box.
            else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { content() }
        }
    }
}
