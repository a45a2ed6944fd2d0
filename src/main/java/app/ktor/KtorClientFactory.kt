/*
 * Supplies, at priority 1 and for the KtorEngine type, a SingleInstanceProvider that wraps a
 * ServiceFactory built with 29.
 */
package app.ktor

import app.body.SingleInstanceProvider
import app.engine.KtorEngine
import app.loader.ProviderFactory
import app.provider.Provider
import app.searchscreen.ServiceFactory
import kotlin.reflect.KClass

class KtorClientFactory : ProviderFactory {
    override fun factory(): Provider {
        return SingleInstanceProvider(ServiceFactory(29))
    }

    override fun priority(): Int = 1

    override fun type(): KClass<*> = KtorEngine::class
}
