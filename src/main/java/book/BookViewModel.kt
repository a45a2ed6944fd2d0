package book

import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import viewmodels.BaseViewModel

/** The book screen's view model: the URL builder and the session signer of every screen. */
class BookViewModel(requestBuilder: RequestBuilder, signer: SignedRequestSigner) :
    BaseViewModel(requestBuilder, signer)
