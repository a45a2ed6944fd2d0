package signinflow

import androidx.lifecycle.ViewModelStoreOwner
import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionCache
import viewmodels.BaseViewModel

/** The sign-in flow's view model, keeping the store owner, the session cache and its dispatcher. */
class SignInFlowViewModel(
    signer: SignedRequestSigner,
    val owner: ViewModelStoreOwner,
    requestBuilder: RequestBuilder,
    val sessionCache: SessionCache,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(requestBuilder, signer)
