/*
 * Writes the first length bytes of the array into channel, then passes that channel to source and
 * returns the resulting Long after one more channel call.
 */
package app.io

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.h
import io.ktor.utils.io.m_2
import io.ktor.utils.io.writeFully

class ByteReadTask(
    private val channel: m_2,
    private val bytes: ByteArray,
    private val length: Int,
    private val source: ByteReadChannel,
) {
    private var value = 0L
    suspend fun runTask(): Long {
        channel.writeFully(bytes, 0, length)
        value = source.h(channel)
        channel.f()
        return value
    }
}
