package logging

import android.util.Log

/** The app's log: messages go to the Android log under their tag. */
object AppLog {
    /** Whether errors are logged: the Android log's setting for the app's tag (on by default). */
    val isEnabled: Boolean
        get() = Log.isLoggable("App", Log.ERROR)

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
