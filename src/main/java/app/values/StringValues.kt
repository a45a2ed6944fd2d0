/*
 * Stores read-only, multi-valued string entries keyed by name, with optional case-insensitive
 * keys. The constructor copies the input into a private map. Every lookup, iteration and equality
 * check reads that map.
 */
package app.values

import java.util.Collections

open class StringValues(
    values: Map<String, List<String>>,
    private val ignoreCase: Boolean
) : ReadOnlyStringValues {

    private val valuesMap = when {
        ignoreCase -> CaseInsensitiveMap<List<String>>()
        else -> mutableMapOf<String, List<String>>()
    }.apply {
        // Each list is copied, so later changes to the caller's lists do not show here.
        values.forEach { (key, values) -> put(key, ArrayList(values)) }
    }

    final override val entries: Set<Map.Entry<String, List<String>>> get() = Collections.unmodifiableSet(valuesMap.entries)
    final override val keys: Set<String> get() = Collections.unmodifiableSet(valuesMap.keys)
    final override val isCaseInsensitive: Boolean
        get() = ignoreCase

    /**
     * Returns the first value; a key mapped to an empty list gives null, though contains still
     * reports true.
     */
    final override operator fun get(name: String): String? = valuesMap[name]?.firstOrNull()

    final override fun getValues(name: String): List<String>? = valuesMap[name]

    final override fun contains(name: String): Boolean = valuesMap[name] != null
    final override fun isEmpty(): Boolean = valuesMap.isEmpty()

    final override fun forEach(body: (String, List<String>) -> Unit) {
        valuesMap.forEach { (key, value) -> body(key, value) }
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyStringValues) return false

        // Instances that differ only in case handling are never equal, and hashCode mixes in the
        // same flag to stay consistent.
        if (ignoreCase != other.isCaseInsensitive) return false

        return entries == other.entries
    }

    final override fun hashCode(): Int {
        var result = 31 * ignoreCase.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    override fun toString(): String = "StringValues(case=${!ignoreCase}) $entries"
}
