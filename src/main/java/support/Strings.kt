@file:JvmName("Strings")

package support

/** A StringBuilder holding the parts in order, for the caller to append more (the chat SDK code's log lines). */
fun startBuilder(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
