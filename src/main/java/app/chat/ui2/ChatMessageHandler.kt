/*
 * Sends one callback item to a view-model target chosen by kind. Kind 0 expects an Attachment and
 * sets viewModel.p's value to true. Every other kind expects a Message and passes it, with a null
 * first argument, to k on viewModel.h (kinds 1 and 3) or on viewModel.i (kind 2 and any other
 * value).
 */
package app.chat.ui2

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

public final class ChatMessageHandler(@JvmField public val viewModel: bq.f_2, @JvmField public val kind: Int) : (Any) -> Unit {

    public override fun invoke(item: Any) {
        when (this.kind) {
            0 -> {
                // The cast throws ClassCastException if the item is not an Attachment, even though
                // only the flag is set.
                item as Attachment
                this.viewModel.p.value = true
            }
            1 -> {
                val message = item as Message
                val target = this.viewModel.h
                target.k(null, message)
            }
            2 -> {
                val message = item as Message
                val target = this.viewModel.i
                target.k(null, message)
            }
            3 -> {
                val message = item as Message
                val secondTarget = this.viewModel.h
                secondTarget.k(null, message)
            }
            else -> {
                val message = item as Message
                val secondTarget = this.viewModel.i
                secondTarget.k(null, message)
            }
        }
    }

}
