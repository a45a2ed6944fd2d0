package shared

import app.settings4.ThemeSettings
import io.uad.template.domain.repository.theme.ThemeRepository
import org.koin.dsl.module

/** The singletons shared by the screens (the list is MessageListLambda's case 23). */
object SharedModule {
    val module = module {
        single<ThemeRepository> { get<ThemeSettings>() }
        single { ThemeSettings() }
    }
}
