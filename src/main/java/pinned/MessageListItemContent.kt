/*
 * Draws one entry of a lazy message list at a given index. The message at that index goes to
 * messageContent when its id is non-empty; otherwise emptyContent runs. A footer follows for lower
 * indices. The item and index are checked against the composer before anything is drawn, and the
 * output is wrapped in nested groups that must be closed in reverse order.
 */
package pinned

import io.getstream.chat.android.models.Message
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import lazylayout.LazyItemContext
import runtime.GroupComposer

class MessageListItemContent(
    @JvmField val messages: ArrayList<Message>,
    @JvmField val messageContent: (Any?, Any?, Any?) -> Any?,
    @JvmField val emptyContent: (Any?, Any?) -> Any?,
    @JvmField val channelItems: ArrayList<Any?>,
    @JvmField val footerContent: (Any?, Any?, Any?) -> Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = p1 as LazyItemContext
        val index = (p2 as Number).toInt()
        val composer = p3 as GroupComposer
        val changed = (p4 as Number).toInt()
        var dirty = if ((changed and 6) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            // messages[index] throws when the index is beyond the messages list; messageContent
            // and emptyContent both receive 0 as their flags.
            val message = messages[index]
            val footerChanged = dirty and 0x7e
            message.let {
                composer.startGroup(1813321987)
                if (it.id.length > 0) {
                    composer.startGroup(1813348243)
                    messageContent.invoke(it, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(1813421496)
                    emptyContent.invoke(composer, 0)
                    composer.endGroup(false)
                }
            }
            composer.startGroup(-1604066009)
            // every item but the last gets a footer
            if (index < channelItems.lastIndex) {
                // The last index comes from channelItems, not messages. The flags are shifted so
                // the index bits move to the footer's first-argument slot: dirty 50 gives 50 and
                // 0x7e = 50, shifted by 3 is 6, masked with 0xe stays 6.
                footerContent.invoke(index, composer, (footerChanged shr 3) and 0xe)
            }
            composer.endGroup(false)
            // Closes the group opened before the message branch, so the footer group sits inside
            // it.
            composer.endGroup(false)
        }
        return Unit
    }
}
