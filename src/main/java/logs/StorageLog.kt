package logs

import android.util.Log

/**
 * Logger of the file storage (storage.FileCache); messages go to Logcat under the tag "Storage".
 */
object StorageLog {
    val logger = TaggedLogger("Storage")
}

/** Writes lazily built messages to Logcat under one tag. */
class TaggedLogger(private val tag: String) {

    fun d(message: () -> String) {
        Log.d(tag, message())
    }

    fun warn(throwable: Throwable, message: () -> String) {
        Log.w(tag, message(), throwable)
    }
}
