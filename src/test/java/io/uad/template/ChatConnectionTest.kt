package io.uad.template

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chatserver.ChatServerStandIn

/** The chat connection follows the app: closed in the background, opened again back in the foreground. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatConnectionTest : LauncherTest() {

    @Test
    fun theChatDisconnectsInTheBackgroundAndReconnectsInTheForeground() {
        app.start()
        compose.signIn()
        compose.tap("Demande")
        compose.awaitUntil { compose.onAllNodesWithText("NOUVELLE CONVERSATION").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(ChatServerStandIn.connected.isNotEmpty())

        app.toBackground()
        compose.awaitUntil { ChatServerStandIn.connected.isEmpty() }
        assertTrue(ChatServerStandIn.connected.isEmpty())

        app.toForeground()
        compose.awaitUntil { ChatServerStandIn.connected.isNotEmpty() }
        assertTrue(ChatServerStandIn.connected.isNotEmpty())
    }
}
