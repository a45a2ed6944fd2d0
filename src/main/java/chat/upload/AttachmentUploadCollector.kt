/*
 * Handles each emitted attachment list for one message: once every attachment reports Success, a
 * copy of the message carrying that list goes into messageRef and changedRef is set to true.
 */
package chat.upload

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import kotlin.jvm.internal.Ref
import r10.j

class AttachmentUploadCollector(
    val messageRef: Ref.ObjectRef<Message>,
    val message: Message,
    val changedRef: Ref.BooleanRef,
    val repository: UploadRepository
) : j<List<Attachment>> {
    override suspend fun d(value: List<Attachment>) {
        if (!value.all { it.uploadState == Attachment.UploadState.Success }) {
            // If any attachment failed, cancel the upload job of the message.
            if (value.any { it.uploadState is Attachment.UploadState.Failed }) {
                repository.uploadJobs[message.id]?.k(null)
            }
            // Lists with uploads still in progress and none failed leave both refs untouched, so
            // only a later emission can update the message.
            return
        }
        val updatedMessage = message.copy(attachments = value.toMutableList())
        messageRef.element = updatedMessage
        changedRef.element = true
        repository.uploadJobs[message.id]?.k(null)
    }
}
