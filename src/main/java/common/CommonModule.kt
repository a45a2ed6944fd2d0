package common

import app.data.Repository
import app.settings3.AppSettings2
import io.uad.template.domain.repository.language.LanguageRepository
import org.koin.dsl.module

/** The app settings and the repositories built on them. */
object CommonModule {
    val module = module {
        single { Repository() }
        single { AppSettings2(get()) }
        single { LanguageRepository(get()) }
    }
}
