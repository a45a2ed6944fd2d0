package app.webviewscreen

import android.net.Uri
import shared.backendUrl

/**
 * The web pages the app opens for the signed-in user. Extranet pages go through intro.aspx, which
 * signs the user in on the site from the uid (plus the app name and OS) and then shows the page
 * named by redirectUrl; the brand site has one page per language.
 */
object WebUrls {
    const val EXTRANET_HOST = "extranet.store.example"
    const val BRAND_HOST = "store.example"

    /** Header that carries the connected user's id on a signed page request. */
    const val CONNECTED_USER_HEADER = "connectedUID"

    fun extranetIntro(lang: String, uid: String?, redirectUrl: String? = null): String =
        Uri.parse(backendUrl(EXTRANET_HOST, "intro.aspx")).buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("uid", uid.orEmpty())
            .appendQueryParameter("appname", "ACMEAPP")
            .appendQueryParameter("osname", "ANDROID")
            .apply { if (redirectUrl != null) appendQueryParameter("redirectUrl", redirectUrl) }
            .build().toString()

    /** The brand site's professionals page: French for "fr", Dutch for any other language. */
    fun brandSite(lang: String, uid: String?): String =
        Uri.parse(backendUrl(BRAND_HOST, if (lang == "fr") "fr/professionnels" else "nl/professionals")).buildUpon()
            .appendQueryParameter("uid", uid.orEmpty())
            .build().toString()
}
