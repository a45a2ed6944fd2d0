/*
 * Opens a new conversation, then acts as the support contact through ChatServerStandIn. It sends a
 * message on the conversation's channel and later marks it deleted, each time waiting for the open
 * screen to show the change. The channel used is the last one the backend recorded.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chatserver.ChatServerStandIn
import java.util.Date

/** The support contact's answer, sent through the chat server, shows in the open conversation without reopening it, and so does its deletion. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportAnswerTest : LauncherTest() {

    @Test
    fun theSupportsAnswerAndItsDeletionShowInTheOpenConversation() {
        val backend = app.start()
        compose.openNewConversation()
        val channel = backend.channels.last()
        // The message goes to the "messaging:" channel of that id, sent as User(contactId), the
        // channel's contact.
        val answer = ChatServerStandIn.sendMessage("messaging:${channel.channelId}", User(channel.contactId), Message(text = "Nous regardons cela"))
        compose.awaitUntil { compose.onAllNodesWithText("Nous regardons cela").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Nous regardons cela").assertIsDisplayed()
        // The message gets deletedAt set to now, with a message.deleted event; the screen must
        // then show "Message supprimé" in its place.
        ChatServerStandIn.updateMessage(answer.id, channel.contactId, delete = true, event = "message.deleted") { it.copy(deletedAt = Date()) }
        compose.awaitUntil { compose.onAllNodesWithText("Message supprimé").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Message supprimé").assertIsDisplayed()
    }
}
