package io.uad.template

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** "/" in the composer lists the channel's commands (its config's, kept by the chat server); a tap puts the command in the input, and typing goes on after it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommandsTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aCommandIsSuggestedAndPicked() {
        app.start()
        compose.openNewConversation()
        compose.onNode(hasSetTextAction()).performTextInput("/gi")
        compose.awaitUntil { shown("/giphy [text]") }
        assertTrue(shown("Commandes instantanées"))
        compose.tap("/giphy [text]")
        compose.awaitUntil { shown("/giphy ") }
        assertTrue(shown("/giphy ") && !shown("/giphy [text]"))
        // What is typed next goes after the picked command.
        compose.onNode(hasSetTextAction()).performTextInput("chantier")
        assertTrue(shown("/giphy chantier"))
    }
}
