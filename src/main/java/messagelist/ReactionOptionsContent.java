/*
 * Replays one call to the ReactionOptions composable. The constructor captures that call's full
 * argument list, including the modifier, the list callbacks and content lambdas, five Function4
 * slots and the trailing content, along with three change masks. Each invoke with a Composer
 * repeats CacheEntry.ReactionOptions with those values in declaration order, so the repeated call
 * matches the original except for the recomputed masks, and the class holds no state of its own
 * beyond what it captured.
 */
package messagelist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import io.getstream.chat.android.models.ReactionSorting;

import lists.ItemsState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import session.CurrentUser;

import androidx.compose.ui.Modifier;

public final class ReactionOptionsContent implements Function2 {
    public final ItemsState items;
    public final ReactionSorting sorting;
    public final Function1 onSortingChange;
    public final Modifier modifier;
    public final CurrentUser currentUser;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function2 headerContent;
    public final Function3 itemContent;
    public final Function3 rowContent;
    public final Function3 emptyContent;
    public final Function3 loadingContent;
    public final Function1 onLoadMore;
    public final Function2 footerContent;
    public final Function1 onReactionClick;
    public final Function1 onReactionLongClick;
    public final Function0 onRefresh;
    public final Function1 onUserClick;
    public final Function1 onRetry;
    public final Function1 onDismiss;
    /**
     * The five Function4 slots are forwarded in this field order; their positions in the call
     * below are what bind each one to its parameter.
     */
    public final Function4 reactionSlot;
    public final Function4 avatarSlot;
    public final Function4 nameSlot;
    public final Function4 emojiSlot;
    public final Function4 timestampSlot;
    public final Function3 trailingContent;
    /**
     * Three masks, one more than ReactionListContent keeps, each converted and forwarded to its
     * own parameter of CacheEntry.ReactionOptions.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ReactionOptionsContent(ItemsState items, ReactionSorting sorting, Function1 onSortingChange, Modifier modifier, CurrentUser currentUser, Function1 onItemClick, Function1 onItemLongClick, Function2 headerContent, Function3 itemContent, Function3 rowContent, Function3 emptyContent, Function3 loadingContent, Function1 onLoadMore, Function2 footerContent, Function1 onReactionClick, Function1 onReactionLongClick, Function0 onRefresh, Function1 onUserClick, Function1 onRetry, Function1 onDismiss, Function4 reactionSlot, Function4 avatarSlot, Function4 nameSlot, Function4 emojiSlot, Function4 timestampSlot, Function3 trailingContent, int changed, int changed1, int changed2) {
        this.items = items;
        this.sorting = sorting;
        this.onSortingChange = onSortingChange;
        this.modifier = modifier;
        this.currentUser = currentUser;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.rowContent = rowContent;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.onLoadMore = onLoadMore;
        this.footerContent = footerContent;
        this.onReactionClick = onReactionClick;
        this.onReactionLongClick = onReactionLongClick;
        this.onRefresh = onRefresh;
        this.onUserClick = onUserClick;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.reactionSlot = reactionSlot;
        this.avatarSlot = avatarSlot;
        this.nameSlot = nameSlot;
        this.emojiSlot = emojiSlot;
        this.timestampSlot = timestampSlot;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer other = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on changed alone before conversion, for example a stored 0 is passed in as
        // 1; changed1 and changed2 go through updateChangedFlags unmodified.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // All twenty-six captured values go first, then the Composer and the three converted
        // masks; a reordering among same-typed Function parameters would still compile, so the
        // order here has to track the callee.
        CacheEntry.ReactionOptions(this.items, this.sorting, this.onSortingChange, this.modifier, this.currentUser, this.onItemClick, this.onItemLongClick, this.headerContent, this.itemContent, this.rowContent, this.emptyContent, this.loadingContent, this.onLoadMore, this.footerContent, this.onReactionClick, this.onReactionLongClick, this.onRefresh, this.onUserClick, this.onRetry, this.onDismiss, this.reactionSlot, this.avatarSlot, this.nameSlot, this.emojiSlot, this.timestampSlot, this.trailingContent, other, flags, flags1, flags2);
        return Unit.INSTANCE;
    }
}
