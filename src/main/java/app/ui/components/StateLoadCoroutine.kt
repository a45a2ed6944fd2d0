/*
 * Runs the login screen's suspend actions on LoginViewModel state, reading the three input fields
 * and writing the outcome to title and isBusy.
 */
package app.ui.components

import app.errors.AppError
import app.errors.SyncSuccess
import topbar.UiStatus
import topbar.toUiState

class StateLoadCoroutine(
    private val viewModel: LoginViewModel,
) {

    suspend fun fetchUser() {
        viewModel.userFetcher.fetchUser()
    }

    /**
     * isBusy is set here and stays true after a success; only an AppError result clears it.
     */
    suspend fun login() {
        viewModel.isBusy.value = true
        val email = viewModel.firstField.value
        val password = viewModel.secondField.value
        val code = viewModel.thirdField.value
        val result = viewModel.loader.login(email, password, code)
        if (result is SyncSuccess) {
            viewModel.title.value = UiStatus.Success(true)
        }
        if (result is AppError) {
            viewModel.title.value = result.toUiState()
            viewModel.isBusy.value = false
        }
    }
}
