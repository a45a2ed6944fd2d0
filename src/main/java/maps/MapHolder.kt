package maps

/**
 * Holds one map; app/result/ContextHolder gives each holder its own empty LinkedHashMap.
 */
class MapHolder {
    @JvmField
    var map: MutableMap<Any?, Any?> = LinkedHashMap()
}
