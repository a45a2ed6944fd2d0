package extra

import app.repository.UserRepository
import app.signin2.ClientHolder
import app.user.UserCardSyncer
import mycard.MyCardViewModel
import services.ServicesBridge
import ui.book.CatalogueViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The card, catalogue and services screens' definitions. */
val cardsDefinitions = module {
    // The purchased card is an "extranet" call.
    single<UserRepository> { UserCardSyncer(ClientHolder(get(named("extranet")))) }
    viewModel { MyCardViewModel(get(), get()) }
    viewModel { ServicesBridge() }
    viewModel { CatalogueViewModel(androidContext()) }
}
