package app.chat4

import android.util.Log

/** The chat code's loggers by tag (tagOf): each made on first use, writing debug lines to Android's log. */
object Tags {
    fun wrap(tag: () -> String): Lazy<TaggedLogger> = lazy { TaggedLogger(tag()) }
}

class TaggedLogger(private val tag: String) {
    fun d(message: () -> String) {
        Log.d(tag, message())
    }
}
