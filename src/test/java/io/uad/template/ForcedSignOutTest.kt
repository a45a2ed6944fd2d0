/*
 * Signs in, ends the sessions on the backend returned by app.start, then opens Carte d'achat under
 * Services. It checks both the signer's connected uid and what the screen shows.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.SignedRequestSigner
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A session the backend ended: the next call that needs it (My card) clears it and shows sign-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForcedSignOutTest : LauncherTest() {

    @Test
    fun anEndedSessionIsClearedAndSignInShows() {
        val backend = app.start()
        compose.signIn()
        backend.endSessions()
        compose.tap("Services")
        compose.tap("Carte d'achat")
        val signer = GlobalContext.get().get<SignedRequestSigner>()
        // The uid flow turning null shows the stored session was cleared; the Identifiant field
        // then marks the sign-in form.
        compose.awaitUntil { signer.connectedUidFlow.value == null }
        assertNull(signer.connectedUidFlow.value)
        compose.awaitUntil { compose.onAllNodes(hasText("Identifiant")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Identifiant").assertIsDisplayed()
    }
}
