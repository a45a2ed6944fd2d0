/*
 * Supplies a request body with no media type and a length of contentLength, or -1 when that is
 * null; its bytes come from a channel fetched from channelProvider on every call to d.
 */
package app.dispatch2

import io.ktor.utils.io.t_2
import j30.b_2
import j30.g_2
import j30.i_2
import java.io.IOException
import s20.b0_2
import s20.r_2

internal class BodyWriter(
    private val contentLength: Long?,
    private val channelProvider: () -> t_2,
) : b0_2() {
    override fun a(): Long = contentLength ?: -1

    override fun b(): r_2? = null

    override fun d(sink: i_2) {
        try {
            val channel = channelProvider()
            // Wraps the channel as a source and copies it completely into the sink.
            b_2.g(g_2(3, channel)).use { sink.S(it) }
        } catch (e: IOException) {
            throw e
        } catch (cause: Throwable) {
            throw StreamWriteException(cause)
        }
    }
}
