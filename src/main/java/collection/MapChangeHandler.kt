package collection

/** Handles the edits of a map (put, putAll, remove, clear); subclasses say where each edit goes. */
abstract class MapChangeHandler(
    private val map: Map<Any?, Any?>?,
    private val callbacks: MapCallbacks?,
) {
    abstract fun put(key: Any?, data: Any?)

    abstract fun putAll(map: Map<Any?, Any?>)

    abstract fun remove(key: Any?)

    abstract fun clear()
}
