package state

/**
 * What the home screen shows: the content once loaded ([Initial]), or why there is none yet.
 */
sealed interface HomeUiState<out T> {
    /** The loaded content. */
    data class Initial<T>(val data: T) : HomeUiState<T>

    /** The content could not be fetched (no network, server unreachable or failing). */
    data object NoConnection : HomeUiState<Nothing>

    /** The first load is running. */
    data object Loading : HomeUiState<Nothing>

    /** The content system answered with nothing to show. */
    data object Empty : HomeUiState<Nothing>
}
