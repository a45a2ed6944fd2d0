package app.logging

import android.util.Log

/** The app's debug log: lazily built messages to Logcat under the caller's tag. */
val log = AppLog()

class AppLog {
    /** Whether debug messages are written; Logcat is asked for the app's own tag. */
    val enabled: Boolean
        get() = Log.isLoggable("APP", Log.DEBUG)

    fun debug(tag: String, message: () -> String) {
        Log.d(tag, message())
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
