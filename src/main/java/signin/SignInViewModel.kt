package signin

import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import viewmodels.BaseViewModel

/** The sign-in screen's view model: the URL builder and the session signer of every screen. */
class SignInViewModel(requestBuilder: RequestBuilder, signer: SignedRequestSigner) :
    BaseViewModel(requestBuilder, signer)
