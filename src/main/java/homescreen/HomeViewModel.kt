package homescreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph
import app.dispatch3.HomeDataLoader
import app.onboarding.OnBoardingViewModel
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import io.uad.template.domain.entity.home.ComponentEntity
import io.uad.template.presentation.screens.onboarding.OnBoardingScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.HomeData
import model.toHomeData
import state.HomeUiState

/** A dialog the home screen shows over its content. */
sealed interface HomePopup {
    /** The signed-in user's session was refused: confirming goes back to sign-in. */
    data object SessionExpired : HomePopup

    /** A refresh failed while older content is on screen. */
    data object LoadFailed : HomePopup
}

/**
 * State of the home screen: the content system's home page for a visitor or a signed-in user
 * (loaded again when the user signs in or out, or the language changes), the onboarding pages not
 * yet seen, the dialog to show and the navigation the screen has to run.
 */
class HomeViewModel(
    private val signer: SignedRequestSigner,
    private val settings: AppSettings2,
    private val cms: HttpClient,
    onBoarding: OnBoardingViewModel,
) : ViewModel() {

    /** True while a user is signed in (the session holds a connected user id). */
    val isConnected: StateFlow<Boolean> = signer.connectedUidFlow
        .map { !it.isNullOrEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, !signer.connectedUidFlow.value.isNullOrEmpty())

    private val state = MutableStateFlow<HomeUiState<HomeData>>(HomeUiState.Loading)
    val uiState: StateFlow<HomeUiState<HomeData>> = state.asStateFlow()

    private val popup = MutableStateFlow<HomePopup?>(null)
    val popupState: StateFlow<HomePopup?> = popup.asStateFlow()

    // Whether the onboarding pages were seen, once for visitors and once for signed-in users.
    private val onboardingShown = onBoarding.alreadyShownFlow
    private val onboardingShownNotConnected = onBoarding.alreadyShownNotConnectedFlow

    // Set by observeEvents once the screen's navigation graph is known to hold the onboarding.
    private val onboardingReachable = MutableStateFlow(false)

    /**
     * The onboarding pages of the loaded content while they have not been seen for the current
     * connection state, else null.
     */
    val onboardingPages: StateFlow<List<ComponentEntity>?> = combine(
        state, isConnected, onboardingShown, onboardingShownNotConnected, onboardingReachable,
    ) { ui, connected, shown, shownNotConnected, reachable ->
        val pages = (ui as? HomeUiState.Initial)?.data?.slides.orEmpty()
        val seen = if (connected) shown else shownNotConnected
        if (reachable && !seen && pages.isNotEmpty()) pages else null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val events = Channel<Any>(Channel.BUFFERED)
    private val pending = MutableStateFlow<String?>(null)
    private val loadLock = Mutex()

    // The connection state and language of the content on screen, null before the first load.
    private var loadedFor: Pair<Boolean, String>? = null

    init {
        viewModelScope.launch { load(force = true) }
        // A sign-in, a sign-out or another language loads the matching content.
        viewModelScope.launch { isConnected.collect { refresh() } }
        viewModelScope.launch { settings.currentLocale.collect { refresh() } }
    }

    /** Loads the home content again if the user signed in or out, or the language changed, since the last load. */
    suspend fun refresh() = load(force = false)

    private suspend fun load(force: Boolean) = loadLock.withLock {
        val connected = isConnected.value
        val locale = settings.currentLocale.value
        if (!force && loadedFor == connected to locale) return@withLock
        // Kept before the call, so a failure is not tried again by every refresh of the same state.
        loadedFor = connected to locale
        if (state.value !is HomeUiState.Initial) state.value = HomeUiState.Loading
        try {
            val data = HomeDataLoader(locale, connected).load(cms).toHomeData()
            state.value = if (data.isEmpty) HomeUiState.Empty else HomeUiState.Initial(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseException) {
            if (connected && e.response.status == HttpStatusCode.Unauthorized) {
                popup.value = HomePopup.SessionExpired
            } else {
                failed()
            }
        } catch (e: Exception) {
            failed()
        }
    }

    // Content already on screen stays, with a dialog; with nothing on screen the screen shows it has no connection.
    private fun failed() {
        if (state.value is HomeUiState.Initial) popup.value = HomePopup.LoadFailed else state.value = HomeUiState.NoConnection
    }

    /** The user answered the dialog: confirming an expired session goes back to sign-in, signed out. */
    fun onPopupResult(confirmed: Boolean) {
        val shown = popup.value
        popup.value = null
        if (confirmed && shown == HomePopup.SessionExpired) {
            events.trySend(SignInScreenArgs(finishToHome = true, disconnect = true))
        }
    }

    fun dismissPopup() {
        popup.value = null
    }

    /** Keeps a link to open once a user is signed in (links into the account need a session). */
    fun openWhenConnected(link: String) {
        pending.value = link
    }

    /** The link waiting for a signed-in user, handed out once: null when there is none or nobody is signed in. */
    fun pendingLink(): String? {
        if (!isConnected.value) return null
        val link = pending.value ?: return null
        pending.value = null
        return link
    }

    /** Runs the navigation this view model asks for on [navController], until the screen leaves. */
    suspend fun observeEvents(navController: NavController) {
        onboardingReachable.value = navController.graph.holds { it.hasRoute<OnBoardingScreenArgs>() }
        events.receiveAsFlow().collect { route -> navController.navigate(route) }
    }

    private fun NavGraph.holds(match: (NavDestination) -> Boolean): Boolean =
        any { match(it) || (it is NavGraph && it.holds(match)) }
}
