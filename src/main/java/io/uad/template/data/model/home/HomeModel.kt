/*
 * Defines the JSON shape of the home screen: one content object holding titles and three component
 * lists, all of which use one Component type.
 */
package io.uad.template.data.model.home

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class HomeModel(
    val content: Content,
) {
    @Serializable
    data class Content(
        val topTitle: String,
        val slides: List<Component>,
        val intertitle: String,
        val buttonList: List<Component>,
        val onboardingTitle: String,
        val onboardingSlides: List<Component>
    ) {
        /**
         * JsonNames lets onboarding slides, which use other keys for title and image, decode into
         * this same type, and url falls back to null when it is absent.
         */
        @Serializable
        data class Component(
            @JsonNames("onboardingSlideTitle")
            val title: String,
            @JsonNames("onboardingSlideImage", "picto")
            val image: Image,
            val url: String? = null
        ) {
            @Serializable
            data class Image(
                val url: String,
            )
        }
    }
}
