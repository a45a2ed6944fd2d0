/*
 * Wraps a one-argument callback and a channel as a no-argument function: invoking it passes the
 * stored channel to the callback and returns Unit. The mode fixed at construction selects a switch
 * branch, and every branch, including any unlisted mode, makes that same call.
 */
package chat.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.getstream.chat.android.models.Channel;

public final class ChannelCallbackAction implements Function0 {

    public final Function1 callback;
    public final Channel channel;

    public final int mode;

    public ChannelCallbackAction(Function1 callback, Channel channel, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
        }
    }
}
