package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The visitor's home: content from the backend, and a tile that opens its page in the web view. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest : LauncherTest() {

    @Test
    fun aTileOpensItsPageInTheWebView() {
        app.start()
        compose.tap("Continuer")
        compose.onNodeWithText("Devenez client / Word klant").assertIsDisplayed()
        compose.tap("Points de vente / Verkooppunten")
        compose.awaitUntil { app.webView() != null }
        assertEquals("https://store.example/stores", shadowOf(app.webView()).lastLoadedUrl)
    }
}
