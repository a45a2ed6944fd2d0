package app.coroutines

import app.body.CacheResponse
import app.body.HeadersMap
import app.body.RequestData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Turns the app's RequestData into a Ktor request and a Ktor response into a CacheResponse.
 */
object CoroutineUtils {

    fun buildRequest(request: RequestData): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(request.url)
        builder.method = HttpMethod.parse(request.method)
        for ((name, values) in request.headers.data) {
            builder.headers.appendAll(name, values)
        }
        request.body?.let { builder.setBody(it) }
        return builder
    }

    /** Reads the whole body; header names are lowercased as HeaderCodec stores them. */
    suspend fun readResponse(response: HttpResponse): CacheResponse {
        val headers = response.headers.entries()
            .associate { (name, values) -> name.lowercase() to values }
        return CacheResponse(
            code = response.status.value,
            requestTime = response.requestTime.timestamp,
            responseTime = response.responseTime.timestamp,
            headers = HeadersMap(headers),
            body = response.bodyAsBytes(),
            delegate = response,
        )
    }
}
