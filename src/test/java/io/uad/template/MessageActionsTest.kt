/*
 * Tests a message's long-press menu in one new conversation. menu long-presses the first node
 * showing the message, waits for the action, taps it and then waits for the resulting state
 * through expect, which both polls and asserts. The steps share state and must run in order: the
 * reply quotes Question A, and the delete step removes Réponse B, which that reply created.
 */
package io.uad.template

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A message's actions (long press): react and take the reaction back, reply quoting it, copy, pin and unpin, delete one's own. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageActionsTest : LauncherTest() {

    /**
     * substring lets a check match text inside a longer label, such as the pinned marker.
     */
    private fun shown(text: String, substring: Boolean = false) = compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()


    /**
     * then describes the state the action should lead to; passing { true } returns without waiting
     * for anything.
     */
    private fun menu(message: String, action: String, then: () -> Boolean) {
        compose.onAllNodesWithText(message).onFirst().performTouchInput { longClick() }
        compose.awaitUntil { shown(action) }
        compose.tap(action)
        expect(then)
    }

    /**
     * The assert evaluates the condition once more after the wait has seen it hold.
     */
    private fun expect(condition: () -> Boolean) {
        compose.awaitUntil(condition = condition)
        assertTrue(condition())
    }

    @Test
    fun aMessageIsReactedToRepliedToCopiedPinnedAndDeleted() {
        app.start()
        compose.openNewConversation()
        compose.send("Question A")

        menu("Question A", "👍") { shown("👍 1") }
        // Tapping the reaction chip takes the reaction back, so the count chip disappears.
        compose.tap("👍 1")
        expect { !shown("👍 1") }
        menu("Question A", "Répondre") { shown("Répondre au message : Question A") }
        compose.send("Réponse B")
        // The reply shows the quoted message between guillemets.
        expect { shown("« Question A »") }
        menu("Question A", "Copier le message") { true }
        // The clipboard is read through the application context; a missing clip turns into the
        // string "null" and fails the comparison.
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals("Question A", clipboard?.primaryClip?.getItemAt(0)?.text.toString())
        menu("Question A", "Épingler à la conversation") { shown("Épinglé", substring = true) }
        menu("Question A", "Désépingler de la conversation") { !shown("Épinglé", substring = true) }
        // A deleted message leaves a placeholder text in place of its content.
        menu("Réponse B", "Supprimer le message") { shown("Message supprimé") }
    }
}
