/*
 * Logs MediaRecorder error callbacks at error level through the logger on the session's overview
 * view model.
 */
package recording

import android.media.MediaRecorder
import logging.LogLevel
import chat.mentions.RecordingContext

class RecorderErrorListener(val session: RecordingContext, val taggedLogger: RecorderLogger) : MediaRecorder.OnErrorListener {

    override fun onError(mr: MediaRecorder?, what: Int, extra: Int) {
        val l = session.overviewViewModel.taggedLogger
        val level = LogLevel.ERROR
        // The message is built only when the logger accepts ERROR for its tag, so no string work
        // happens otherwise.
        if (l.validator.isLoggable(level, l.tag)) {
            val msg = "[onRecorderError] what: $what, extra: $extra"
            l.delegate.log(level, l.tag, msg, null)
        }
    }
}
