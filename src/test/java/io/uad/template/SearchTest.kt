/*
 * Signs in, opens the Search tab and waits until the web view has loaded a URL. That URL must
 * point at articles-search and carry uid= with the uid of the backend's session. single() also
 * fails the test if the sign-in made no session or more than one.
 */
package io.uad.template

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Search tab of a signed-in user loads the search page with the user's id. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest : LauncherTest() {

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
