package app.state2

import keys.RouteKey

/** A route with its table of registered entries; DEFAULT is the shared one (bootstrap/Bootstrap registers into it). */
class NavRoute {
    @JvmField
    val table = RouteTable()

    companion object {
        @JvmField
        val DEFAULT = NavRoute()
    }
}

/** Keeps what is registered under each key; registering a key again replaces its entry. */
class RouteTable {
    private val entries = LinkedHashMap<RouteKey, Any>()

    fun register(key: RouteKey, value: Any) {
        synchronized(entries) { entries[key] = value }
    }
}
