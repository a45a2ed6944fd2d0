@file:JvmName("AttachmentComponents")

package attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.Attachment

/** A row naming [attachment], tappable while [enabled]; a tap hands the attachment to [onClick]. */
@Composable
fun attachmentItem(attachment: Attachment, enabled: Boolean, onClick: (Attachment) -> Unit) {
    Row(Modifier.clickable(enabled = enabled) { onClick(attachment) }.padding(8.dp)) {
        Text(attachment.title ?: attachment.name ?: "")
    }
}
