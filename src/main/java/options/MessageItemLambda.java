/*
 * Deferred composable call that captures a Message, two booleans, a Modifier, a count and four
 * Function2 callbacks. On invoke it hands all of them, the live Composer and refreshed flags to
 * MessageContent.show.
 */
package options;

import chatui.MessageContent;

import io.getstream.chat.android.models.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class MessageItemLambda implements Function2 {
    public final Message message;
    public final boolean showActions;
    public final Modifier state;
    public final boolean isSelected;
    public final int count;
    public final Function2 onClick;
    public final Function2 onLongClick;
    public final Function2 onReply;
    public final Function2 onThread;
    /**
     * Raw changed bits from the caller, refreshed by invoke before each call.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of MessageContent.show.
     */
    public final int defaultFlags;

    public MessageItemLambda(Message message, boolean showActions, Modifier state, boolean isSelected, int count, Function2 onClick, Function2 onLongClick, Function2 onReply, Function2 onThread, int changedFlags, int defaultFlags){
        this.message = message;
        this.showActions = showActions;
        this.state = state;
        this.isSelected = isSelected;
        this.count = count;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onReply = onReply;
        this.onThread = onThread;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o, Object o1){
        // The first argument must be a Composer, or the cast throws ClassCastException.
        final Composer composer = ((Composer) o);
        // The lowest bit is set on the stored flags before updateChangedFlags, and the second
        // invoke argument is never read.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MessageContent.show(message, showActions, state, isSelected, count, onClick, onLongClick, onReply, onThread, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
