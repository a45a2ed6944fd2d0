/*
 * Replays one call to the MessageList composable: the constructor captures every argument of that
 * call plus its two change masks, and each invoke with a Composer calls CacheEntry.MessageList
 * again with the same values in the same order. Every field is final, so repeated invocations
 * reproduce the original call and differ only in the masks, which are recomputed from the stored
 * ones each time. Any change to the callee's parameter list has to be mirrored in the fields, the
 * constructor and the call here.
 */
package messagelist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lists.ItemsState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import session.CurrentUser;

import androidx.compose.ui.Modifier;

public final class MessageListContent implements Function2 {
    public final Modifier modifier;
    public final ItemsState items;
    public final CurrentUser currentUser;
    public final Function1 onMessageClick;
    public final Function1 onMessageLongClick;
    public final Function1 onReplyClick;
    public final Function1 onLinkClick;
    public final Function1 onMentionClick;
    public final Function2 headerContent;
    public final Function3 itemContent;
    public final Function3 rowContent;
    public final Function3 emptyContent;
    public final Function3 loadingContent;
    public final Function1 onLoadMore;
    public final Function2 footerContent;
    /**
     * Change masks from the original call; changed1 is converted and forwarded separately so the
     * callee again receives both masks it takes.
     */
    public final int changed;
    public final int changed1;

    public MessageListContent(Modifier modifier, ItemsState items, CurrentUser currentUser, Function1 onMessageClick, Function1 onMessageLongClick, Function1 onReplyClick, Function1 onLinkClick, Function1 onMentionClick, Function2 headerContent, Function3 itemContent, Function3 rowContent, Function3 emptyContent, Function3 loadingContent, Function1 onLoadMore, Function2 footerContent, int changed, int changed1) {
        this.modifier = modifier;
        this.items = items;
        this.currentUser = currentUser;
        this.onMessageClick = onMessageClick;
        this.onMessageLongClick = onMessageLongClick;
        this.onReplyClick = onReplyClick;
        this.onLinkClick = onLinkClick;
        this.onMentionClick = onMentionClick;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.rowContent = rowContent;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.onLoadMore = onLoadMore;
        this.footerContent = footerContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer other = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 on the first mask only before passing it through updateChangedFlags; changed1
        // is converted without that bit.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        CacheEntry.MessageList(this.modifier, this.items, this.currentUser, this.onMessageClick, this.onMessageLongClick, this.onReplyClick, this.onLinkClick, this.onMentionClick, this.headerContent, this.itemContent, this.rowContent, this.emptyContent, this.loadingContent, this.onLoadMore, this.footerContent, other, flags, flags1);
        return Unit.INSTANCE;
    }
}
