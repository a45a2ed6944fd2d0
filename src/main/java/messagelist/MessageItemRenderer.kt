/*
 * Adapts a four-argument function to the message item renderer of the component factory. `invoke`
 * works out change flags for the lazy item scope and for the item, and it skips the group when
 * nothing changed and the composer is skipping. Otherwise it reads the factory from
 * `LocalComponentFactory` and passes it the scope, the item, the stored reaction sorting and all
 * fifteen slot functions.
 */
package messagelist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import io.getstream.chat.android.models.ReactionSorting
import messagelist.components.LocalComponentFactory
import messagelist.items.MessageListItem

/**
 * Renders a single message list item through the component factory of the current composition,
 * handing over the reaction sorting and all item slots.
 */
class MessageItemRenderer(
    val reactionSorting: ReactionSorting,
    val readSlot: Function2<*, *, *>,
    val contentSlot: Function3<*, *, *, *>,
    val footerSlot: Function3<*, *, *, *>,
    val avatarSlot: Function3<*, *, *, *>,
    val replySlot: Function1<*, *>,
    val threadSlot: Function2<*, *, *>,
    val reactionSlot: Function1<*, *>,
    val attachmentSlot: Function1<*, *>,
    val textSlot: Function1<*, *>,
    val timestampSlot: Function1<*, *>,
    val statusSlot: Function1<*, *>,
    val deliverySlot: Function1<*, *>,
    val actionsSlot: Function1<*, *>,
    val menuSlot: Function3<*, *, *, *>,
    val headerSlot: Function1<*, *>,
) : (LazyItemScope, MessageListItem, Composer, Int) -> Unit {
    /**
     * The caller passes change bits in `changed`, and only bits 1 to 6 of the computed dirty value
     * reach the factory.
     */
    override fun invoke(
        modifier: LazyItemScope,
        messageListItem: MessageListItem,
        composer: Composer,
        changed: Int,
    ) {
        // Compose change tracking for the scope and item parameters.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            // The caller already supplied the scope's bits in mask 6, so they are kept as they
            // are.
            changed
        }
        // When both bits in mask 0x30 are clear, the item is compared here, and the result adds 32
        // if it changed or 16 if it is the same.
        if ((changed and 0x30) == 0) {
            val itemChanged = if ((changed and 0x40) == 0) {
                composer.changed(messageListItem)
            } else {
                // When bit 0x40 is set, the item is compared by instance rather than by equality.
                composer.changedInstance(messageListItem)
            }
            dirty = dirty or if (itemChanged) 32 else 16
        }
        // Skips only when bits 0x80, 0x10 and 0x02 are set and bit 0x01 is clear. For example,
        // dirty 0x92 (146) skips if the composer is skipping, while 0x94 masks to 0x90 and so
        // renders.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Masking with 0x7e keeps the scope and item bits and drops bits 0 and 7 before the
            // flags go to the factory.
            composer.consume(LocalComponentFactory).renderMessageItem(
                modifier,
                messageListItem,
                reactionSorting,
                readSlot,
                contentSlot,
                footerSlot,
                avatarSlot,
                replySlot,
                threadSlot,
                reactionSlot,
                attachmentSlot,
                textSlot,
                timestampSlot,
                statusSlot,
                deliverySlot,
                actionsSlot,
                menuSlot,
                headerSlot,
                composer,
                dirty and 0x7e,
            )
        }
    }
}
