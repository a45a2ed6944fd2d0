package defaults

import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import viewmodels.BaseViewModel

/** The view model di/DefinitionFactory falls back to: the URL builder and the session signer of every screen. */
class DefaultViewModel(requestBuilder: RequestBuilder, signer: SignedRequestSigner) :
    BaseViewModel(requestBuilder, signer)
