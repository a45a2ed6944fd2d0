package app.signin

import androidx.lifecycle.ViewModel
import app.chat.ui.RequestBuilder
import app.session.SessionCookieCleaner
import app.settings3.AppSettings2
import kotlinx.coroutines.flow.StateFlow

/** View model of the points-of-sale screen: the connected user and the page's URLs for that user. */
class AddressesViewModel(private val requestBuilder: RequestBuilder, private val settings: AppSettings2) : ViewModel() {
    /** The connected user's id, null while nobody is signed in. */
    val state: StateFlow<String?> = SessionCookieCleaner.connectedUidKey

    /** The points-of-sale page (as its deep link names it) for the user, in the app's language. */
    fun pageUrl(): String = requestBuilder.buildPageUrl(settings.currentLocale.value, state.value.orEmpty(), "points-of-sale", emptyMap())

    /** The connect URL that signs the user in on the site again; null while nobody is signed in. */
    fun connectUrl(): String? = state.value?.let { requestBuilder.buildExtranetUrl(settings.currentLocale.value, it) }
}
