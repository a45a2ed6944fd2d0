package app.dispatch5

import androidx.lifecycle.ViewModel
import app.cards.ui.CardsUiState
import app.cards.ui.LoadingState
import app.errors.DataResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A cards screen's model: the cards of the selected id are loaded for the signed-in state
 * ([refresh], again whenever either changes), the user's session is checked (an expired one goes
 * to sign-in through [navigationEvents]); app/dispatch5/DispatchingContinuation.kt runs each job.
 */
class RefreshViewModel(
    val session: SessionState,
    val selection: Selection,
    val loadItems: LoadItems,
    val checkSession: CheckSession,
) : ViewModel() {
    val uiState = MutableStateFlow<CardsUiState>(LoadingState)
    val items = MutableStateFlow<List<Any?>?>(null)
    val navigationEvents = Channel<Any>(Channel.BUFFERED)

    suspend fun refresh() = DispatchingContinuation(this, 1).dispatch()
}

/** Whether a user is signed in. */
class SessionState(val isLoggedIn: StateFlow<Boolean>)

/** The id the user selected ([selectedId], null: none). */
class Selection(val selectedId: SelectedId)

/** The selected id as a flow, with its current value in [state]. */
class SelectedId(val state: StateFlow<String?>) : Flow<String?> by state

/** Where the cards come from. */
class LoadItems(val repository: CardsRepository)

/** Where the session is checked. */
class CheckSession(val repository: SessionRepository)

interface CardsRepository {
    /** The cards page of [selectedId] for a signed-in user or a visitor ([isLoggedIn]). */
    suspend fun load(selectedId: String?, isLoggedIn: Boolean): DataResult
}

interface SessionRepository {
    /** Whether [userId]'s session is still valid (an UnAuthorizedError when it is not). */
    suspend fun check(userId: String?): DataResult
}
