package app.ktor

import app.coroutines.CoroutineUtils
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [function] as a suspend function of one argument.
 * With [switchId] 0 the argument is read as a response before being passed on;
 * otherwise it is passed as a scope and the result is [Unit].
 */
class SuspendInvoker(
    private val function: suspend (Any?) -> Any?,
    private val switchId: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        return when (this.switchId) {
            0 -> {
                // A value that is not an HttpResponse fails here with ClassCastException.
                val body: HttpResponse = value as HttpResponse
                val read = CoroutineUtils.readResponse(body)
                function.invoke(read)
            }
            else -> {
                // Any switchId other than 0 lands here, so the function's own result is always
                // discarded and Unit returned.
                val scope: CoroutineScope = value as CoroutineScope
                function.invoke(scope)
                Unit
            }
        }
    }
}
