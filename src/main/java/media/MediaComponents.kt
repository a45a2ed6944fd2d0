@file:JvmName("MediaComponents")

package media

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import attachments.attachmentItem
import models.MediaAttachments

/** The media attachments one under the other, each tappable while [enabled], then [content]. */
@Composable
fun mediaAttachments(enabled: Boolean, mediaAttachments: MediaAttachments, content: @Composable () -> Any?) {
    Column {
        mediaAttachments.attachments.forEach { attachmentItem(it, enabled) {} }
        content()
    }
}
