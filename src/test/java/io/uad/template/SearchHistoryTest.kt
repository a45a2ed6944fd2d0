/*
 * Signs in, opens the Search tab and drives the web view's client by hand through the Robolectric
 * shadow. A result link must stay inside the page. The test then builds a two-entry history and
 * reports the result as visited. The top bar's back button must then call goBack exactly once.
 */
package io.uad.template

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search page: a result opens in the page, and the top bar's back goes back through its history. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchHistoryTest : LauncherTest() {

    @Test
    fun aResultOpensInThePageAndBackReturnsToTheSearch() {
        val backend = app.start()
        compose.signIn()
        compose.tap("Recherche")
        compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val view = app.webView()!!
        val web = shadowOf(view)
        val result = "${backend.baseUrl}/articles-search?article=42"
        compose.runOnIdle {
            // False means the WebView loads the result itself rather than the client handing it
            // elsewhere.
            assertFalse(web.webViewClient.shouldOverrideUrlLoading(view, linkTo(result)))
            // Two entries, the search page then the result, give the web view somewhere to go back
            // to; doUpdateVisitedHistory then tells the page's client of the new entry.
            web.pushEntryToHistory(web.lastLoadedUrl)
            web.pushEntryToHistory(result)
            web.webViewClient.doUpdateVisitedHistory(view, result, false)
        }
        // The back button is taken as the first Button-role node other than Scanner; the OnClick
        // semantics action runs its handler directly.
        val back = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        compose.onAllNodes(back).filter(!hasText("Scanner")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // One goBack call shows that back walked the web view's own history.
        assertEquals(1, web.goBackInvocations)
    }
}
