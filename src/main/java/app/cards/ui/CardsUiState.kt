package app.cards.ui

import app.errors.AppError

/** What the cards screen shows: the loaded content, nothing to show, or the error a load ended with. */
sealed interface CardsUiState

/** Nothing loaded yet. */
data object LoadingState : CardsUiState

data class ContentState(val data: Any?) : CardsUiState

data object EmptyState : CardsUiState

data class ErrorState(val message: String) : CardsUiState

/** The state showing [error]'s message. */
fun toErrorState(error: AppError): CardsUiState = ErrorState(error.message)
