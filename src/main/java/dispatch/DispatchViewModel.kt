package dispatch

import app.chat.ui.RequestBuilder
import app.onboarding.OnBoardingViewModel
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import connectivity.ConnectivityMonitor
import session.SessionCache
import viewmodels.BaseViewModel

/** The dispatch view model, keeping the settings, the onboarding source, the connectivity monitor and the session cache. */
class DispatchViewModel(
    signer: SignedRequestSigner,
    val settings: AppSettings2,
    val onBoarding: OnBoardingViewModel,
    val connectivity: ConnectivityMonitor,
    val sessionCache: SessionCache,
    requestBuilder: RequestBuilder,
) : BaseViewModel(requestBuilder, signer)
