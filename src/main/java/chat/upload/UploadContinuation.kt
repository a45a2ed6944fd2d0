/*
 * Holds the saved locals and resume state of a suspended waitForAttachmentUploads call; when
 * resumed, it stores the incoming result, sets the sign bit on label and calls that function again
 * with itself, so it continues where it paused.
 */
package chat.upload

import io.getstream.chat.android.models.Message
import iy.c_2
import kotlin.jvm.internal.Ref

/**
 * A helper to delegate the continuation to the subsequent suspending functions invocations
 */
class UploadContinuation(val repository: UploadRepository, continuation: c_2?) :
    c_2(continuation) {
    lateinit var savedRepository: UploadRepository
    lateinit var message: Message
    lateinit var messageRef: Ref.ObjectRef<Message>
    lateinit var attachmentsRef: Ref.BooleanRef
    var result: Any? = null
    var label = 0
    override fun h(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return repository.waitForAttachmentUploads(null, null, null, this)
    }
}
