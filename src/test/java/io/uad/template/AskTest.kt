/*
 * Drives a signed-in user through the Ask tab: an empty list, a new conversation that is listed
 * and opened, then the signed-out state once the backend's sessions end. The backend returned by
 * app.start() is kept so its sessions can be ended midway. Each awaitUntil polls the semantics
 * tree until a text appears or disappears.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The Ask tab of a signed-in user: a new conversation, named by the date, shows in the list and
 * opens; once the backend ends the session, the tab says so and its log out button signs out.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AskTest : LauncherTest() {

    @Test
    fun aNewConversationShowsInTheListAndOpensUntilTheSessionEnds() {
        val backend = app.start()
        compose.signIn()
        compose.tap("Demande")
        compose.awaitUntil { compose.onAllNodesWithText("NOUVELLE CONVERSATION").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pas encore de conversation").assertIsDisplayed()
        compose.tapButton("NOUVELLE CONVERSATION")
        // The new conversation is expected to carry today's date as dd/MM, e.g. 07/03 on 7 March.
        val name = SimpleDateFormat("dd/MM").format(Date())
        compose.awaitUntil { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.tap(name)
        // The button vanishing shows that the list gave way to the opened conversation.
        compose.awaitUntil { compose.onAllNodesWithText("NOUVELLE CONVERSATION").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText(name).onFirst().assertIsDisplayed()

        backend.endSessions()
        // Switching to Home and back re-enters the Ask tab after the sessions have ended.
        compose.tap("Accueil")
        compose.tap("Demande")
        compose.awaitUntil { compose.onAllNodesWithText("SE DÉCONNECTER").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Connectez-vous pour nous envoyer une demande.").assertIsDisplayed()
        compose.tapButton("SE DÉCONNECTER")
        // After signing out, the Ask tab label no longer exists anywhere.
        compose.awaitUntil { compose.onAllNodesWithText("Demande").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Demande").assertDoesNotExist()
    }
}
