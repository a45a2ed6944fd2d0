/*
 * Wraps a string as a body whose bytes, length and content type all come from a single encoding
 * done at construction.
 */
package app.content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.utils.io.core.toByteArray

class TextContent(
    val text: String,
    private val contentType: ContentType
) : BodyContent() {
    /**
     * Charset comes from the content type, else UTF-8, so the length counts encoded bytes rather
     * than characters.
     */
    private val bytes = text.toByteArray(contentType.charset() ?: Charsets.UTF_8)

    override fun getBytes() = bytes

    override fun getContentLength() = bytes.size.toLong()

    override fun getContentType() = contentType

    override fun getFormData(): HttpStatusCode? = null

    override fun toString() = "TextContent[$contentType] \"${text.take(30)}\""
}
