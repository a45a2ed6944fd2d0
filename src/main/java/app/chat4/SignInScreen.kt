package app.chat4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.analytics.LocalAnalyticsTracker
import app.scaffold.MainScaffoldScope
import app.ui.components.ButtonInteraction
import app.ui.components.LoginActionHandler
import app.ui.components.LoginViewModel
import app.ui.components.PagerContent
import app.ui.components.StateLoadCoroutine
import app.ui.components.logPage
import app.ui.components2.TextFieldInteraction
import app.ui.widgets.ScreenContainer
import be.facq.pro.R
import io.uad.template.presentation.screens.main.HomeTabArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import topbar.UiStatus

/**
 * The sign-in screen: "Log in" and "Create account" tabs over a two-page pager. Log in sends the
 * login, password and client number to the backend; on success the session is stored (by the
 * signer) and the user goes back where they came from, or to home when the arguments ask for it.
 * A refused sign-in shows the backend's error in the snackbar. Opened with disconnect, the stored
 * session and cookies are cleared first. The bottom bar is hidden while the screen shows.
 */
@Composable
fun MainScaffoldScope.SignInScreen(
    navController: NavController,
    args: SignInScreenArgs,
    modifier: Modifier?,
) {
    val viewModel = koinViewModel<LoginViewModel>()
    val tracker = LocalAnalyticsTracker.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isBusy by viewModel.isBusy.collectAsStateWithLifecycle()
    val fieldsFilled by viewModel.theme.collectAsStateWithLifecycle()
    val status by viewModel.title.collectAsStateWithLifecycle()
    val loader = remember(viewModel) { StateLoadCoroutine(viewModel) }

    DisposableEffect(Unit) {
        mainScaffoldState.showNavigationBar.value = false
        onDispose { mainScaffoldState.showNavigationBar.value = true }
    }
    LaunchedEffect(Unit) {
        if (args.disconnect) loader.fetchUser()
    }
    LaunchedEffect(status) {
        when (val current = status) {
            is UiStatus.Success -> {
                tracker.log(AnalyticsEvent("login_connect_success", emptyList()))
                if (args.finishToHome || !navController.popBackStack()) navigateHome(navController)
            }
            is UiStatus.Failure -> {
                val message = current.message.ifEmpty { context.getString(R.string.FacqPRO_NEW_GENERIC_ERROR) }
                // Shown from the screen's scope: the reset below restarts this effect.
                scope.launch { showSnackbar(message) }
                // Back to the initial state, so the same error after a new try shows again.
                viewModel.title.value = UiStatus.INITIAL
            }
            UiStatus.Initial -> Unit
        }
    }

    fun field(state: androidx.compose.runtime.MutableState<String>) = TextFieldInteraction(
        getValue = { state.value },
        onChanged = { state.value = it as String },
        enabled = { !viewModel.isBusy.value },
    )
    val logIn = ButtonInteraction(
        onClick = {
            tracker.log(AnalyticsEvent("login_connect_click", emptyList()))
            scope.launch { loader.login() }
        },
        isEnabled = { fieldsFilled && !isBusy },
    )
    val skipLogin = ButtonInteraction(
        onClick = {
            viewModel.signer.skipOnboardingFlag.setValue(true)
            tracker.log(AnalyticsEvent("login_skip", emptyList()))
            navigateHome(navController)
        },
        isEnabled = { !isBusy },
    )
    val forgottenPassword = LoginActionHandler(tracker, navController, viewModel, 0)
    val deleteLogin = LoginActionHandler(tracker, navController, viewModel, 1)
    val signUp = LoginActionHandler(tracker, navController, viewModel, 2)

    val pagerState = rememberPagerState { 2 }
    DisposableEffect(pagerState.currentPage) {
        tracker.logPage(pagerState.currentPage)
        onDispose { }
    }
    ScreenContainer(
        modifier = (modifier ?: Modifier),
        onBack = { if (!navController.popBackStack()) navigateHome(navController) },
    ) {
        val titles = listOf(
            stringResource(R.string.FacqPRO_NEW_COMMON_LOG_IN),
            stringResource(R.string.FacqPRO_NEW_LOGIN_CREATE_ACCOUNT),
        )
        TabRow(selectedTabIndex = pagerState.currentPage) {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(title) },
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            PagerContent(
                page,
                field(viewModel.firstField),
                field(viewModel.secondField),
                field(viewModel.thirdField),
                logIn,
                skipLogin,
                { forgottenPassword.invoke() },
                ButtonInteraction(onClick = { deleteLogin.invoke() }, isEnabled = { !isBusy }),
                { signUp.invoke() },
                isBusy,
                { signUp.invoke() },
            )
        }
    }
}

/** Home, with the sign-in screen taken off the back stack. */
private fun navigateHome(navController: NavController) {
    navController.navigate(HomeTabArgs) {
        popUpTo<SignInScreenArgs> { inclusive = true }
        launchSingleTop = true
    }
}
