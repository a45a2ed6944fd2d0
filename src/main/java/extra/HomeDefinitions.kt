package extra

import app.config.AppConfig
import app.onboarding.OnBoardingViewModel
import app.onboarding.data.OnBoardingRepository
import homescreen.HomeViewModel
import onboarding.OnboardingViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The home screen's view model, loading its content from the "cms" client; the onboarding's, and
 * the one holder of the onboarding's "already shown" flags that both read.
 */
val homeDefinitions = module {
    viewModel { HomeViewModel(get(), get(), get(named("cms")), get()) }
    single { OnBoardingViewModel(OnBoardingRepository(get(named("cms"))), AppConfig()) }
    viewModel { OnboardingViewModel(get(), get(), get(), get(named("cms"))) }
}
