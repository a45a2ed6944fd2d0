package io.uad.template

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chatserver.ChatServerStandIn

/** A conversation longer than a page: the newest messages load first, the older ones when the list is scrolled to its top. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OlderMessagesTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun olderMessagesLoadWhenTheListIsScrolledToItsTop() {
        val backend = app.start()
        val name = compose.startNewConversation()
        val created = backend.channels.last()
        (1..40).forEach { ChatServerStandIn.sendMessage("messaging:${created.channelId}", User(created.chatUserId), Message(text = "Message $it")) }
        compose.tap(name)
        compose.awaitUntil { shown("Message 40") }
        // The newest 30 come first (31 items with the date separator); scrolled to the top, the older ones load.
        assertTrue(runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(35) }.isFailure)
        compose.awaitUntil { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0); shown("Message 1") }
    }
}
