package app.body

/**
 * An HTTP request for a NetworkClient: url, method, header values by name and an optional body.
 */
data class RequestData(
    val url: String,
    val method: String = "GET",
    val headers: HeadersMap = HeadersMap(emptyMap()),
    val body: ByteArray? = null,
)
