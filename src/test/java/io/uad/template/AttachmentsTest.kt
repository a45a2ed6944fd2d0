/*
 * Creates two files in a temporary folder and hands them to the composer's picker through app.pick
 * with their MIME types. One is removed by tapping its name, the message is sent, and the test
 * checks that only the kept file is named in the sent message. shown matches whole text by
 * default, or a substring for the sent message, where the name follows a paperclip.
 */
package io.uad.template

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Files picked on the device show in the composer, one is removed, the other is uploaded and sent with the message. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttachmentsTest : LauncherTest() {

    private fun shown(text: String, substring: Boolean = false) = compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun pickedFilesAreRemovedOrSent() {
        app.start()
        compose.openNewConversation()

        // mkdirs does nothing when the folder is left from an earlier run.
        val dir = File(System.getProperty("java.io.tmpdir"), "device-files").apply { mkdirs() }
        val photo = File(dir, "chantier.jpg").apply { writeBytes(ByteArray(2048)) }
        val quote = File(dir, "devis.pdf").apply { writeText("%PDF-1.4 devis") }
        compose.onNodeWithContentDescription("Pièces jointes").performClick()
        app.pick(photo to "image/jpeg", quote to "application/pdf")
        compose.awaitUntil { shown("chantier.jpg") && shown("devis.pdf") }
        // Tapping the photo's name in the composer removes it from the picked files.
        compose.tap("chantier.jpg")
        compose.awaitUntil { !shown("chantier.jpg") }
        compose.onNodeWithContentDescription("Envoyer le message").performClick()
        compose.awaitUntil { shown("📎 devis.pdf", substring = true) }
        assertTrue(shown("📎 devis.pdf", substring = true) && !shown("chantier.jpg", substring = true))
    }
}
