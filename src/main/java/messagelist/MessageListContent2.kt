package messagelist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import messagelist.items.MessageListItem

/**
 * Content of the message list's LazyColumn: one item per message, with an indicator item above
 * and below the messages while [showTopIndicator] / [showBottomIndicator] are set and the
 * respective end has not been reached.
 */
class MessageListContent2(
    val showTopIndicator: Boolean,
    val topEndReached: Boolean,
    val channelMessages: List<MessageListItem>,
    val showBottomIndicator: Boolean,
    val bottomEndReached: Boolean,
    val indicatorSlot: @Composable LazyItemScope.() -> Unit,
    val messageListState: ItemList,
    val itemContent: @Composable LazyItemScope.(Int, MessageListItem) -> Modifier,
    val itemWrapper: @Composable LazyItemScope.(MessageListItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The indicator shows only while loading is requested and that end has not been reached.
        // The same holds at the bottom.
        if (showTopIndicator && !topEndReached) {
            scope.item {
                indicatorSlot()
            }
        }

        // Item keys must be unique, because LazyColumn rejects a duplicate key. Stable keys also
        // keep the scroll position when messages are inserted above.
        scope.itemsIndexed(
            items = channelMessages,
            key = { _, item -> item.key },
        ) { index, item ->
            Box(modifier = itemContent(index, item)) {
                itemWrapper(item)
            }
        }

        if (showBottomIndicator && !bottomEndReached) {
            scope.item {
                indicatorSlot()
            }
        }
    }
}
