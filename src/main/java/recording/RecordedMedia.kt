/*
 * Pairs a recorded attachment with its length in milliseconds.
 */
package recording

import io.getstream.chat.android.models.Attachment

data class RecordedMedia(val durationInMs: Int, val attachment: Attachment)
