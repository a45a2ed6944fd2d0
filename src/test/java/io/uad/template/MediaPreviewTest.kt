package io.uad.template

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.media3.ui.PlayerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.getstream.chat.android.models.Reaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chatserver.ChatServerStandIn
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** A sent photo's preview shares, saves and quotes it; a sent video plays in it, show in chat goes back (also once the message has changed); the channel info lists both. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPreviewTest : LauncherTest() {

    /**
     * True when at least one node carries exactly this text; it returns false instead of throwing,
     * so it can serve as a polling condition.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Opens the attachment with this description in the preview and returns only once the preview
     * can be acted on.
     */
    private fun open(name: String) {
        // performSemanticsAction calls the node's OnClick directly, with no touch gesture at its
        // position.
        compose.onNodeWithContentDescription(name).performSemanticsAction(SemanticsActions.OnClick)
        // An enabled Partager action marks the preview as ready; the share and play steps that
        // follow rely on this wait.
        compose.awaitUntil { compose.onAllNodes(hasContentDescription("Partager") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Depth-first search that returns the view itself if it is a PlayerView, otherwise the first
     * PlayerView among a group's children in index order, or null if there is none.
     */
    private fun findPlayer(view: View): PlayerView? = view as? PlayerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPlayer(g.getChildAt(it)) } }

    @Test
    fun previewActionsVideoAndChannelMedia() {
        val backend = app.start()
        compose.openNewConversation()
        // The files get fixed contents under the JVM temp directory, so the saved copy can be
        // compared byte for byte with its source.
        val dir = File(System.getProperty("java.io.tmpdir"), "device-files").apply { mkdirs() }
        val photo = File(dir, "chantier.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val video = File(dir, "visite.mp4").apply { writeBytes(ByteArray(4096) { (it * 7).toByte() }) }
        compose.onNodeWithContentDescription("Pièces jointes").performClick()
        // Answers the picker opened by the attachments button with both files and their MIME
        // types.
        app.pick(photo to "image/jpeg", video to "video/mp4")
        compose.onNode(hasSetTextAction()).performTextInput("Photos du chantier")
        compose.onNodeWithContentDescription("Envoyer le message").performClick()
        // The video's description appearing is taken as the sign that the sent message is on
        // screen.
        compose.awaitUntil { compose.onAllNodes(hasContentDescription("visite.mp4")).fetchSemanticsNodes().isNotEmpty() }

        open("chantier.jpg")
        compose.onNodeWithContentDescription("Partager").performClick()
        // Share starts a chooser whose EXTRA_INTENT holds the send intent, so a single pair
        // comparison checks both the chooser action and the inner MIME type.
        val chooser = shadowOf(app.current).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to "image/jpeg", chooser.action to send.type)
        compose.tap("Enregistrer l'image")
        // The copy is expected in the public Downloads directory under the original file name.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "chantier.jpg")
        // The copy runs off the main thread.
        compose.awaitUntil { saved.length() == photo.length() }
        assertTrue(saved.readBytes().contentEquals(photo.readBytes()))
        // Replying from the preview returns to the composer, which quotes the message's caption.
        compose.tap("Répondre")
        compose.awaitUntil { shown("Répondre au message : Photos du chantier") }
        assertTrue(shown("Répondre au message : Photos du chantier"))

        open("visite.mp4")
        // Both the PlayerView and its player must exist, or the non-null assertions fail the test.
        val player = findPlayer(app.current!!.window.decorView)!!.player!!
        // The loaded item's path must end with the picked file's name and playWhenReady must be
        // set, so the video plays as soon as the preview opens.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.path!!.endsWith("/visite.mp4") && player.playWhenReady)
        // Meanwhile the support contact reacts to the message: the conversation behind the preview reloads it, changed.
        val channel = backend.channels.last()
        // The sent message is the last one in the server's copy of the channel, read as the
        // contact.
        val sent = ChatServerStandIn.channel("messaging:${channel.channelId}", channel.contactId).messages.last()
        // Adds a like from the contact and announces it as a reaction.new event, changing the
        // message while the preview is still open.
        ChatServerStandIn.updateMessage(sent.id, channel.contactId, event = "reaction.new") { it.copy(latestReactions = it.latestReactions + Reaction(sent.id, "like", channel.contactId)) }
        // The condition is always false, so this waits out the full second and gives the app time
        // to receive the change before the preview is left.
        compose.awaitUntil(1_000) { false }
        compose.tap("Afficher dans la conversation")
        // The reaction chip appearing shows that the conversation now holds the changed message.
        compose.awaitUntil { shown("👍 1") }
        assertTrue(shown("Photos du chantier") && shown("👍 1") && !shown("Afficher dans la conversation"))

        // The date is formatted dd/MM from the test's own clock, so it matches a message sent the
        // same day.
        compose.tap(SimpleDateFormat("dd/MM").format(Date()))
        compose.awaitUntil { shown("📎 visite.mp4") }
        // Each file is listed with a 📎 prefix under Photos et vidéos.
        assertTrue(shown("Photos et vidéos") && shown("📎 visite.mp4") && shown("📎 chantier.jpg"))
    }
}
