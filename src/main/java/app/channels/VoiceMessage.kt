/*
 * Records microphone audio as a WAV voice-message attachment and plays such attachments back in a
 * Compose row. VoiceRecording.record appends 100 ms chunks and their peaks to shared state, and
 * attachment snapshots that state under the same lock into a 44-byte header plus PCM file.
 * VoiceMessagePlayer reads duration and waveform from the attachment's extra data and loads the
 * samples once, from the download or the local upload, skipping the header. It then feeds chunks
 * to an AudioTrack while advancing the position that Waveform, the slider and the clock display.
 */
package app.channels

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.PlaybackParams
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.facq.pro.R
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import stubs.device.MicrophoneStandIn
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

private const val RATE = MicrophoneStandIn.SAMPLE_RATE
/**
 * One tenth of a second of samples; at a rate of 16000 per second this would be 1600 samples.
 */
private const val CHUNK = RATE / 10

/** A voice message being recorded from the microphone, 100 ms at a time, with its waveform (each chunk's peak, 0 to 1). */
class VoiceRecording {
    private val samples = ArrayList<Short>()
    var waveform by mutableStateOf(emptyList<Float>())
        private set
    /**
     * Whole seconds from the chunk count: 25 chunks give 2.
     */
    val seconds get() = waveform.size / 10

    /** Records until the calling coroutine is cancelled. */
    suspend fun record() = withContext(Dispatchers.Default) {
        val microphone = MicrophoneStandIn.open()
        val buffer = ShortArray(CHUNK)
        while (isActive) {
            delay(100)
            microphone.read(buffer)
            // The lock is shared with attachment, so a snapshot never holds a chunk's samples
            // without its waveform entry.
            synchronized(samples) {
                samples.addAll(buffer.asList())
                // Dividing the peak magnitude by 32768 maps it into 0 to 1: a peak of 16384 gives
                // 0.5, and -32768 gives 1.0.
                waveform = waveform + buffer.maxOf { abs(it.toInt()) } / 32768f
            }
        }
    }

    /** The recording as a WAV file in dir, attached as an audio recording with its duration and waveform. */
    fun attachment(dir: File): Attachment = synchronized(samples) {
        // The recording goes on until its coroutine is cancelled: what it has now is the message.
        val pcm = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).apply { samples.forEach { putShort(it) } }.array()
        // Standard RIFF/WAVE header for mono 16-bit PCM: a RIFF size of 36 plus the data bytes, a
        // 16-byte fmt chunk, format 1, 1 channel, a byte rate of RATE * 2, a block align of 2 and
        // 16 bits. The player skips exactly these 44 bytes.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(RATE); putInt(RATE * 2); putShort(2); putShort(16); put("data".toByteArray()); putInt(pcm.size)
        }.array()
        val file = File(dir, "voice-${System.currentTimeMillis()}.wav").apply { parentFile?.mkdirs(); writeBytes(header + pcm) }
        // The duration is a float of seconds: 24000 samples at a rate of 16000 give 1.5.
        Attachment(
            type = "audio_recording", name = file.name, mimeType = "audio/wav", fileSize = file.length().toInt(), upload = file,
            extraData = mapOf("duration" to samples.size / RATE.toFloat(), "waveform_data" to waveform),
        )
    }
}

/** A waveform's bars, those before progress (0 to 1) in the accent colour. */
@Composable
fun Waveform(data: List<Float>, progress: Float, modifier: Modifier = Modifier) {
    val played = MaterialTheme.colorScheme.primary
    Canvas(modifier.height(32.dp)) {
        // Each bar gets an equal slice of the width; coercing to at least 1 avoids dividing by
        // zero for an empty waveform.
        val step = size.width / data.size.coerceAtLeast(1)
        data.forEachIndexed { i, peak ->
            val x = i * step + step / 2
            // A minimum of 2 px keeps silent chunks visible.
            val h = (peak * size.height).coerceAtLeast(2f)
            // With 20 bars and progress 0.25, bars 0 to 4 satisfy i < 5 and take the accent
            // colour.
            drawLine(if (i < progress * data.size) played else Color.Gray, Offset(x, (size.height - h) / 2), Offset(x, (size.height + h) / 2), strokeWidth = step * 0.6f)
        }
    }
}

