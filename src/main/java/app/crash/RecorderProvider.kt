package app.crash

import android.util.Log

/**
 * Hands out the crash recorder: non-fatal exceptions the app wants reported (the release build
 * sends them to the crash reporting service; here they go to Logcat under "CrashRecorder").
 */
object RecorderProvider {
    private val recorder = CrashRecorder()

    fun recorder(): CrashRecorder = recorder
}

class CrashRecorder {
    private val recordedExceptions = mutableListOf<Throwable>()

    /** The non-fatal exceptions recorded since the process started, oldest first. */
    val recorded: List<Throwable>
        get() = synchronized(recordedExceptions) { recordedExceptions.toList() }

    fun record(throwable: Throwable) {
        synchronized(recordedExceptions) { recordedExceptions += throwable }
        Log.w("CrashRecorder", "non-fatal: ${throwable.message}", throwable)
    }
}
