package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The visitor's home: content from the backend; a tile and a carousel card each open their page in
 * the web view and log the click under their source with the link as target.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest : LauncherTest() {

    @Test
    fun aTileAndACarouselCardOpenTheirPagesInTheWebView() {
        app.start()
        compose.tap("Continuer")
        compose.onNodeWithText("Devenez client / Word klant").assertIsDisplayed()
        listOf(
            Triple("Points de vente / Verkooppunten", "home_tile_click", "https://store.example/stores"),
            Triple("Devenez client / Word klant", "home_carousel_click", "https://www.store.example/app/join"),
        ).forEach { (text, source, url) ->
            compose.tap(text)
            compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } == url }
            assertEquals(url, shadowOf(app.webView()).lastLoadedUrl)
            val event = FirebaseAnalytics.getInstance(app.current!!).events.last { it.name == source }
            assertEquals(url, event.params!!.getString("target"))
            (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
        }
    }
}
