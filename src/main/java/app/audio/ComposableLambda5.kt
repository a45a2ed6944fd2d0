/*
 * Forwards one composable slot, which takes a modifier, an attachment list and a removal callback,
 * to one of two list renderers chosen by kind. The untyped payload is cast to whatever that
 * renderer needs, so kind and payload must be paired consistently.
 */
package app.audio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.flow2.ViewModelFactory
import app.chat4.ChatAttachmentsComposables
import attachments.AttachmentListComposables
import io.getstream.chat.android.models.Attachment

class ComposableLambda5(
    val kind: Int,
    val payload: Any?
) : @Composable (Modifier, List<Attachment>, (Attachment) -> Unit) -> Unit {

    @Composable
    override fun invoke(
        modifier: Modifier,
        list: List<Attachment>,
        onAttachmentRemoved: (Attachment) -> Unit
    ) {
        // Kind 0 selects the list renderer with a view model factory payload. Every other value,
        // not just 1, goes to the else branch and needs a three-argument lambda payload.
        if (kind == 0) {
            AttachmentListComposables.renderAttachmentList(
                list = list,
                onAttachmentRemoved = onAttachmentRemoved,
                modifier = modifier,
                messageOptionsViewModelFactory = payload as ViewModelFactory
            )
        } else {
            ChatAttachmentsComposables.renderAttachments(
                modifier = modifier,
                items = list,
                removable = onAttachmentRemoved,
                heavyAttachmentHandler = payload as (Any?, Any?, Any?) -> Unit
            )
        }
    }
}
