/*
 * Holds the bytes that su.f produces for '[', ']' and ',' with one charset.
 */
package app.serialization.converter

import su.f
import java.nio.charset.Charset

class JsonSeparators(charset: Charset) {
    val openBracket: ByteArray = "[".f(charset)
    val closeBracket: ByteArray = "]".f(charset)
    val comma: ByteArray = ",".f(charset)
}
