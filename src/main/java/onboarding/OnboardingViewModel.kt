package onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch3.HomeDataLoader
import app.onboarding.OnBoardingViewModel
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import io.ktor.client.HttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import model.OnboardingState
import model.toHomeData

/**
 * The onboarding pages for a visitor or a signed-in user: the onboarding slides of the home
 * content in the app language. Leaving them (skip, or next on the last page) marks them seen for
 * that connection state in [onBoarding]'s flags, which the home screen reads.
 */
class OnboardingViewModel(
    signer: SignedRequestSigner,
    settings: AppSettings2,
    private val onBoarding: OnBoardingViewModel,
    cms: HttpClient,
) : ViewModel() {

    /** The screen's state: [content] holds the pages and their title. */
    class UiState(val content: OnboardingState)

    var uiState by mutableStateOf(UiState(OnboardingState()))
        private set

    private val connected = !signer.connectedUidFlow.value.isNullOrEmpty()

    init {
        viewModelScope.launch {
            try {
                val data = HomeDataLoader(settings.currentLocale.value, connected).load(cms).toHomeData()
                uiState = UiState(OnboardingState(data.slides, data.caption))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // No pages: the screen can still be left with Skip.
            }
        }
    }

    /** The onboarding was gone through or skipped: not shown again for this connection state. */
    fun onNextStep() {
        val shown = if (connected) onBoarding.alreadyShownFlow else onBoarding.alreadyShownNotConnectedFlow
        shown.setValue(true)
    }
}
