package app.body

/**
 * An HTTP response as a NetworkClient hands it on and the disk cache stores it (HeaderCodec):
 * status code, request and response times in epoch milliseconds, headers, the body bytes when
 * read, and the client's own response object when there is one.
 */
class CacheResponse(
    val code: Int,
    val requestTime: Long,
    val responseTime: Long,
    val headers: HeadersMap,
    val body: ByteArray?,
    val delegate: Any?,
)
