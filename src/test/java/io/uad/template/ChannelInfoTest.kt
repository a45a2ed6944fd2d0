/*
 * Signs in, opens a dated conversation in the Ask tab, sends a message and pins it. Tapping the
 * conversation's name then opens its info screen, where members, pinned messages, mute and delete
 * with confirmation are checked; leaving is checked on a second conversation. expect pairs a
 * polling wait with an assertion, so a timeout and a missing text fail the same way.
 * openNewConversation creates a conversation, opens its first match and waits for the composer
 * hint.
 */
package io.uad.template

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date

/** A conversation's info (its name tapped): members, pinned messages, mute, delete after its confirmation, leave. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelInfoTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun expect(text: String) {
        compose.awaitUntil { shown(text) }
        assertTrue(text, shown(text))
    }

    private fun openNewConversation(name: String) {
        compose.tapButton("NOUVELLE CONVERSATION")
        compose.awaitUntil { shown(name) }
        compose.onAllNodesWithText(name).onFirst().performClick()
        expect("Envoyer un message")
    }

    @Test
    fun theInfoShowsMembersAndPinnedMessagesMutesDeletesAndLeaves() {
        app.start()
        compose.signIn()
        compose.tap("Demande")
        compose.awaitUntil { shown("NOUVELLE CONVERSATION") }
        // Today's day and month as dd/MM, e.g. 07/03.
        val name = SimpleDateFormat("dd/MM").format(Date())
        openNewConversation(name)
        compose.send("À garder")
        compose.onAllNodesWithText("À garder").onFirst().performTouchInput { longClick() }
        expect("Épingler à la conversation")
        compose.tap("Épingler à la conversation")

        compose.tap(name)
        expect("Membres")
        compose.tap("Messages épinglés")
        expect("À garder")
        // Back is dispatched on the UI thread through the current activity's dispatcher, leaving
        // the pinned list for the info screen.
        compose.runOnUiThread { (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        expect("Mettre en sourdine")
        compose.tap("Mettre en sourdine")
        expect("Réactiver le son")
        // Deleting asks for confirmation, and the empty-list text shows the conversation is gone.
        compose.tap("Supprimer la conversation")
        compose.tap("Confirmer")
        expect("Pas encore de conversation")

        openNewConversation(name)
        compose.tap(name)
        expect("Quitter la conversation")
        compose.tap("Quitter la conversation")
        expect("Pas encore de conversation")
    }
}
