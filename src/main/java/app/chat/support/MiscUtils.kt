/*
 * Utility functions that filter keyed items, build initials of up to two letters from a name, and
 * attach item data to a failure as a suppressed exception.
 */
package app.chat.support

import java.util.regex.Pattern

fun filterItems(items: g3.a_2): ArrayList<g3.c_2> {
    // Items with these keys are left out of the result
    val ignoredKeys = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
    var i = 0
    val size = items.a.size
    val destination = ArrayList<g3.c_2>()
    while (i < size) {
        val item = items.a[i++]
        if (item.a !in ignoredKeys) {
            // A key-100 item is never added itself; it either ends the scan early or removes the
            // last item collected so far. For keys [5, 100, 7, 1000], the 100 is at index 1 and
            // index 3 holds 1000, so the result is [5].
            if (item.a == 100) {
                // The list ends when the item two places further has key 1000;
                // otherwise the last collected item is dropped
                val nextIndex = i + 1
                if (nextIndex < size && items.a[nextIndex].a == 1000) {
                    return destination
                }
                // removeLast throws NoSuchElementException if nothing has been collected yet.
                destination.removeLast()
            } else {
                destination.add(item)
            }
        }
    }
    return destination
}

fun normalizeWhitespace(input: String): String {
    val trim = input.trim()
    val pattern = Pattern.compile("\\s+")
    val matcher = pattern.matcher(trim)
    val list = if (matcher.find()) {
        var startIndex = 0
        var nextStart: Int
        val splits = arrayListOf<String>()
        do {
            splits.add(
                trim.subSequence(
                    startIndex,
                    matcher.start(),
                ).toString(),
            )
            nextStart = matcher.end()
            startIndex = nextStart
        } while (matcher.find())
        splits.add(
            trim.subSequence(
                nextStart,
                trim.length,
            ).toString(),
        )
        splits
    } else {
        listOf(trim.toString())
    }
    // Keeps only the uppercased first character of the first two words, so "ada king lovelace"
    // gives "AK" and a single word gives one letter.
    return list.take(2).joinToString(separator = "") { it.take(1).uppercase() }
}

fun addSuppressedLoadErrors(
    cause: Throwable,
    itemsProvider: () -> g3.a_2?,
): Boolean {
    // Nothing is added when the exception already carries such an error
    if (cause.suppressedExceptions.any { it is g3.g_2 }) {
        return false
    }

    // Returns true only when the provider gives a non-empty list; if the provider throws, that
    // exception is attached instead and the result is false.
    var attached = false
    var suppressed: Throwable? = null
    try {
        val items = itemsProvider()
        if (items != null && items.a.isNotEmpty()) {
            attached = true
        }
        if (attached) {
            suppressed = g3.g_2(items!!)
        }
    } catch (e: Throwable) {
        suppressed = e
    }
    if (suppressed != null) {
        cause.addSuppressed(suppressed)
    }
    return attached
}
