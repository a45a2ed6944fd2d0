package navigation

import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import viewmodels.BaseViewModel

/** The navigation's view model, keeping the app settings. */
class NavigationViewModel(
    signer: SignedRequestSigner,
    val settings: AppSettings2,
    requestBuilder: RequestBuilder,
) : BaseViewModel(requestBuilder, signer)
