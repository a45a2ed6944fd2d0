/*
 * Presents a response body channel as a BodyReader. writeTo with a Sink hands the channel to
 * p0_2.i, writeTo with a source and destination goes through ResponseReader.write, and close
 * passes the channel to p0_2.b. Equality and hashing depend only on the channel.
 */
package app.ktor

import app.body.BodyReader
import app.reader.ResponseReader
import app.timeline.Destination
import app.timeline.Sink
import app.timeline.Source
import io.ktor.utils.io.p0_2
import io.ktor.utils.io.t_2

class KtorNetworkResponseBody(val channel: t_2) : BodyReader {

    override suspend fun writeTo(sink: Sink) {
        p0_2.i(channel, sink, Long.MAX_VALUE)
    }

    override fun close() {
        p0_2.b(channel)
    }

    override fun equals(other: Any?): Boolean {
        return other is KtorNetworkResponseBody
                && this.channel == other.channel
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        return result
    }

    override suspend fun writeTo(source: Source, destination: Destination) {
        ResponseReader.write(channel, source, destination)
    }

    override fun toString(): String {
        return "KtorNetworkResponseBody(channel=$channel)"
    }
}
