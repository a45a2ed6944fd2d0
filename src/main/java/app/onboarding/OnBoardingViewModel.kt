package app.onboarding

import app.common.onFailure
import app.config.AppConfig
import app.network.result.ApiResult
import app.network.safeApiCall
import app.onboarding.data.OnBoardingRepository
import app.onboarding.model.OnBoardingPayload
import app.storage.CacheStores
import app.storage.PersistedValue
import kotlinx.serialization.builtins.serializer

class OnBoardingViewModel(val repository: OnBoardingRepository, config: AppConfig) {

    /**
     * Flag indicating if the on boarding has already been shown to the user.
     */
    val alreadyShownFlow = PersistedValue(CacheStores.getPrimary(), "onBoardingAlreadyShown", false, Boolean.serializer())
    /**
     * Separate persisted flag for the not-connected on boarding; both flags read false until a
     * value has been stored.
     */
    val alreadyShownNotConnectedFlow = PersistedValue(CacheStores.getPrimary(), "onBoardingAlreadyShownNotConnected", false, Boolean.serializer())

    /**
     * Name and items of the last loaded on boarding, empty when nothing was loaded.
     */
    var uiState: Pair<String, List<String?>> = Pair("", emptyList())
        private set

    /**
     * Loads the on boarding content and updates [uiState].
     */
    suspend fun refreshState(variant: String?, connected: Boolean): ApiResult<OnBoardingPayload?> {
        val response = repository.safeApiCall(repository) { fetchOnBoarding(variant, connected) }
        // The state is reset on failure before the payload check, and the same result is what the
        // caller receives.
        val result = response.onFailure { uiState = Pair("", emptyList()) }
        // A non-Success result or a Success with null data leaves payload null, so uiState ends as
        // ("", empty list).
        val payload = (result as? ApiResult.Success<OnBoardingPayload?>)?.data
        // Keep the loaded name and items, or fall back to an empty state
        uiState = if (payload != null) Pair(payload.name, payload.items) else Pair("", emptyList())
        return result
    }

}
