/*
 * Logs MediaRecorder info callbacks at info level through the logger on the session's overview
 * view model.
 */
package recording

import android.media.MediaRecorder
import logging.LogLevel
import chat.mentions.RecordingContext

class RecorderInfoListener(val session: RecordingContext, val taggedLogger: RecorderLogger) : MediaRecorder.OnInfoListener {

    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        val l = session.overviewViewModel.taggedLogger
        val level = LogLevel.INFO
        // The what and extra codes are logged as raw numbers, and only when INFO is loggable for
        // the tag.
        if (l.validator.isLoggable(level, l.tag)) {
            val msg = "[onRecorderInfo] what: $what, extra: $extra"
            l.delegate.log(level, l.tag, msg, null)
        }
    }
}
