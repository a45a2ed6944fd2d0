package util.enums

import java.io.Serializable
import java.util.RandomAccess

/** Presents an array of enum entries as a [List]. */
internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, RandomAccess, Serializable {

    override val size: Int
        get() = entries.size

    /**
     * Only the slot at the element's ordinal is checked. The lookup takes constant time, and a
     * shorter array gives false instead of throwing.
     */
    override fun contains(element: T): Boolean {
        // Check if the enum is in the array at its ordinal position
        return entries.size > element.ordinal && entries[element.ordinal] == element
    }

    override fun get(index: Int): T {
        // An out-of-range index fails with a message, e.g. get(3) on three entries gives "index:
        // 3, size: 3".
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.size > ordinal && entries[ordinal] == element) ordinal else -1
    }

    /**
     * indexOf only ever reports the ordinal, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
