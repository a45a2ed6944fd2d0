package app.registry

import app.events.HandlerRegistry
import org.koin.core.module.Module

object RegistryHolder {
    /**
     * HandlerRegistry is registered with the Singleton option; its factory builds a new HandlerRegistry, as
     * EventMapLambda(5) does.
     */
    val moduleRegistry: Module = Module().apply {
        single<HandlerRegistry> { HandlerRegistry() }
    }
}
