/*
 * Opens a conversation, reads the current chat user's id and follows ChatServerStandIn's
 * connection state for that user as app.background toggles. It also checks that the
 * waiting-for-network banner stays absent. After going to the background, the looper is advanced
 * by one second before polling for the disconnect.
 */
package io.uad.template

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import io.getstream.chat.android.client.ChatClient
import org.robolectric.Shadows.shadowOf
import stubs.chatserver.ChatServerStandIn
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The chat connection is closed when the app goes to the background and made again when it comes back (no connection banner then). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatConnectionTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theConnectionFollowsTheAppToTheBackgroundAndBack() {
        app.start()
        compose.openNewConversation()
        assertFalse(shown("En attente du réseau…"))
        // The !! fails the test if the chat client has no current user.
        val user = ChatClient.instance().getCurrentUser()!!.id
        assertTrue(ChatServerStandIn.isConnected(user))

        app.background(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.awaitUntil { !ChatServerStandIn.isConnected(user) }
        assertFalse(ChatServerStandIn.isConnected(user))
        app.background(false)
        // Waiting for the composer hint as well ensures the screen has redrawn before the banner
        // is checked absent.
        compose.awaitUntil { ChatServerStandIn.isConnected(user) && shown("Envoyer un message") }
        assertTrue(ChatServerStandIn.isConnected(user))
        assertFalse(shown("En attente du réseau…"))
    }
}
