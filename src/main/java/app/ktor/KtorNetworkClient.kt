/*
 * Runs requests through a Ktor HttpClient. Each call turns RequestData into a request, executes it
 * as an HttpStatement and hands the read response to the caller's callback. Two instances are
 * equal when they hold the same client.
 */
package app.ktor

import app.body.NetworkClient
import app.body.RequestData
import io.ktor.client.statement.HttpStatement
import io.ktor.client.HttpClient
import app.coroutines.CoroutineUtils

class KtorNetworkClient(val engine: HttpClient) : NetworkClient {

    override suspend fun execute(request: RequestData, wrapped: suspend (Any?) -> Any?): Any? {
        val result = CoroutineUtils.buildRequest(request)
        val handler = HttpStatement(result, engine)
        // Switch 0 makes the invoker read the HttpResponse through CoroutineUtils.readResponse
        // before calling wrapped, and execute returns whatever wrapped returns.
        val invoker = SuspendInvoker(wrapped, 0)
        return handler.execute(invoker)
    }

    override fun equals(other: Any?): Boolean {
        return other is KtorNetworkClient
                && this.engine == other.engine
    }

    override fun hashCode(): Int {
        var result = engine.hashCode()
        return result
    }

    override fun toString(): String {
        return "KtorNetworkClient(httpClient=$engine)"
    }
}
