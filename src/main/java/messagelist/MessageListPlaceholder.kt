package messagelist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import messagelist.components.LocalComponentFactory
import messagelist.items.MessageListItem

/**
 * Default item modifier of the message list, taken from the component factory of the current
 * composition. The index and item are not used.
 */
object MessageListPlaceholder : (LazyItemScope, Int, MessageListItem, Composer, Int) -> Modifier {
    override fun invoke(
        messageList: LazyItemScope,
        itemIndex: Int,
        messageListItem: MessageListItem,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // The group key is a constant so that this replace group matches the same slot on every
        // recomposition.
        composer.startReplaceGroup(1453493582)
        val modifier = composer.consume(LocalComponentFactory)
            .messageItemModifier(messageList, composer, changed and 0xe)
        composer.endReplaceGroup()
        return modifier
    }
}
