package dy

/** Map helpers. */
object MapUtils {
    /** A new mutable copy of the map, in its iteration order. */
    @JvmStatic
    fun toMutableMap(map: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> = LinkedHashMap(map)
}
