/*
 * Pairs an Android Handler with the ConfigController session that DelayedTask reads; closed starts
 * false here.
 */
package buffer;

import android.os.Handler;

import playback.ConfigController;

public final class HandlerRef {
    public final Handler handler;
    public boolean closed;
    public final ConfigController session;

    public HandlerRef(Handler handler, ConfigController configController) {
        this.handler = handler;
        session = configController;
    }
}
