package extra

import app.session.SignedRequestSigner
import app.signin2.ClientHolder
import homescreen.HomeViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The home screen's view model, loading its content from the "cms" client, and the session signer
 * it reads the signed-in user from (signing requests through the "extranet" client).
 */
val homeDefinitions = module {
    single { SignedRequestSigner(ClientHolder(get(named("extranet"))), get()) }
    viewModel { HomeViewModel(get(), get(), get(named("cms"))) }
}
