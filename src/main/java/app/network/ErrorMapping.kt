package app.network

import app.sync.checkUnauthorized
import io.ktor.client.plugins.HttpCallValidatorConfig

/** The response check the backend clients install: error answers become the app's exceptions. */
object ErrorMapping {
    fun install(validation: HttpCallValidatorConfig) {
        validation.validateResponse { checkUnauthorized(it) }
    }
}
