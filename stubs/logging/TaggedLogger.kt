// Stands in for Stream's tagged logger (io.getstream.log.TaggedLogger, not served), as the chat SDK
// code in the tree reads it: its tag, the tree's LogFilter saying whether a priority is logged for the
// tag and the tree's LogHandler that writes it, here Android's log. Some files read the two by
// Stream's own names: validator (isLoggable) and delegate.
package logging

import android.util.Log

class TaggedLogger(@JvmField val tag: String) {
    @JvmField val filter = LogFilter { level, tag -> Log.isLoggable(tag, Log.VERBOSE + level.ordinal) }
    @JvmField val handler = LogHandler { level, tag, message, throwable ->
        Log.println(Log.VERBOSE + level.ordinal, tag, listOfNotNull(message, throwable?.let(Log::getStackTraceString)).joinToString("\n"))
    }
    @JvmField val validator = IsLoggableValidator(filter)
    @JvmField val delegate = handler
}

class IsLoggableValidator(private val filter: LogFilter) {
    fun isLoggable(priority: LogLevel, tag: String): Boolean = filter.accepts(priority, tag)
}
