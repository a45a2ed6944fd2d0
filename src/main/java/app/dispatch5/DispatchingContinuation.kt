/*
 * Runs one of several suspending jobs for a RefreshViewModel, chosen by kind: refreshing whenever
 * login state or selection changes, loading items into the UI state, sending a sign-in navigation
 * event, or checking the session. Kind 0 suspends for as long as the combined flows keep running,
 * so it needs a long-lived coroutine. Any kind other than 0, 1 or 2 runs the session check, which
 * starts kind 2 in a new coroutine on the view model's scope when the check reports an
 * unauthorized error.
 */
package app.dispatch5

import androidx.lifecycle.viewModelScope
import app.cards.CardsPage
import app.cards.ui.ContentState
import app.cards.ui.EmptyState
import app.cards.ui.toErrorState
import app.errors.AppError
import app.errors.Success
import app.errors.UnAuthorizedError
import app.session.currentUserId
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DispatchingContinuation(
    val viewModel: RefreshViewModel,
    val kind: Int,
) {
    suspend fun dispatch() {
        when (kind) {
            // collectLatest restarts the block for each new login and selection pair; the pair
            // itself is unused, and only the fact that an input emitted matters.
            0 -> combine(viewModel.session.isLoggedIn, viewModel.selection.selectedId) { isLoggedIn, selectedId ->
                isLoggedIn to selectedId
            }.collectLatest { viewModel.refresh() }

            1 -> {
                val uiState = viewModel.uiState
                val loadItems = viewModel.loadItems
                val isLoggedIn = viewModel.session.isLoggedIn.value
                val selectedId = viewModel.selection.selectedId.state.value
                // Loads using login and selection values read once just before the call.
                val result = loadItems.repository.load(selectedId, isLoggedIn)
                // Errors become an error state and Success becomes content, while any other result
                // shows the empty state.
                if (result is AppError) {
                    uiState.value = toErrorState(result)
                } else if (result is Success) {
                    val items = viewModel.items
                    val data = result.data
                    uiState.value = ContentState(data)
                    // The cast throws if the success data is not a CardsPage.
                    val page = data as CardsPage
                    // An empty page stores null rather than an empty list.
                    if (page.items.isNotEmpty()) {
                        items.value = page.items
                    } else {
                        items.value = null
                    }
                } else {
                    uiState.value = EmptyState
                }
            }

            2 -> viewModel.navigationEvents.send(SignInScreenArgs(true, false))
            else -> {
                val result = viewModel.checkSession.repository.check(currentUserId())
                // An expired session sends the user back to sign-in
                if (result is AppError && result is UnAuthorizedError) {
                    // Launching separately lets this check finish without waiting for the
                    // navigation event to be sent.
                    viewModel.viewModelScope.launch {
                        DispatchingContinuation(viewModel, 2).dispatch()
                    }
                }
            }
        }
    }
}
