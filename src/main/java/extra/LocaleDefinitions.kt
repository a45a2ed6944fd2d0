package extra

import app.lambda.SplashController
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The view models of the language choice and sign-in screens. */
val localeDefinitions = module {
    viewModel { SplashController(get()) }
}
