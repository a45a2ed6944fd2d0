/*
 * Opens a new conversation named by the date and works through its long-press menu. It renames the
 * conversation, turns pin, mute and archive each on and back off, deletes it after confirming,
 * then recreates it and leaves it. Each toggle is checked only by its opposite option being found
 * in the next menu.
 */
package io.uad.template

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Ask tab's channel menu (long press): rename, pin, mute, archive, delete with its confirmation, leave. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelActionsTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Long-presses the channel, waits for the menu's option, taps it. */
    private fun menu(channel: String, option: String) {
        // Takes the first match, since the channel name may appear in more than one node.
        compose.onAllNodesWithText(channel).onFirst().performTouchInput { longClick() }
        compose.awaitUntil { shown(option) }
        compose.tap(option)
    }

    @Test
    fun aConversationIsRenamedPinnedMutedArchivedDeletedAndLeft() {
        app.start()
        val date = compose.startNewConversation()

        menu(date, "Nom de la conversation")
        // onNode needs exactly one node with a text-setting action, so this relies on the rename
        // field being the only one.
        compose.onNode(hasSetTextAction()).performTextReplacement("Chantier A")
        compose.tap("Confirmer")
        compose.awaitUntil { shown("Chantier A") }
        menu("Chantier A", "Épingler")
        menu("Chantier A", "Désépingler")
        menu("Chantier A", "Mettre en sourdine")
        menu("Chantier A", "Réactiver le son")
        menu("Chantier A", "Archiver")
        menu("Chantier A", "Désarchiver")
        menu("Chantier A", "Supprimer la conversation")
        compose.tap("Confirmer")
        compose.awaitUntil { shown("Pas encore de conversation") }

        // A fresh conversation is expected under the same date name, and leaving it then empties
        // the list again.
        compose.tapButton("NOUVELLE CONVERSATION")
        compose.awaitUntil { shown(date) }
        menu(date, "Quitter la conversation")
        compose.awaitUntil { shown("Pas encore de conversation") }
    }
}
