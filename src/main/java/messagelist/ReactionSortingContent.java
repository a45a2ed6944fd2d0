/*
 * Replays one call to ReactionSortingScreen: it holds that call's arguments, from the LayoutState
 * and ListItem through the list callbacks and content lambdas to nine Function4 slots, plus three
 * change masks. Each invoke with a Composer calls CacheEntry.ReactionSortingScreen again with the
 * same values; nothing is recomputed except the masks, so any change to the callee's parameter
 * list must be mirrored in the fields, the constructor and the call here.
 */
package messagelist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import io.getstream.chat.android.models.ReactionSorting;

import layout.LayoutState;

import lists.ListItem;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import session.CurrentUser;

public final class ReactionSortingContent implements Function2 {
    /**
     * Takes a LayoutState and a single ListItem in place of the ItemsState the other list contents
     * hold, and has no modifier or onRefresh field.
     */
    public final LayoutState layoutState;
    public final ListItem listItem;
    public final ReactionSorting sorting;
    public final CurrentUser currentUser;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onSortingChange;
    public final Function2 headerContent;
    public final Function3 itemContent;
    public final Function3 rowContent;
    public final Function3 emptyContent;
    public final Function3 loadingContent;
    public final Function1 onLoadMore;
    public final Function2 footerContent;
    public final Function1 onReactionClick;
    public final Function1 onReactionLongClick;
    public final Function1 onUserClick;
    public final Function1 onRetry;
    public final Function1 onDismiss;
    public final Function4 reactionSlot;
    public final Function4 avatarSlot;
    public final Function4 nameSlot;
    public final Function4 emojiSlot;
    public final Function4 timestampSlot;
    /**
     * headerSlot through trailingSlot are four more Function4 slots than ReactionOptionsContent
     * carries; they are passed right after timestampSlot.
     */
    public final Function4 headerSlot;
    public final Function4 footerSlot;
    public final Function4 leadingSlot;
    public final Function4 trailingSlot;
    /**
     * Three masks, each converted and forwarded to its own parameter of ReactionSortingScreen
     * after the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ReactionSortingContent(LayoutState layoutState, ListItem listItem, ReactionSorting sorting, CurrentUser currentUser, Function1 onItemClick, Function1 onItemLongClick, Function1 onSortingChange, Function2 headerContent, Function3 itemContent, Function3 rowContent, Function3 emptyContent, Function3 loadingContent, Function1 onLoadMore, Function2 footerContent, Function1 onReactionClick, Function1 onReactionLongClick, Function1 onUserClick, Function1 onRetry, Function1 onDismiss, Function4 reactionSlot, Function4 avatarSlot, Function4 nameSlot, Function4 emojiSlot, Function4 timestampSlot, Function4 headerSlot, Function4 footerSlot, Function4 leadingSlot, Function4 trailingSlot, int changed, int changed1, int changed2) {
        this.layoutState = layoutState;
        this.listItem = listItem;
        this.sorting = sorting;
        this.currentUser = currentUser;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onSortingChange = onSortingChange;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.rowContent = rowContent;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.onLoadMore = onLoadMore;
        this.footerContent = footerContent;
        this.onReactionClick = onReactionClick;
        this.onReactionLongClick = onReactionLongClick;
        this.onUserClick = onUserClick;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.reactionSlot = reactionSlot;
        this.avatarSlot = avatarSlot;
        this.nameSlot = nameSlot;
        this.emojiSlot = emojiSlot;
        this.timestampSlot = timestampSlot;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer other = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed alone gets bit 0 before updateChangedFlags, e.g. 4 becomes 5; changed1 and
        // changed2 are converted as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Twenty-eight captured values precede the Composer and the three converted masks; since
        // many neighbours share a Function type, a misordered argument compiles and silently wires
        // a callback to the wrong parameter.
        CacheEntry.ReactionSortingScreen(this.layoutState, this.listItem, this.sorting, this.currentUser, this.onItemClick, this.onItemLongClick, this.onSortingChange, this.headerContent, this.itemContent, this.rowContent, this.emptyContent, this.loadingContent, this.onLoadMore, this.footerContent, this.onReactionClick, this.onReactionLongClick, this.onUserClick, this.onRetry, this.onDismiss, this.reactionSlot, this.avatarSlot, this.nameSlot, this.emojiSlot, this.timestampSlot, this.headerSlot, this.footerSlot, this.leadingSlot, this.trailingSlot, other, flags, flags1, flags2);
        return Unit.INSTANCE;
    }
}
