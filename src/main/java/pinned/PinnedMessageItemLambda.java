/*
 * Deferred composable call for one pinned message item. It captures the PinnedMessageState, a
 * Modifier, the current User, a Function1, a Function0 and five Function2 or Function3 callbacks.
 * On invoke it passes all of them, the live Composer and refreshed flags to UiLogger.messageItem.
 */
package pinned;

import app.chat4.UiLogger;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import pinnedstate.PinnedMessageState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class PinnedMessageItemLambda implements Function2 {

    public final PinnedMessageState state;
    /**
     * A Modifier, forwarded as the second argument to UiLogger.messageItem.
     */
    public final Modifier composer;
    public final User user;
    public final Function1 onAction;
    public final Function0 sheetState;
    public final Function3 onOpen;
    public final Function3 onDismiss;
    public final Function2 onPin;
    public final Function2 onUnpin;
    public final Function2 onReply;
    public final int changedFlags;

    public PinnedMessageItemLambda(PinnedMessageState state, Modifier composer, User user, Function1 onAction, Function0 sheetState, Function3 onOpen, Function3 onDismiss, Function2 onPin, Function2 onUnpin, Function2 onReply, int flags){
        this.state = state;
        this.composer = composer;
        this.user = user;
        this.onAction = onAction;
        this.sheetState = sheetState;
        this.onOpen = onOpen;
        this.onDismiss = onDismiss;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        this.onReply = onReply;
        this.changedFlags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1){
        final Composer currentComposer = (Composer) o;
        // The lowest bit of the captured flags is set before updateChangedFlags, and the second
        // invoke argument is never read.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match UiLogger.messageItem: captured values first, then the
        // Composer and the flags.
        UiLogger.messageItem(this.state, this.composer, this.user, this.onAction, this.sheetState, this.onOpen, this.onDismiss, this.onPin, this.onUnpin, this.onReply, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
