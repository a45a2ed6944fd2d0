/*
 * Creates a poll that allows comments in a new conversation, adds a free-text comment and finds it
 * in the full comment list. The steps depend on their order: the first Confirmer creates the poll
 * and the second submits the comment.
 */
package io.uad.template

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A poll made to allow comments takes the user's free-text answer, listed with all the answers. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PollAnswersTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPollAllowingAnswersTakesOne() {
        app.start()
        compose.openNewConversation()
        compose.onNodeWithContentDescription("Sondage").performClick()
        compose.type("Question", "Quel jour ?")
        compose.type("Option 1", "Lundi")
        compose.type("Option 2", "Mardi")
        // The Ajouter un commentaire step below relies on this switch being on.
        compose.tap("Autoriser les commentaires")
        compose.tap("Confirmer")
        compose.tap("Ajouter un commentaire")
        // The comment field carries the same label as the button that opened it, and compose.type
        // fills it.
        compose.type("Ajouter un commentaire", "Plutôt le soir")
        compose.tap("Confirmer")
        compose.tap("Voir tous les commentaires")
        // The comment is listed as the author's identifier, a colon and the text.
        compose.awaitUntil { shown("client@shop.example : Plutôt le soir") }
        assertTrue(shown("client@shop.example : Plutôt le soir"))
    }
}
