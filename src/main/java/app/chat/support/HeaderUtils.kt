/*
 * Helpers that add Accept and Content-Type headers to a Ktor message builder; a null content type
 * adds no header.
 */
package app.chat.support

import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder

fun HttpMessageBuilder.setAcceptHeader(contentType: ContentType) {
    headers.append("Accept", contentType.toString())
}

fun HttpMessageBuilder.setContentTypeHeader(contentType: Any?) {
    contentType?.let { headers.append("Content-Type", it.toString()) }
}
