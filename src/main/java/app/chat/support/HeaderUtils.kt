package app.chat.support

import io.ktor.http.ContentType as e_2
import io.ktor.http.HttpMessageBuilder as s_2

fun s_2.setAcceptHeader(contentType: e_2) {
    headers.append("Accept", contentType.toString())
}

/**
 * A null content type leaves the header unset.
 */
fun s_2.setContentTypeHeader(contentType: Any?) {
    contentType?.let { headers.append("Content-Type", it.toString()) }
}
