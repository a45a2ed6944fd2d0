/*
 * Declares a Koin module of singletons, each built once on first lookup and then shared, with
 * constructor arguments resolved by type from the graph.
 */
package common

import app.settings3.AppSettings2
import io.uad.template.domain.repository.language.LanguageRepository
import app.session.SignedRequestSigner
import app.signin2.ClientHolder
import app.sync2.StringsSync
import net.valsarex.ConnectionHolder
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The app settings and the repositories built on them. */
object CommonModule {
    val module = module {
        // Takes the client registered under the "extranet" qualifier, not an unqualified one.
        single { ConnectionHolder(get(named("extranet"))) }
        single { AppSettings2(get()) }
        single { LanguageRepository(get()) }
        single { StringsSync(get()) }
        single { SignedRequestSigner(ClientHolder(get(named("extranet"))), get()) }
    }
}
