package app.registry

import app.audio.EventMapLambda
import app.events.EventMap

object RegistryHolder {
    /**
     * EventMap is registered with the Singleton option, and EventMapLambda(5) is passed as its
     * factory.
     */
    val moduleRegistry: u30.a_2 = u30.a_2().apply {
        a(
            s30.d_2(
                q30.a_2(
                    y30.a_2.e,
                    EventMap::class,
                    null,
                    EventMapLambda(5),
                    q30.b_2.Singleton,
                )
            )
        )
    }
}
