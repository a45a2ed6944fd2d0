package app.webviewscreen

import androidx.lifecycle.ViewModel
import app.chat.ui.RequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodedPath
import app.session.SessionCookieCleaner
import app.settings3.AppSettings2
import app.webview2.CookieSync
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the web screens: the connected user (null when nobody is signed in) and the
 * signed URLs of the pages opened for that user, in the chosen language.
 */
class WebviewViewModel(
    private val settings: AppSettings2,
    private val requestBuilder: RequestBuilder,
) : ViewModel() {

    /** The connected user's id, null while nobody is signed in. */
    val storage: StateFlow<String?> = SessionCookieCleaner.connectedUidKey

    private val lang: String
        get() = settings.currentLocale.value

    /**
     * The connect URL that signs the user in on the site again, refreshing its session cookies;
     * null while nobody is signed in.
     */
    fun reload(): String? = storage.value?.let { uid -> requestBuilder.buildExtranetUrl(lang, uid) }

    /** Opens the payment page in the web screen's WebView. */
    fun openIntent(holder: CookieSync) {
        holder.sync(paymentUrl())
    }

    /** The e-commerce shop: the extranet's start page for the connected user. */
    fun ecommerceUrl(): String = requestBuilder.buildExtranetUrl(lang, storage.value.orEmpty())

    /** The payment page (the Mollie payment add-in) for the connected user. */
    fun paymentUrl(): String = requestBuilder.buildPublicUrl(lang, storage.value.orEmpty())

    /** The deliveries of the day (the trucks' roadmap) for the connected user. */
    fun deliveriesUrl(): String = 
        requestBuilder.buildPageUrl(lang, storage.value.orEmpty(), "intro.aspx", mapOf("redirectUrl" to "business_roadmap_trucks"))

    /** The connected-user header sent with a signed page request. */
    fun connectedUserHeaders(): Map<String, String> = mapOf(CONNECTED_USER_HEADER to storage.value.orEmpty())

    /** The brand site for the chosen language. */
    fun brandUrl(): String = requestBuilder.buildLocationUrl(null) { builder ->
        // The professionals page in French for "fr", in Dutch for any other language.
        (builder as URLBuilder).encodedPath = if (lang == "fr") "fr/professionnels" else "nl/professionals"
        builder.encodedParameters.append("uid", storage.value.orEmpty().encodeURLParameter())
    }

    companion object {
        /** Header that carries the connected user's id on a signed page request. */
        const val CONNECTED_USER_HEADER = "connectedUID"
    }
}
