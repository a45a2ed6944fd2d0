package io.uad.template

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/** An open conversation: a message typed in the composer is sent and shows in the list, under today's date. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatMessagesTest : LauncherTest() {

    @Test
    fun aTypedMessageIsSentAndShows() {
        app.start()
        compose.signIn()
        compose.tap("Demande")
        compose.awaitUntil { compose.onAllNodesWithText("NOUVELLE CONVERSATION").fetchSemanticsNodes().isNotEmpty() }
        compose.tapButton("NOUVELLE CONVERSATION")
        val name = SimpleDateFormat("dd/MM").format(Date())
        compose.awaitUntil { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.tap(name)
        compose.awaitUntil { compose.onAllNodesWithText("Envoyer un message").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Bonjour, une question")
        compose.onNodeWithContentDescription("Envoyer le message").performClick()
        compose.awaitUntil { compose.onAllNodesWithText("Bonjour, une question").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(DateFormat.getDateInstance(DateFormat.LONG).format(Date())).fetchSemanticsNodes().single()
    }
}
