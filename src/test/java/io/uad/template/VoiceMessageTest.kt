package io.uad.template

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.device.MicrophoneStandIn
import kotlin.math.sin

/** A voice message recorded from the microphone is sent with its duration, then played, sped up and sought. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceMessageTest : LauncherTest() {

    /**
     * Substring match, so a check such as ".wav" finds the attachment name anywhere inside a
     * longer label.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits for the text, then asserts it with the text as the failure message, so the report
     * names a missing label.
     */
    private fun expect(text: String) {
        compose.awaitUntil { shown(text) }
        assertTrue(text, shown(text))
    }

    @Test
    fun aVoiceMessageIsRecordedSentAndPlayed() {
        app.start()
        compose.openNewConversation()
        expect("Envoyer un message")

        // Queued before recording starts: SAMPLE_RATE * 3 samples, three seconds at that rate, of
        // a sine whose period is 2π·5 ≈ 31.4 samples. Its peak of 20000 stays inside the Short
        // range of ±32767.
        MicrophoneStandIn.hear(ShortArray(MicrophoneStandIn.SAMPLE_RATE * 3) { (sin(it / 5.0) * 20000).toInt().toShort() })
        compose.onNodeWithContentDescription("Enregistrer un message vocal").performClick()
        // Recording is stopped once the timer shows 0:02, so the sent message is expected to last
        // 0:02 even though three seconds of audio were queued.
        expect("⏺ 0:02")
        compose.onNodeWithContentDescription("Arrêter l'enregistrement").performClick()
        expect(".wav")
        compose.onNodeWithContentDescription("Envoyer le message").performClick()
        expect("0:00 / 0:02")

        compose.onNodeWithContentDescription("Lire").performClick()
        compose.awaitUntil { compose.onAllNodesWithContentDescription("Pause").fetchSemanticsNodes().isNotEmpty() }
        // The speed label starts at 1.0x, and one tap is expected to step it to 1.5x.
        compose.tap("1.0x")
        expect("1.5x")
        // Seeks through the first node that offers SetProgress (the player's slider), passing 1.5f
        // in that slider's own units. The label is then expected to read 0:01 / 0:02.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).onFirst().performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        expect("0:01 / 0:02")
    }
}
