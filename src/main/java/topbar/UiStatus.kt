package topbar

import app.errors.AppError

/**
 * Where a screen's request stands: nothing sent yet, answered with data, or failed with the
 * error's message.
 */
sealed class UiStatus {
    data object Initial : UiStatus()

    data class Success(val data: Any?) : UiStatus()

    data class Failure(val message: String) : UiStatus()

    companion object {
        @JvmField
        val INITIAL: UiStatus = Initial
    }
}

/** A failed request as the screen shows it. */
fun AppError.toUiState(): UiStatus = UiStatus.Failure(message)
