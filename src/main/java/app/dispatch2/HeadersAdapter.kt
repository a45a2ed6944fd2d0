/*
 * Adapts a positional header list, where each index has a name and a value, to a case-insensitive
 * name lookup. entries groups values under lowercased names, names lists the distinct names, and
 * getAll reads one name through the list.
 */
package app.dispatch2

import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet

import app.headers.HeaderValues
import app.http.HeaderList

/**
 * Exposes a [HeaderList] as case-insensitive [HeaderValues].
 */
class HeadersAdapter(val headers: HeaderList) : HeaderValues {

    override fun caseInsensitiveName(): Boolean = true

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val treeMap: TreeMap<String, MutableList<String>> =
            TreeMap(String.CASE_INSENSITIVE_ORDER)
        this.headers.let { source ->
            val size: Int = source.size()
            for (i: Int in 0 until size) {
                // Lowercasing plus the case-insensitive map merges spellings, so "Accept" then
                // "accept" yields one key "accept" with both values in list order.
                val key: String = source.name(i).lowercase(Locale.US)
                var mutableList: MutableList<String>? = treeMap[key]
                if (mutableList == null) {
                    mutableList = ArrayList<String>(2)
                    treeMap[key] = mutableList
                }
                mutableList.add(source.value(i))
            }
            return treeMap.entries
        }
    }

    override fun names(): Set<String> {
        val treeSet: TreeSet<String> = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        this.headers.let {
            val size: Int = it.size()
            for (i: Int in 0 until size) {
                // TreeSet.add keeps the first spelling seen, so "Accept" then "ACCEPT" leaves only
                // "Accept".
                treeSet.add(it.name(i))
            }
            val unmodifiableSet: Set<String> = Collections.unmodifiableSet(treeSet)
            return unmodifiableSet
        }
    }

    override fun getAll(name: String): List<String>? {
        // Turns an empty result into null, so callers see absent and present-but-empty names the
        // same way.
        return this.headers.values(name).takeIf { it.isNotEmpty() }
    }
}
