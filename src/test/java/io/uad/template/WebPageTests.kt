package io.uad.template

import android.webkit.WebResourceError
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The web pages a signed-in user opens from the tabs and the Services menu, and the no-data
 * screen; one class each (one JVM per test class).
 */
abstract class WebPageTest : LauncherTest() {

    /** Signs in, opens the page (a tab or a Services entry) and returns the URL loaded and the user's id. */
    protected fun open(tab: String, entry: String? = null): Pair<String, String> {
        val backend = app.start()
        compose.signIn()
        // The tab label can appear more than once, so the first match is used. Its OnClick action
        // is invoked directly rather than through touch input.
        compose.onAllNodesWithText(tab).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Lets the tab's screen settle before a Services entry is looked up on it.
        compose.waitForIdle()
        entry?.let { compose.tap(it) }
        // Waits until a WebView exists and its shadow has recorded a load; before that, the
        // lastLoadedUrl read on the next line is null.
        compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // single() fails the test unless the sign-in opened exactly one session, so the uid
        // returned here is unambiguous.
        return shadowOf(app.webView()).lastLoadedUrl to backend.sessions.single().uid
    }
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveriesPageTest : WebPageTest() {
    @Test
    fun theDeliveriesPageIsSignedForTheUser() {
        val (url, uid) = open("Livraisons")
        assertTrue(url, url.contains("redirectUrl=business_roadmap_trucks") && url.contains("uid=$uid"))
        // The uid also travels as the connectedUID header of the load, which the shadow records
        // along with the URL.
        assertEquals(uid, shadowOf(app.webView()).lastAdditionalHttpHeaders["connectedUID"])
    }
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EshopPageTest : WebPageTest() {
    @Test
    fun theEshopOpensWithTheUsersToken() {
        val (url, uid) = open("Services", "E-shop")
        assertTrue(url, url.contains("intro.aspx") && url.contains("token=$uid"))
    }
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointsOfSalePageTest : WebPageTest() {
    @Test
    fun thePointsOfSalePageCarriesTheUsersId() {
        val (url, uid) = open("Services", "Points de vente")
        assertTrue(url, url.contains("points-of-sale") && url.contains("uid=$uid"))
    }
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrandSitePageTest : WebPageTest() {
    @Test
    fun theBrandSiteOpensInTheAppsLanguage() {
        // The fr-rBE locale set on the class is expected to put /fr/ into the brand site's path.
        val (url, uid) = open("Services", "Site web")
        assertTrue(url, url.contains("/fr/professionnels") && url.contains("uid=$uid"))
    }
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoDataTest : WebPageTest() {
    @Test
    fun aPageThatFailsShowsNoDataAndRetryLoadsItAgain() {
        val (url, _) = open("Livraisons")
        val view = app.webView()!!
        val client = shadowOf(view).webViewClient
        // A host-lookup failure, the kind a WebView reports when the server's name cannot be
        // resolved.
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host not found"
        }
        // Delivers the error and then the page-finished callback on the UI thread once Compose is
        // idle, in the order a failing WebView reports them.
        compose.runOnIdle {
            client.onReceivedError(view, linkTo(url), error)
            client.onPageFinished(view, url)
        }
        compose.waitForIdle()
        compose.onNodeWithText("Une erreur est survenue. Veuillez réessayer.").assertIsDisplayed()
        compose.tap("Fermer")
        // Compares by identity, so the wait ends only when a different WebView instance has
        // replaced the failed one.
        compose.awaitUntil { app.webView().let { it != null && it !== view } }
        // The replacement is expected to load the same URL that failed.
        assertEquals(url, shadowOf(app.webView()).lastLoadedUrl)
    }
}
