package logging

import android.util.Log

/**
 * Logger of the persisted values (app.storage); messages go to Logcat under the tag "SKPersistor".
 */
object KmLogHolder {
    val log = PersistLog("SKPersistor")
}

/** Writes lazily built messages to Logcat under one tag. */
class PersistLog(private val tag: String) {

    fun error(throwable: Throwable, message: () -> String) {
        Log.e(tag, message(), throwable)
    }
}
