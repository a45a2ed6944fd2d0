/*
 * Types a message with a mention into the composer of a new conversation and sends it. It checks
 * the sent text, the typing state that ChatServerStandIn keeps for the current user, and the date
 * separator.
 */
package io.uad.template

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.getstream.chat.android.client.ChatClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chatserver.ChatServerStandIn
import java.text.DateFormat
import java.util.Date

/** An open conversation: a message typed in the composer (typing start, then stop on sending; "@" suggests the members to mention) is sent and shows in the list, under today's date. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatMessagesTest : LauncherTest() {

    @Test
    fun aTypedMessageIsSentAndShows() {
        app.start()
        compose.openNewConversation()
        compose.onNode(hasSetTextAction()).performTextInput("Bonjour @CLI")
        // Once suggestions show, at least two nodes carry the member name; the last of them is
        // tapped.
        compose.awaitUntil { compose.onAllNodesWithText("_client@shop.example").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText("_client@shop.example").onLast().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("une question")
        val user = ChatClient.instance().getCurrentUser()!!.id
        compose.awaitUntil { ChatServerStandIn.isTyping(user) }
        assertTrue(ChatServerStandIn.isTyping(user))
        compose.onNodeWithContentDescription("Envoyer le message").performClick()
        compose.awaitUntil { compose.onAllNodesWithText("Bonjour @_client@shop.example une question").fetchSemanticsNodes().isNotEmpty() }
        compose.awaitUntil { !ChatServerStandIn.isTyping(user) }
        assertFalse(ChatServerStandIn.isTyping(user))
        // single fails unless exactly one node shows today's long date, so the message sits under
        // one date header.
        compose.onAllNodesWithText(DateFormat.getDateInstance(DateFormat.LONG).format(Date())).fetchSemanticsNodes().single()
    }
}
