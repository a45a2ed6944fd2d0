package app.registry

import app.events.HandlerRegistry as EventMap
import org.koin.core.module.Module

object RegistryHolder {
    /**
     * EventMap is registered with the Singleton option; its factory builds a new EventMap, as
     * EventMapLambda(5) does.
     */
    val moduleRegistry: Module = Module().apply {
        single<EventMap> { EventMap() }
    }
}
