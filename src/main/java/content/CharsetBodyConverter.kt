/*
 * Receives each JsonConverter that a flow hands in and passes exactly one value per converter to
 * the delegate. That value is either ChannelContent, which serializes the body through that
 * converter in the given charset, or null. Content is built only when the charset is UTF-8 and the
 * type is Flow.
 */
package content

import app.content.ChannelContent
import app.serialization.converter.JsonConverter
import app.typeinfo.TypeInfo
import app.chat.support.w8_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import yy.k0_2
import java.nio.charset.Charset

class CharsetBodyConverter(
    private val delegate: FlowCollector<Any?>,
    private val request: wt.e_2,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val body: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val jsonSerializer = value as JsonConverter
        val result = if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
            val elementTypeInfo = h0.d_2.b(typeInfo)
            val serializer = w8_2.c(jsonSerializer.json.b, elementTypeInfo)
            ChannelContent({ jsonSerializer.serialize(body, serializer, charset, this) }, k0_2.h(request, charset))
        } else {
            null
        }
        // Null is emitted too, so downstream filtering sees one value for every converter.
        delegate.emit(result)
    }
}
