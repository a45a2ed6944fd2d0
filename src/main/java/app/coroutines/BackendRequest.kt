package app.coroutines

import app.auth.NoDataException
import app.auth.UnauthorizedException
import app.errors.AppError
import app.errors.DataResult
import app.errors.NoDataError
import app.errors.RemoteError
import app.errors.UnAuthorizedError
import io.ktor.client.HttpClient

/** One call to the backend, sent with the client of the service that runs it. */
interface BackendRequest {
    suspend fun send(client: HttpClient): Any?
}

/**
 * Sends request with runner's client: what it returns becomes a Success, what it throws an
 * AppError (see toAppError).
 */
suspend fun CoroutineRunner.runSuspending(runner: CoroutineRunner, request: BackendRequest): DataResult =
    runSuspending(runner) {
        body = { client -> request.send(client) }
        recover = ::toAppError
    }

/**
 * The exceptions the response checks throw keep their meaning: no data and unauthorized become
 * NoDataError and UnAuthorizedError, anything else a RemoteError with the exception's message.
 */
fun toAppError(error: Throwable): AppError =
    when (error) {
        is NoDataException -> NoDataError(error.message ?: "no data")
        is UnauthorizedException -> UnAuthorizedError(error.message ?: "unauthorized")
        else -> RemoteError(error.message.orEmpty())
    }

/** The same call, as the chat token sync names its arguments: item sent with mail's client. */
suspend fun CoroutineRunner.Companion.runSuspending(mail: CoroutineRunner, reportingCeremony: CoroutineRunner, item: BackendRequest): DataResult =
    mail.runSuspending(reportingCeremony, item)
