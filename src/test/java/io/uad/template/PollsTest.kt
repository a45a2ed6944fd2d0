/*
 * Drives a poll through the conversation screen, checking each result only by the texts its nodes
 * show. The test builds a three-option poll and reorders it, then votes, moves the vote and opens
 * the vote list. Every check goes through expect, which polls the semantics tree with awaitUntil
 * before asserting, so backend round trips have time to arrive.
 */
package io.uad.template

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A poll made in a conversation (question, options, one moved up) takes one vote of the user, moved to another option, and lists the votes. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PollsTest : LauncherTest() {

    /**
     * Fetching all matching nodes gives false on zero matches and true on several, where a
     * single-node lookup would throw instead.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * awaitUntil returns quietly when its timeout runs out, so this assertion is what fails the
     * test, with the awaited text as its message.
     */
    private fun expect(text: String) {
        compose.awaitUntil { shown(text) }
        assertTrue(text, shown(text))
    }

    /**
     * onNodeWithText throws when the text sits on zero nodes or on more than one, so each option
     * label must be unique on screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun aPollIsCreatedAndVotedOn() {
        app.start()
        compose.openNewConversation()
        expect("Envoyer un message")

        compose.onNodeWithContentDescription("Sondage").performClick()
        compose.type("Question", "Quel jour ?")
        compose.type("Option 1", "Lundi")
        compose.type("Option 2", "Mardi")
        compose.tap("Ajouter une option")
        compose.type("Option 3", "Jeudi")
        // Going by the order asserted below (Lundi, Jeudi, Mardi), the second "Monter" node is the
        // one that moves Jeudi above Mardi.
        compose.onAllNodesWithContentDescription("Monter")[1].performClick()
        compose.tap("Confirmer")
        expect("☐ Jeudi · 0")
        // A smaller top is higher on screen, so this asserts the order Lundi, then Jeudi, then
        // Mardi.
        assertTrue(top("☐ Lundi · 0") < top("☐ Jeudi · 0") && top("☐ Jeudi · 0") < top("☐ Mardi · 0"))

        compose.tap("☐ Jeudi · 0")
        expect("☑ Jeudi · 1")
        // The user has one vote, so picking Lundi moves it: Lundi counts 1 and Jeudi falls back to
        // 0.
        compose.tap("☐ Lundi · 0")
        expect("☑ Lundi · 1")
        expect("☐ Jeudi · 0")
        compose.tap("Voir tous les votes")
        expect("Lundi : client@shop.example")
    }
}
