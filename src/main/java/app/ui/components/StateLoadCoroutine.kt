package app.ui.components

import app.errors.SyncResult
import app.ui.state.UiState
import app.ui.state.toUiState

class StateLoadCoroutine(
    private val viewModel: LoginViewModel,
) {

    suspend fun fetchUser() {
        viewModel.userFetcher.fetchUser()
    }

    suspend fun login() {
        // Loading is raised before the request and only the Failure branch lowers it, so after
        // Success it stays true.
        viewModel.loadingState.value = true
        // All three fields are read once, before the request.
        val email = viewModel.emailState.value
        val password = viewModel.passwordState.value
        val code = viewModel.codeState.value
        val result = viewModel.loginUseCase.repository.login(email, password, code)
        if (result is SyncResult.Success) {
            viewModel.uiState.value = UiState.Success(true)
        }
        if (result is SyncResult.Failure) {
            viewModel.uiState.value = result.toUiState()
            viewModel.loadingState.value = false
        }
    }
}
