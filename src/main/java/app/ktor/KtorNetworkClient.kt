package app.ktor

import app.body.NetworkClient
import app.body.RequestData
import app.chat7.ChatStateHandler
import app.network.interceptor.HttpClient
import app.coroutines.CoroutineUtils
import app.paging.PrefsUpdateContinuation

class KtorNetworkClient(val engine: HttpClient) : NetworkClient {

    override suspend fun execute(request: RequestData, wrapped: PrefsUpdateContinuation): Any? {
        val result = CoroutineUtils.buildRequest(request)
        val handler = ChatStateHandler(result, engine)
        // switchId 0 makes the invoker read the response before handing it to wrapped.
        val invoker = SuspendInvoker(wrapped, 0)
        return handler.retryOperation(invoker)
    }

    /**
     * Equality and hash depend only on engine, so two clients built over the same engine are
     * interchangeable as map keys.
     */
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
