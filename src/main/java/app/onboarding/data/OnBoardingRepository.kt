package app.onboarding.data

import app.dispatch3.HomeDataLoader
import app.onboarding.model.OnBoardingPayload
import io.ktor.client.HttpClient
import io.uad.template.data.model.home.toComponentEntity

/** Where the onboarding comes from: the onboarding title and slides of the "cms" client's home content. */
class OnBoardingRepository(private val cms: HttpClient) {

    /** The onboarding of the home content in language variant for a visitor or a signed-in user; null without a language. */
    suspend fun fetchOnBoarding(variant: String?, connected: Boolean): OnBoardingPayload? {
        val content = HomeDataLoader(variant ?: return null, connected).load(cms).content
        return OnBoardingPayload(content.onboardingTitle, content.onboardingSlides.map { it.toComponentEntity().imageUrl })
    }
}
