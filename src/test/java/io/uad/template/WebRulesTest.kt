package io.uad.template

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A link followed in a web page (the main frame, by the user). */
fun linkTo(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * The app's rules in its web pages (deliveries of a signed-in user): the page title in the top bar,
 * PDFs through the viewer, the payment link opens the payment page, other schemes to other apps, a /login redirect refreshes the session
 * with the connect URL, the maintenance page opens the Maintenance screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebRulesTest : LauncherTest() {

    @Test
    fun theWebPagesFollowTheAppsRules() {
        val backend = app.start()
        compose.signIn()
        compose.tap("Livraisons")
        compose.awaitUntil { app.webView() != null }
        val view = app.webView()!!
        val web = shadowOf(view)
        fun follow(url: String) = compose.runOnIdle { web.webViewClient.shouldOverrideUrlLoading(view, linkTo(url)) }

        compose.runOnIdle { web.webChromeClient.onReceivedTitle(view, "Tournées du jour") }
        compose.onNodeWithText("Tournées du jour").assertIsDisplayed()

        follow("${backend.baseUrl}/docs/tarifs.pdf")
        assertEquals("https://docs.google.com/gview?embedded=true&url=${backend.baseUrl}/docs/tarifs.pdf", web.lastLoadedUrl)

        assertTrue(follow("tel:+3221234567"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("tel:+3221234567", shadowOf(app).nextStartedActivity.dataString)

        compose.runOnIdle { web.webViewClient.onPageStarted(view, "${backend.baseUrl}/intro.aspx?lang=fr", null) }
        assertTrue(follow("${backend.baseUrl}/login"))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("intro.aspx") && web.lastLoadedUrl.contains("uid=${backend.sessions.single().uid}"))

        assertTrue(follow("facqpro://payment"))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("redirectUrl=addin_mollie_payment"))

        follow("${backend.baseUrl}/maintenance.html")
        compose.waitForIdle()
        compose.onNodeWithText("Maintenance").assertIsDisplayed()
    }
}
