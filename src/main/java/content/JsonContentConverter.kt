/*
 * Converts JSON bodies to objects and objects to outgoing content. Each direction first tries the
 * registered JsonConverters and falls back to the json instance. deserialize asks the converters
 * in turn and stops at the first non-null result, or as soon as the channel is closed for reading.
 * serialize wraps every converter in CharsetBodyConverter and takes the first non-null content.
 * The converter list is built once per instance, one JsonConverter over json for each
 * ServiceRegistry entry.
 */
package content

import app.chat.flow2.FlowCollectorAdapter
import app.content.TextContent
import app.serialization.converter.JsonConverter
import app.typeinfo.TypeInfo
import app.chat.support.w8_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import yy.k0_2

internal class JsonContentConverter(val json: p20.d_2) {
    val converters = ServiceRegistry.services.mapTo(ArrayList()) {
        JsonConverter(json)
    }

    public suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? {
        // First converter result, or stop once the content has been consumed
        val registeredResult = FlowCollectorAdapter(4, converters)
            .map { it.deserialize(charset, typeInfo, content) }
            .firstOrNull { it != null || content.isClosedForRead }

        // With an empty list the fallback is always used. Otherwise, a closed channel returns the
        // converter result even when it is null, because no bytes remain for the fallback to read.
        if (converters.isNotEmpty()) {
            if (registeredResult != null || content.isClosedForRead) {
                return registeredResult
            }
        }
        val serializer = w8_2.c(json.b, typeInfo)
        val source = content.readRemaining()

        return try {
            json.a(source.readText(charset), serializer)
        } catch (cause: Throwable) {
            // Any parsing failure is rethrown with the message prefixed by "Illegal input:" and
            // the original as cause.
            throw hu.f_2("Illegal input: ${cause.message}", cause)
        }
    }

    public suspend fun serialize(request: wt.e_2, charset: Charset, typeInfo: TypeInfo, body: Any?): Any? {
        val registeredResult = flow<Any?> {
            FlowCollectorAdapter(4, converters).collect(
                CharsetBodyConverter(
                    delegate = this,
                    request = request,
                    charset = charset,
                    typeInfo = typeInfo,
                    body = body
                )
            )
        }.firstOrNull { it != null }

        if (registeredResult != null) {
            return registeredResult
        }
        val default = json.b
        // If lookup by type throws k20.g_2, a serializer is obtained from the body value instead.
        val serializer = try {
            w8_2.c(default, typeInfo)
        } catch (cause: k20.g_2) {
            w8_2.b(body, default)
        }

        val content = json.b(serializer, body)
        // The fallback always yields text content for the request and charset.
        return TextContent(content, k0_2.h(request, charset))
    }
}
