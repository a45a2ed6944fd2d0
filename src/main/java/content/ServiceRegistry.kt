/*
 * Builds the service list once, on first access, holding one JsonConverterProvider. Any failure is
 * rethrown as ServiceConfigurationError.
 */
package content

import app.serialization.converter.JsonConverterProvider
import java.util.ServiceConfigurationError

internal object ServiceRegistry {
    val services = try {
        listOf(JsonConverterProvider()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }.asSequence().toList()
}
