package app.body

/**
 * Runs one HTTP request and hands its response to [wrapped]; the result of [wrapped] is returned.
 */
interface NetworkClient {
    suspend fun execute(request: RequestData, wrapped: suspend (Any?) -> Any?): Any?
}
