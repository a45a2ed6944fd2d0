package collection

/** What a MapChangeHandler is told of its map's changes; DEFAULT is the one no caller gives. */
interface MapCallbacks {
    companion object {
        @JvmField
        val DEFAULT: MapCallbacks = object : MapCallbacks {}
    }
}
