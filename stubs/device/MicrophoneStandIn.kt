// Stands in for the device microphone (Robolectric's picks up nothing): the test
// (MicrophoneStandIn.hear) or the start command (-Dmicrophone.sound=<16-bit mono PCM WAV file>)
// supplies the sound it hears; a recording reads it as 16-bit mono samples at SAMPLE_RATE, a chunk at
// a time as AudioRecord.read gives them, then silence.
package stubs.device

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

object MicrophoneStandIn {
    const val SAMPLE_RATE = 16_000
    private var heard = ShortArray(0)

    /** What the microphone hears from now on. */
    @Synchronized
    fun hear(samples: ShortArray) {
        heard = samples
    }

    /** The microphone opened for one recording. */
    class Recording(private val sound: ShortArray) {
        private var position = 0

        /** Fills buffer with the next samples heard (silence once the sound is over); the count read. */
        fun read(buffer: ShortArray): Int {
            buffer.fill(0)
            val n = minOf(buffer.size, sound.size - position).coerceAtLeast(0)
            sound.copyInto(buffer, 0, position, position + n)
            position += buffer.size
            return buffer.size
        }
    }

    @Synchronized
    fun open(): Recording {
        System.getProperty("microphone.sound")?.takeIf { it.isNotEmpty() && heard.isEmpty() }?.let { heard = wavSamples(File(it)) }
        return Recording(heard)
    }

    /** The samples of a 16-bit mono PCM WAV file (its data after the 44-byte header). */
    private fun wavSamples(file: File): ShortArray {
        val data = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN).position(44) as ByteBuffer
        return ShortArray(data.remaining() / 2) { data.short }
    }
}
