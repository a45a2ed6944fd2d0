/*
 * Declares the Koin singletons: three HTTP clients, each qualified by name and bound to its own
 * backend base URL, and one ThemeSettings.
 */
package shared

import app.settings4.ThemeSettings
import io.uad.template.domain.repository.theme.ThemeRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The singletons shared by the screens (the list is MessageListLambda's case 23). */
object SharedModule {
    val module = module {
        single(named("extranet")) { backendClient(backendUrl("extranet.example", "api/portal/")) }
        single(named("cms")) { backendClient(backendUrl("cms.company.example")) }
        single(named("corpo")) { backendClient(backendUrl("api.company.example")) }
        // ThemeRepository resolves to the same ThemeSettings singleton, so both types share one
        // instance.
        single<ThemeRepository> { get<ThemeSettings>() }
        single { ThemeSettings() }
    }
}
