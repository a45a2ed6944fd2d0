package model

import io.uad.template.domain.entity.home.ComponentEntity

/**
 * What the onboarding screen draws: its pages (the home content's onboarding slides) and the text
 * shown over them (the onboarding title; blank shows none).
 */
data class OnboardingState(
    val pages: List<ComponentEntity> = emptyList(),
    val message: String = "",
)