/**
 * Truncates to whole seconds: 75.9 shows as "1:15".
 */
private fun clock(seconds: Float) = "%d:%02d".format(seconds.toInt() / 60, seconds.toInt() % 60)

/**
 * A voice message in the list: play or pause (its file downloaded from the chat server on the first
 * play, its samples written to the audio output), the waveform with the progress, a seek bar, the
 * position and duration, and the speed (1x, 1.5x, 2x).
 */
@Composable
fun VoiceMessagePlayer(attachment: Attachment, client: ChatClient) {
    val duration = (attachment.extraData["duration"] as? Number)?.toFloat() ?: 0f
    val waveform = (attachment.extraData["waveform_data"] as? List<*>)?.map { (it as Number).toFloat() }.orEmpty()
    var playing by remember { mutableStateOf(false) }
    var position by remember { mutableFloatStateOf(0f) }
    var speed by remember { mutableFloatStateOf(1f) }
    var samples by remember { mutableStateOf<ShortArray?>(null) }
    val track = remember {
        AudioTrack.Builder().setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setAudioFormat(AudioFormat.Builder().setSampleRate(RATE).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
            .setBufferSizeInBytes(CHUNK * 4).build()
    }
    DisposableEffect(track) { onDispose { track.release() } }
    // The effect restarts on every toggle. Pausing cancels the running write loop and pauses the
    // track.
    LaunchedEffect(playing) {
        if (!playing) return@LaunchedEffect track.pause()
        // The samples are cached after the first load, so later plays skip the download. When
        // neither a URL nor an upload yields bytes, the 44-byte fallback leaves an empty sample
        // array.
        val pcm = samples ?: withContext(Dispatchers.IO) {
            val bytes = attachment.assetUrl?.let { client.downloadFile(it).execute().getOrNull() } ?: attachment.upload?.readBytes() ?: ByteArray(44)
            val data = ByteBuffer.wrap(bytes, 44, bytes.size - 44).order(ByteOrder.LITTLE_ENDIAN)
            ShortArray(data.remaining() / 2) { data.short }
        }.also { samples = it }
        // Play at the end restarts from the beginning.
        if (position >= duration) position = 0f
        track.playbackParams = PlaybackParams().setSpeed(speed)
        track.play()
        while (position < duration) {
            val from = (position * RATE).toInt().coerceIn(0, pcm.size)
            // The write covers speed times one chunk, so 1.5x writes 1.5 chunks per 100 ms,
            // clipped to the samples left after from.
            val count = (CHUNK * speed).toInt().coerceAtMost(pcm.size - from)
            withContext(Dispatchers.IO) { track.write(pcm, from, count) }
            delay(100)
            // Advances 0.1 × speed seconds per pass, capped at duration so the loop ends exactly
            // there.
            position = (position + 0.1f * speed).coerceAtMost(duration)
        }
        // Reset so the button shows play again and the next tap starts a new effect.
        playing = false
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton({ playing = !playing }) {
            if (playing) Icon(Icons.Filled.Pause, stringResource(R.string.stream_compose_cd_pause_button))
            else Icon(Icons.Filled.PlayArrow, stringResource(R.string.stream_compose_cd_play_button))
        }
        Column(Modifier.width(180.dp)) {
            Waveform(waveform, if (duration > 0) position / duration else 0f, Modifier.width(180.dp))
            // The range is at least 0 to 0.1 so a zero duration still gives a valid range. A drag
            // moves position, which the loop's next write reads.
            Slider(position, { position = it }, valueRange = 0f..duration.coerceAtLeast(0.1f))
        }
        Text("${clock(position)} / ${clock(duration)}", style = MaterialTheme.typography.labelSmall)
        // Cycles the speed 1 → 1.5 → 2 → 1 and applies it to the track at once; the running loop
        // picks up the new speed on its next pass.
        TextButton({ speed = when (speed) { 1f -> 1.5f; 1.5f -> 2f; else -> 1f }; track.playbackParams = PlaybackParams().setSpeed(speed) }) { Text("${speed}x") }
    }
}
