package extra

import app.chat.ui.RequestBuilder
import app.ui.components.LoginViewModel
import chat.loading.UserFetcher
import loading.LoginStore
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The sign-in screen's view model, the sign-in repository, the signer, which sends the sign-in
 * through the "extranet" client, and the builder of the portal page URLs.
 */
val signInDefinitions = module {
    single { RequestBuilder() }
    single { LoginStore(get()) }
    single { UserFetcher() }
    viewModel { LoginViewModel(get(), get(), get(), get()) }
}
