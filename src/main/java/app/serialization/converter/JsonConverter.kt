/*
 * Writes collected elements as a JSON array: an opening bracket, then the elements through
 * ArrayElementCollector via writer.b, then a closing bracket. Reading wraps content in an
 * ElementFlowReader only for UTF-8 content and type j, and returns null otherwise.
 */
package app.serialization.converter

import app.chat.ElementFlowReader
import g10.j
import hu.ConversionException
import io.ktor.utils.io.E
import io.ktor.utils.io.m0
import io.ktor.utils.io.t_2
import java.nio.charset.Charset
import kotlinx.serialization.KSerializer
import o10.N
import p20.d_2
import app.typeinfo.a_2
import r10.i_2

class JsonConverter(private val serializersModule: d_2) {
    private val separatorsByCharset = LinkedHashMap<Charset, JsonSeparators>()

    // Writes the collected elements as a JSON array.
    suspend fun convertAndWrite(writer: i_2, serializer: KSerializer<Any>, charset: Charset, output: m0) {
        // getOrPut builds each charset's separators once and reuses them for this converter.
        val separators = separatorsByCharset.getOrPut(charset) { JsonSeparators(charset) }

        output.E(separators.openBracket, 0, separators.openBracket.size)
        writer.b(ArrayElementCollector(output, separators, this, serializer, charset))

        output.E(separators.closeBracket, 0, separators.closeBracket.size)
    }

    suspend fun deserialize(charset: Charset, typeInfo: a_2, content: t_2): Any? {
        try {
            if (charset == Charsets.UTF_8 && typeInfo.a == j::class) {
                return N(v10.d_2.Z, ElementFlowReader(content, typeInfo, serializersModule, null, 4))
            }
        } catch (cause: Throwable) {
            throw ConversionException("Illegal input: ${cause.message}", cause)
        }

        return null
    }

}
