package app.ui.components2;

import android.webkit.CookieManager;

public final class CookieFlushObserver implements androidx.lifecycle.v_2 {
    @Override
    public final void k(androidx.lifecycle.x_2 owner, androidx.lifecycle.p_2 event) {
        // Flushes cookies to persistent storage on every ON_STOP so they are saved before the
        // process may be ended. Other events are ignored.
        if (event == androidx.lifecycle.p_2.ON_STOP) {
            CookieManager.getInstance().flush();
        }
    }
}
