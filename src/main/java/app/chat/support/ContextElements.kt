package app.chat.support

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Only the first byteCount bytes of content are sent, and byteCount must not exceed content.size.
 */
fun createRequestBody(byteCount: Int, contentType: MediaType?, content: ByteArray): RequestBody =
    content.toRequestBody(contentType, 0, byteCount)

/**
 * A single element acts as a context holding only itself.
 */
@JvmName("getElement")
infix fun CoroutineContext.Element.get(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (this.key == key) this
    else null

infix fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext
    else this

/**
 * Returns a context containing elements from this context and elements from  other [context].
 * The elements from this context with the same key as in the other one are dropped.
 */
@JvmName("plusContext")
infix fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) this
    else {
        // Each incoming element replaces one with the same key. With this = A and context = A2
        // under the same key, the result is A2 alone.
        context.fold(this as CoroutineContext) { acc, element ->
            val rest = acc.minusKey(element.key)
            // An empty remainder returns the element by itself instead of a combined context.
            if (rest === EmptyCoroutineContext) element else rest + element
        }
    }
