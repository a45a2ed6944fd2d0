package extra

import app.session.SignedRequestSigner
import app.signin2.ClientHolder
import app.ui.components.LoginViewModel
import chat.loading.UserFetcher
import loading.LoginStore
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The sign-in screen's view model, the sign-in repository and the signer, which sends the sign-in
 * through the "extranet" client. The view model also takes the RequestBuilder registered
 * elsewhere.
 */
val signInDefinitions = module {
    single { SignedRequestSigner(ClientHolder(get(named("extranet"))), get()) }
    single { LoginStore(get()) }
    single { UserFetcher() }
    viewModel { LoginViewModel(get(), get(), get(), get()) }
}
