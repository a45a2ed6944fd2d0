/*
 * Decodes a kotlinx-io Source into a String using a Java CharsetDecoder's charset, and encodes a
 * character range into a Sink with a CharsetEncoder through encodeChunk.
 */
package app.chat.support

import app.io.prepareSource
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString

@OptIn(InternalIoApi::class)
public fun CharsetDecoder.decodeToString(input: Source): String {
    // This is only a capacity hint: the bytes already buffered, capped at Int.MAX_VALUE. For
    // non-UTF-8 input, prepareSource runs first and then all bytes are decoded in one go.
    val remaining: Int = minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
    return buildString(remaining) {
        with(charset()) {
            when (this) {
                Charsets.UTF_8 -> append(input.readString())
                else -> {
                    prepareSource(input)
                    append(String(input.readByteArray(), charset()))
                }
            }
        }
    }
}

public fun CharsetEncoder.encodeToStream(output: Sink, input: CharSequence, start: Int, end: Int) {
    var idx = start
    // An empty or inverted range writes nothing. Otherwise the loop runs once: start 2 and end 5
    // give one chunk, and idx becomes 5.
    if (idx >= end) return
    do {
        val chunk = encodeChunk(input, idx, end)
        output.write(chunk, 0, chunk.size)
        // encodeChunk encodes the whole range, so every character up to end is consumed.
        val chunkSize = end - idx
        check(chunkSize >= 0) { "Check failed." }
        idx += chunkSize
    } while (idx < end)
}
