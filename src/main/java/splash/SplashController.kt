package splash

import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import sync.StringsFetcher
import viewmodels.BaseViewModel

/** The splash's view model, keeping the app settings and the sync controller. */
class SplashController(
    signer: SignedRequestSigner,
    requestBuilder: RequestBuilder,
    val settings: AppSettings2,
    val syncController: StringsFetcher,
) : BaseViewModel(requestBuilder, signer)
