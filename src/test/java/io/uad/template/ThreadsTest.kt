/*
 * Drives the chat screens end to end through the compose rule and app launcher inherited from
 * LauncherTest. It starts the app, posts a message, replies in that message's thread from the
 * long-press menu and goes back. It then checks the channel by its visible texts alone, waiting
 * before each check because the screens update after the clicks.
 */
package io.uad.template

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A message's thread: opened from its actions, a reply sent in it stays out of the channel's list, whose parent shows its reply count (tapped, the thread again). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThreadsTest : LauncherTest() {

    /**
     * Matches the exact text (hasText's default), so "1 réponse" is not found inside a longer
     * label. fetchSemanticsNodes returns an empty list instead of failing when nothing matches,
     * which lets this work as a wait condition.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()


    @Test
    fun aThreadReplyIsSentAndCounted() {
        app.start()
        compose.openNewConversation()
        compose.send("Question A")
        compose.onNodeWithText("Question A").performTouchInput { longClick() }
        compose.tap("Répondre dans le fil")
        compose.send("Réponse B")
        compose.onNodeWithContentDescription("Retour").performClick()
        // Waits for the parent's reply count to render, since the combined check below looks only
        // once and does not wait.
        compose.awaitUntil { shown("1 réponse") }
        assertTrue(shown("1 réponse") && !shown("Réponse B"))
        compose.tap("1 réponse")
        compose.awaitUntil { shown("Réponse B") }
        assertTrue(shown("Question A") && shown("Réponse B"))
    }
}
