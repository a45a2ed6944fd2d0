/*
 * Backs a dialog action whose event depends on kind: kind 0 sends the shared show info click, and
 * any other kind sends a new leave confirmation click on each call.
 */
package app.chat.ui4;

import chat.ui.event.LeaveChannelConfirmationClick;
import events.ShowInfoClick;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Sends an event to the callback, then runs the dismiss action.
public final class SequentialAction implements Function0 {

    public final int kind;

    public final Function1 onConfirm;

    public final Function0 onDismiss;

    public SequentialAction(Function1 onConfirm,
                            Function0 onDismiss,
                            int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.onConfirm.invoke(ShowInfoClick.INSTANCE);
                // Dismiss runs only after onConfirm returns; if onConfirm throws, the dismiss
                // action is not reached.
                this.onDismiss.invoke();
                break;
            default:
                this.onConfirm.invoke(new LeaveChannelConfirmationClick());
                this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
