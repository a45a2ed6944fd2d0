/*
 * Draws Stream chat messages in lazy columns through four public composables on the companion of
 * an abstract base. MessageList draws its own rows. ReactionList, ReactionOptions and
 * ReactionSortingScreen all hand their lists to the private ReactionMessages and differ only in
 * the pull-to-refresh wrapper and the extra block each passes for every message. Every list reads
 * one ItemsState: isLoading is checked before emptiness, and paging comes from an effect on the
 * last row that calls onLoadMore until endReached is true. These functions keep no state of their
 * own; every user action goes back to the caller through a callback.
 */
package messagelist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.ReactionGroup
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.User
import layout.LayoutState
import lists.ItemsState
import lists.ListItem
import session.CurrentUser

/** The common base of the message list's slot positions (SlotPosition.TOP, SlotPosition.BOTTOM). */
abstract class CacheEntry {
    companion object {
        /**
         * The message list: loading, empty, else header, the messages (the current user's at the
         * end side; each tapped or long-pressed, its quoted message, links and mentions tappable),
         * footer; the last one shown asks for more until the end was reached.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun MessageList(
            modifier: Modifier,
            items: ItemsState,
            currentUser: CurrentUser,
            onMessageClick: (Message) -> Unit,
            onMessageLongClick: (Message) -> Unit,
            onReplyClick: (Message) -> Unit,
            onLinkClick: (String) -> Unit,
            onMentionClick: (User) -> Unit,
            headerContent: @Composable () -> Unit,
            itemContent: @Composable (Message) -> Unit,
            rowContent: @Composable (Message) -> Unit,
            emptyContent: @Composable (Modifier) -> Unit,
            loadingContent: @Composable (Modifier) -> Unit,
            onLoadMore: (Message) -> Unit,
            footerContent: @Composable () -> Unit,
        ) {
            // Loading is checked first, so a reload with 20 messages already loaded shows
            // loadingContent, not the list.
            when {
                items.isLoading -> loadingContent(modifier)
                // The empty and loading contents get the caller's modifier, just as the LazyColumn
                // does.
                items.messages.isEmpty() -> emptyContent(modifier)
                else -> LazyColumn(modifier) {
                    // The header and footer are separate lazy items, so they scroll with the
                    // messages and sit outside the keyed message items.
                    item { headerContent() }
                    // Keying by message id keeps each row's state with its message when pages are
                    // added; LazyColumn rejects duplicate keys, so ids must be unique in the list.
                    items(items.messages, key = { it.id }) { message ->
                        val mine = message.user.id == currentUser.user?.id
                        // With no current user the id comparison is never true, so every message
                        // is aligned to the start edge.
                        Column(
                            Modifier.fillMaxWidth().combinedClickable(onLongClick = { onMessageLongClick(message) }) { onMessageClick(message) },
                            horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
                        ) {
                            // The quoted message is drawn with rowContent rather than itemContent,
                            // and its own clickable box takes the tap, so tapping the quote calls
                            // onReplyClick with the quoted message rather than onMessageClick.
                            message.replyTo?.let { quoted -> Box(Modifier.clickable { onReplyClick(quoted) }) { rowContent(quoted) } }
                            // The message body itself is drawn entirely by the caller.
                            itemContent(message)
                            // Each attachment gives its titleLink, or its ogUrl when that is null,
                            // and is dropped when both are null; for example (a, b) and (null, c)
                            // give the lines "a" and "c".
                            message.attachments.mapNotNull { it.titleLink ?: it.ogUrl }.forEach { url -> Text(url, Modifier.clickable { onLinkClick(url) }) }
                            // The User object, not the shown name, is passed to onMentionClick.
                            message.mentionedUsers.forEach { user -> Text("@" + user.name, Modifier.clickable { onMentionClick(user) }) }
                        }
                        // The effect is keyed on the id of the last message, so it fires once when
                        // that row is composed; after a page is added, the new last row fires
                        // again. If a load brings nothing and the same message stays last, the
                        // effect does not fire again until its row leaves and re-enters
                        // composition.
                        if (message == items.messages.last() && !items.endReached) LaunchedEffect(message.id) { onLoadMore(message) }
                    }
                    // The footer comes after every message, so it is reached only by scrolling to
                    // the end.
                    item { footerContent() }
                }
            }
        }

        /**
         * The messages with their reactions, pulled down to refresh: see [ReactionMessages].
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun ReactionList(
            items: ItemsState,
            sorting: ReactionSorting,
            currentUser: CurrentUser,
            onItemClick: (Message) -> Unit,
            onItemLongClick: (Message) -> Unit,
            onSortingChange: (ReactionSorting) -> Unit,
            onUserClick: (User) -> Unit,
            headerContent: @Composable () -> Unit,
            itemContent: @Composable (Message) -> Unit,
            rowContent: @Composable (ReactionGroup) -> Unit,
            footerContent: @Composable () -> Unit,
            emptyContent: @Composable (Modifier) -> Unit,
            loadingContent: @Composable (Modifier) -> Unit,
            onLoadMore: (Message) -> Unit,
            onRetry: (Message) -> Unit,
            onRefresh: () -> Unit,
            onReactionClick: (ReactionGroup) -> Unit,
            onReactionLongClick: (ReactionGroup) -> Unit,
            onDismiss: (Message) -> Unit,
        ) {
            // The refresh indicator follows items.isLoading, and so does ReactionMessages, which
            // shows loadingContent in place of the list while a refresh runs.
            PullToRefreshBox(isRefreshing = items.isLoading, onRefresh = onRefresh) {
                // The empty extra block means the rows show only the parts ReactionMessages draws
                // for every message.
                ReactionMessages(Modifier, items, sorting, currentUser, onItemClick, onItemLongClick, onSortingChange, onUserClick, headerContent, itemContent, rowContent, footerContent, emptyContent, loadingContent, onLoadMore, onRetry, onReactionClick, onReactionLongClick, onDismiss) {}
            }
        }

        /**
         * The messages with their reactions, pulled down to refresh, each message's reactions
         * listed one a row (avatar, name, emoji, time, reaction) before its trailing content.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun ReactionOptions(
            items: ItemsState,
            sorting: ReactionSorting,
            onSortingChange: (ReactionSorting) -> Unit,
            modifier: Modifier,
            currentUser: CurrentUser,
            onItemClick: (Message) -> Unit,
            onItemLongClick: (Message) -> Unit,
            headerContent: @Composable () -> Unit,
            itemContent: @Composable (Message) -> Unit,
            rowContent: @Composable (ReactionGroup) -> Unit,
            emptyContent: @Composable (Modifier) -> Unit,
            loadingContent: @Composable (Modifier) -> Unit,
            onLoadMore: (Message) -> Unit,
            footerContent: @Composable () -> Unit,
            onReactionClick: (ReactionGroup) -> Unit,
            onReactionLongClick: (ReactionGroup) -> Unit,
            onRefresh: () -> Unit,
            onUserClick: (User) -> Unit,
            onRetry: (Message) -> Unit,
            onDismiss: (Message) -> Unit,
            reactionSlot: @Composable RowScope.(Reaction) -> Unit,
            avatarSlot: @Composable RowScope.(Reaction) -> Unit,
            nameSlot: @Composable RowScope.(Reaction) -> Unit,
            emojiSlot: @Composable RowScope.(Reaction) -> Unit,
            timestampSlot: @Composable RowScope.(Reaction) -> Unit,
            trailingContent: @Composable (Message) -> Unit,
        ) {
            // The caller's modifier goes on the refresh box, while the inner list gets a plain
            // Modifier.
            PullToRefreshBox(isRefreshing = items.isLoading, onRefresh = onRefresh, modifier = modifier) {
                // These rows come on top of the grouped reaction row that ReactionMessages already
                // draws, so each reaction is shown both in its group and on its own row.
                ReactionMessages(Modifier, items, sorting, currentUser, onItemClick, onItemLongClick, onSortingChange, onUserClick, headerContent, itemContent, rowContent, footerContent, emptyContent, loadingContent, onLoadMore, onRetry, onReactionClick, onReactionLongClick, onDismiss) { message ->
                    message.latestReactions.forEach { reaction ->
                        Row { avatarSlot(reaction); nameSlot(reaction); emojiSlot(reaction); timestampSlot(reaction); reactionSlot(reaction) }
                    }
                    // Drawn for every message, even one with no latest reactions.
                    trailingContent(message)
                }
            }
        }

        /**
         * The messages of layoutState with their reactions; the chosen listItem's reactions are
         * listed one a row (avatar, name, emoji, time, reaction) between its leading and trailing
         * slots, under its header slot and over its footer slot.
         */
        @JvmStatic
        @Composable
        fun ReactionSortingScreen(
            layoutState: LayoutState,
            listItem: ListItem,
            sorting: ReactionSorting,
            currentUser: CurrentUser,
            onItemClick: (Message) -> Unit,
            onItemLongClick: (Message) -> Unit,
            onSortingChange: (ReactionSorting) -> Unit,
            headerContent: @Composable () -> Unit,
            itemContent: @Composable (Message) -> Unit,
            rowContent: @Composable (ReactionGroup) -> Unit,
            emptyContent: @Composable (Modifier) -> Unit,
            loadingContent: @Composable (Modifier) -> Unit,
            onLoadMore: (Message) -> Unit,
            footerContent: @Composable () -> Unit,
            onReactionClick: (ReactionGroup) -> Unit,
            onReactionLongClick: (ReactionGroup) -> Unit,
            onUserClick: (User) -> Unit,
            onRetry: (Message) -> Unit,
            onDismiss: (Message) -> Unit,
            reactionSlot: @Composable RowScope.(Reaction) -> Unit,
            avatarSlot: @Composable RowScope.(Reaction) -> Unit,
            nameSlot: @Composable RowScope.(Reaction) -> Unit,
            emojiSlot: @Composable RowScope.(Reaction) -> Unit,
            timestampSlot: @Composable RowScope.(Reaction) -> Unit,
            headerSlot: @Composable RowScope.(Message) -> Unit,
            footerSlot: @Composable RowScope.(Message) -> Unit,
            leadingSlot: @Composable RowScope.(Message) -> Unit,
            trailingSlot: @Composable RowScope.(Message) -> Unit,
        ) {
            // There is no pull-to-refresh box here. The block is empty for every message except
            // the chosen one, and matching by id still finds it when the list holds an updated
            // copy of that message.
            ReactionMessages(Modifier, layoutState.items, sorting, currentUser, onItemClick, onItemLongClick, onSortingChange, onUserClick, headerContent, itemContent, rowContent, footerContent, emptyContent, loadingContent, onLoadMore, onRetry, onReactionClick, onReactionLongClick, onDismiss) { message ->
                if (message.id == listItem.message.id) {
                    // The slots are RowScope extensions, so even the lone header slot needs a Row
                    // around it.
                    Row { headerSlot(message) }
                    // The leading slot, the reaction rows and the trailing slot share one row.
                    Row {
                        leadingSlot(message)
                        // A weight of 1 gives the reaction column the width left over by the
                        // leading and trailing slots, which keeps the trailing slot at the end
                        // edge.
                        Column(Modifier.weight(1f)) {
                            // Each reaction is drawn through the caller's five slots; a message
                            // with no latest reactions leaves the column empty between the two
                            // slots.
                            message.latestReactions.forEach { reaction ->
                                Row { avatarSlot(reaction); nameSlot(reaction); emojiSlot(reaction); timestampSlot(reaction); reactionSlot(reaction) }
                            }
                        }
                        // The trailing slot is drawn after the weighted column, so it gets only
                        // its own measured width.
                        trailingSlot(message)
                    }
                    // The footer slot sits under the leading/reaction/trailing row.
                    Row { footerSlot(message) }
                }
            }
        }

        /**
         * Loading, empty, else header, the messages (each with its author, tapped for onUserClick;
         * tapped or long-pressed, a failed one tapped to retry, an ephemeral one dismissed; its
         * reaction groups in [sorting]'s order, tapped or long-pressed; then [extra]), footer; the
         * last one shown asks for more. The sorting in use is handed to onSortingChange.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        private fun ReactionMessages(
            modifier: Modifier,
            items: ItemsState,
            sorting: ReactionSorting,
            currentUser: CurrentUser,
            onItemClick: (Message) -> Unit,
            onItemLongClick: (Message) -> Unit,
            onSortingChange: (ReactionSorting) -> Unit,
            onUserClick: (User) -> Unit,
            headerContent: @Composable () -> Unit,
            itemContent: @Composable (Message) -> Unit,
            rowContent: @Composable (ReactionGroup) -> Unit,
            footerContent: @Composable () -> Unit,
            emptyContent: @Composable (Modifier) -> Unit,
            loadingContent: @Composable (Modifier) -> Unit,
            onLoadMore: (Message) -> Unit,
            onRetry: (Message) -> Unit,
            onReactionClick: (ReactionGroup) -> Unit,
            onReactionLongClick: (ReactionGroup) -> Unit,
            onDismiss: (Message) -> Unit,
            extra: @Composable (Message) -> Unit,
        ) {
            // Keyed on sorting, so the sorting is reported when first composed and again only when
            // a different value is passed, whether the list is loading, empty or shown.
            LaunchedEffect(sorting) { onSortingChange(sorting) }
            when {
                // As in MessageList, loading is checked before emptiness.
                items.isLoading -> loadingContent(modifier)
                // The empty content gets the same modifier as the list.
                items.messages.isEmpty() -> emptyContent(modifier)
                else -> LazyColumn(modifier) {
                    // The header is its own lazy item, before every message.
                    item { headerContent() }
                    // Rows are keyed by message id, so ids must not repeat.
                    items(items.messages, key = { it.id }) { message ->
                        Column(
                            Modifier.fillMaxWidth().combinedClickable(onLongClick = { onItemLongClick(message) }) {
                                // A tap on a message of type "error" goes to onRetry in place of
                                // onItemClick; a long press always goes to onItemLongClick.
                                if (message.type == "error") onRetry(message) else onItemClick(message)
                            },
                            horizontalAlignment = if (message.user.id == currentUser.user?.id) Alignment.End else Alignment.Start,
                        ) {
                            // The author's name has its own clickable, so tapping it calls
                            // onUserClick and not the message's tap handler.
                            Text(message.user.name, Modifier.clickable { onUserClick(message.user) })
                            // The caller draws the message body between the author line and the
                            // reactions.
                            itemContent(message)
                            // A message with no reaction groups leaves this row empty.
                            Row {
                                // The groups are taken from the values of the message's map and
                                // ordered with sorting used as their comparator, so the map's own
                                // order is not kept.
                                message.reactionGroups.values.sortedWith(sorting).forEach { group ->
                                    Box(Modifier.combinedClickable(onLongClick = { onReactionLongClick(group) }) { onReactionClick(group) }) { rowContent(group) }
                                }
                            }
                            // Only ephemeral messages get the close button, and its tap calls
                            // onDismiss instead of the message's click handler.
                            if (message.type == "ephemeral") IconButton(onClick = { onDismiss(message) }) { Icon(Icons.Default.Close, null) }
                            // The caller's extra block is drawn last in each message's column.
                            extra(message)
                        }
                        // Paging works as in MessageList: the last row's effect, keyed on its id,
                        // asks for more once until endReached is true.
                        if (message == items.messages.last() && !items.endReached) LaunchedEffect(message.id) { onLoadMore(message) }
                    }
                    // The footer follows the last message, so it appears only at the end of the
                    // list.
                    item { footerContent() }
                }
            }
        }
    }
}
