/*
 * Back action as a no-argument function. If the CookieSync gate reports that it can go back, it
 * navigates back inside it; otherwise the NavController pops its back stack.
 */
package app.ui.polls;

import app.webview2.CookieSync;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class ConditionalAction implements Function0 {
    public final NavController fallback;
    public final int kind;
    public final CookieSync gate;

    public ConditionalAction(CookieSync cookieSync, NavController onGoBack, int kind) {
        this.kind = kind;
        this.gate = cookieSync;
        this.fallback = onGoBack;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other value run the same canGoBack check and one of the same two back
        // moves, each returning Unit.
        switch (this.kind) {
            case 0:

                if (this.gate.canGoBack()) {
                   this.gate.navigateBack();
                } else {
                    fallback.popBackStack();
                }
                return kotlin.Unit.INSTANCE;
            default:

                if (this.gate.canGoBack()) {
                    this.gate.navigateBack();
                } else {
                    fallback.popBackStack();
                }
                return kotlin.Unit.INSTANCE;

        }
    }
}
