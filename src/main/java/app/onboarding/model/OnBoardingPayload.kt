package app.onboarding.model

/** An onboarding as loaded: its title and the pictures of its pages. */
data class OnBoardingPayload(val name: String, val items: List<String?>)
