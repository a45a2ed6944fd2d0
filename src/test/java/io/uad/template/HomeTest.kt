package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The visitor's home: content from the backend, and a tile that opens its page in the web view. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppLauncher(compose)

    @After
    fun tearDown() {
        app.close()
        resetAppState()
    }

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
