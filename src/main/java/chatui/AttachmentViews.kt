@file:JvmName("AttachmentViews")

package chatui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Attachment

/**
 * An attachment: its title (else its name), tapped to hand it with the attachments it belongs to
 * to onAttachmentClick, and a close button for onRemove. A plain form: its names and parameters
 * tell no more.
 */
@Composable
@JvmName("attachmentContent")
fun AttachmentContent(
    attachment: Attachment,
    attachments: List<Attachment>,
    onAttachmentClick: (Attachment, List<Attachment>) -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier,
) {
    Row(modifier.fillMaxWidth().clickable { onAttachmentClick(attachment, attachments) }, verticalAlignment = Alignment.CenterVertically) {
        Text(attachment.title ?: attachment.name.orEmpty(), Modifier.weight(1f))
        IconButton(onClick = onRemove) { Icon(Icons.Default.Close, null) }
    }
}
