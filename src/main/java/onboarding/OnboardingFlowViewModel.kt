package onboarding

import app.chat.ui.RequestBuilder
import app.onboarding.OnBoardingViewModel
import app.session.SignedRequestSigner
import viewmodels.BaseViewModel

/** The onboarding flow's view model, keeping the onboarding content source. */
class OnboardingFlowViewModel(
    signer: SignedRequestSigner,
    requestBuilder: RequestBuilder,
    val onBoarding: OnBoardingViewModel,
) : BaseViewModel(requestBuilder, signer)
