package app.coroutines

import app.errors.DataResult
import io.ktor.client.HttpClient

/**
 * What CoroutineRunner.runSuspending runs: body is called with the runner's HTTP client, and
 * recover turns what body throws into a result.
 */
class RunHandlers {
    lateinit var body: suspend (HttpClient) -> Any?
    lateinit var recover: (Throwable) -> DataResult
}
