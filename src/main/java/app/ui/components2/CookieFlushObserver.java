/*
 * Lifecycle observer that calls CookieManager.flush on each ON_STOP event, writing the WebView
 * cookie store to persistent storage; it ignores all other events.
 */
package app.ui.components2;

import android.webkit.CookieManager;

public final class CookieFlushObserver implements androidx.lifecycle.LifecycleEventObserver {
    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            CookieManager.getInstance().flush();
        }
    }
}
