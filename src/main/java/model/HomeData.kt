package model

import io.uad.template.data.model.home.HomeModel
import io.uad.template.data.model.home.toComponentEntity
import io.uad.template.domain.entity.home.ComponentEntity
import java.net.URI

/**
 * The home content as the screen draws it.
 *
 * @property title greeting shown under the logo
 * @property items cards of the carousel row
 * @property description text under the carousel
 * @property actions tiles of the action banner
 * @property slides pages of the pager, which are the onboarding pages as well
 * @property caption text drawn over the pager
 */
data class HomeData(
    val title: String,
    val items: List<ComponentEntity>,
    val description: String,
    val actions: List<ComponentEntity>,
    val slides: List<ComponentEntity>,
    val caption: String,
) {
    /** True when the content system gave nothing to draw. */
    val isEmpty: Boolean
        get() = title.isBlank() && items.isEmpty() && description.isBlank() && actions.isEmpty() && slides.isEmpty()
}

/** Hosts of the web store whose pages have an in-app version under the "app" path segment. */
private val storeHosts = setOf("staging.store.example", "www.store.example", "store.example")

/**
 * Links to the web store open its in-app version: "https://www.store.example/news/month" becomes
 * "https://www.store.example/app/news/month". Other links, and links already under "app", stay.
 */
fun appStoreLink(link: String): String {
    val uri = runCatching { URI(link) }.getOrNull() ?: return link
    if (uri.host !in storeHosts) return link
    val segments = uri.rawPath.orEmpty().split("/")
    // The path "/news/month" splits into "", "news" and "month": "app" goes after the empty first one.
    if (segments.size <= 1 || segments[1] == "app") return link
    val path = (listOf(segments.first(), "app") + segments.drop(1)).joinToString("/")
    return buildString {
        append(uri.scheme).append("://").append(uri.rawAuthority).append(path)
        uri.rawQuery?.let { append('?').append(it) }
        uri.rawFragment?.let { append('#').append(it) }
    }
}

/**
 * Maps the content system's home model: the top title greets, the slides are the carousel (store
 * links opening the in-app store), the intertitle heads the buttons' tiles, and the onboarding
 * pages with their title fill the pager.
 */
fun HomeModel.toHomeData(): HomeData = HomeData(
    title = content.topTitle,
    items = content.slides.map { slide ->
        val entity = slide.toComponentEntity()
        entity.copy(url = entity.url?.let(::appStoreLink))
    },
    description = content.intertitle,
    actions = content.buttonList.map { it.toComponentEntity() },
    slides = content.onboardingSlides.map { it.toComponentEntity() },
    caption = content.onboardingTitle,
)
