package network

import java.io.Closeable
import okio.Buffer

/** A body that writes itself into a buffer and is closed once read (app/chat4/MemberComponents.kt's readIntoBuffer). */
interface BodySource : Closeable {
    fun writeTo(sink: Buffer)
}
