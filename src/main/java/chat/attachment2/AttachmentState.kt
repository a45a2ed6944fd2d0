/*
 * Carries a message, whether it is the user's own, and its long-click and gallery-result
 * callbacks.
 */
package chat.attachment2

import app.channels.MediaGalleryResult
import io.getstream.chat.android.models.Message

data class AttachmentState(
    val message: Message,
    val isMine: Boolean,
    val onLongItemClick: (Message) -> Unit,
    val onMediaGalleryPreviewResult: (MediaGalleryResult?) -> Unit,
)
