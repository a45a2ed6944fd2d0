/*
 * Replays one call to the ReactionList composable. It keeps the items state, sorting, current
 * user, the click, sort, load, retry, refresh and dismiss callbacks and the header, item, row,
 * footer, empty and loading content lambdas, and on each invoke with a Composer it repeats the
 * CacheEntry.ReactionList call with those same values in the same order. Because all fields are
 * final, reruns differ only in the masks derived from changed and changed1.
 */
package messagelist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import io.getstream.chat.android.models.ReactionSorting;

import lists.ItemsState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import session.CurrentUser;

public final class ReactionListContent implements Function2 {
    public final ItemsState items;
    public final ReactionSorting sorting;
    public final CurrentUser currentUser;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onSortingChange;
    public final Function1 onUserClick;
    public final Function2 headerContent;
    public final Function3 itemContent;
    public final Function3 rowContent;
    public final Function2 footerContent;
    public final Function3 emptyContent;
    public final Function3 loadingContent;
    public final Function1 onLoadMore;
    public final Function1 onRetry;
    /**
     * onRefresh is the only zero-argument function field here; every other callback is a
     * Function1.
     */
    public final Function0 onRefresh;
    public final Function1 onReactionClick;
    public final Function1 onReactionLongClick;
    public final Function1 onDismiss;
    /**
     * Masks captured from the original call; both are kept because the callee takes two masks.
     */
    public final int changed;
    public final int changed1;

    public ReactionListContent(ItemsState items, ReactionSorting sorting, CurrentUser currentUser, Function1 onItemClick, Function1 onItemLongClick, Function1 onSortingChange, Function1 onUserClick, Function2 headerContent, Function3 itemContent, Function3 rowContent, Function2 footerContent, Function3 emptyContent, Function3 loadingContent, Function1 onLoadMore, Function1 onRetry, Function0 onRefresh, Function1 onReactionClick, Function1 onReactionLongClick, Function1 onDismiss, int changed, int changed1) {
        this.items = items;
        this.sorting = sorting;
        this.currentUser = currentUser;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onSortingChange = onSortingChange;
        this.onUserClick = onUserClick;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.rowContent = rowContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onReactionClick = onReactionClick;
        this.onReactionLongClick = onReactionLongClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer other = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 set before updateChangedFlags, e.g. a stored changed of 6
        // becomes 7 before conversion; changed1 is converted as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match the CacheEntry.ReactionList signature exactly, since most
        // parameters share the types Function1 or Function3 and a swap between them would still
        // compile.
        CacheEntry.ReactionList(this.items, this.sorting, this.currentUser, this.onItemClick, this.onItemLongClick, this.onSortingChange, this.onUserClick, this.headerContent, this.itemContent, this.rowContent, this.footerContent, this.emptyContent, this.loadingContent, this.onLoadMore, this.onRetry, this.onRefresh, this.onReactionClick, this.onReactionLongClick, this.onDismiss, other, flags, flags1);
        return Unit.INSTANCE;
    }
}
