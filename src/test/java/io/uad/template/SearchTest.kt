package io.uad.template

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Search tab of a signed-in user loads the search page with the user's id. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppLauncher(compose)

    @After
    fun tearDown() {
        app.close()
        resetAppState()
    }

    @Test
    fun theSearchPageCarriesTheUsersId() {
        val backend = app.start()
        compose.signIn()
        compose.tap("Recherche")
        compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(app.webView()).lastLoadedUrl
        assertTrue(url, url.contains("articles-search") && url.contains("uid=${backend.sessions.single().uid}"))
    }
}
