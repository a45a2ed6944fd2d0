package shared

import app.sync.checkUnauthorized
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The one setting behind the backend's base URLs: unset, each client goes to the host the code
 * names; the system property "backend.url" points all of them at one server instead (the start
 * command and the tests point it at the backend stand-in on this machine).
 */
fun backendUrl(host: String, path: String = ""): String =
    (System.getProperty("backend.url")?.trimEnd('/') ?: "https://$host") + "/" + path

/** A backend client whose relative requests go to the given base URL and speak JSON. */
fun backendClient(baseUrl: String): HttpClient = HttpClient(CIO) {
    defaultRequest { url(baseUrl) }
    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true; coerceInputValues = true })
    }
    // Each answer passes the app's check: the error status with Status ERROR becomes a
    // RemoteException with the backend's message, UNAUTHORIZED ends the session.
    HttpResponseValidator { validateResponse { checkUnauthorized(it) } }
}
