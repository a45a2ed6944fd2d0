package viewmodels

import androidx.lifecycle.ViewModel
import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import appsetup.LocaleHelper

/**
 * The base of the app's screen view models: each gets the URL builder for the portal and backend
 * pages and the session signer.
 */
open class BaseViewModel(
    val requestBuilder: RequestBuilder,
    val signer: SignedRequestSigner,
) : ViewModel() {

    /** The extranet URL that signs the connected user in on the site, or null when nobody is connected. */
    fun connectUrl(): String? = signer.connectedUidFlow.value?.let { uid -> requestBuilder.buildExtranetUrl(currentLanguage(), uid) }

    companion object {
        /** The language the app shows now, as a bare code ("fr" or "nl"). */
        @JvmStatic
        fun currentLanguage(): String = LocaleHelper.getLocale().language
    }
}
