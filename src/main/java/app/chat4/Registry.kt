package app.chat4

import app.coroutines2.ThemeFactory

/** Keeps the registered theme factories by id; a later one with the same id replaces the earlier. */
object Registry {
    private val factories = LinkedHashMap<Int, ThemeFactory>()

    @JvmStatic
    fun register(factory: ThemeFactory) {
        synchronized(factories) { factories[factory.id] = factory }
    }
}
