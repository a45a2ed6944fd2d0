package app.chat.support

import wt.e_2
import wt.s_2

fun s_2.setAcceptHeader(contentType: e_2) {
    a().r0("Accept", contentType.toString())
}

/**
 * A null content type leaves the header unset.
 */
fun s_2.setContentTypeHeader(contentType: Any?) {
    contentType?.let { a().r0("Content-Type", it.toString()) }
}
