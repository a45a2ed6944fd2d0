package app.ui.polls;

import app.webview2.CookieSync;

import ry.a_2;

import u9.y_2;

/**
 * Back action: steps back in the gate's history when it can, otherwise hands off to fallback.
 * Every kind behaves the same.
 */
public final class ConditionalAction implements a_2 {
    public final y_2 fallback;
    public final int kind;
    public final CookieSync gate;

    public ConditionalAction(CookieSync cookieSync, y_2 onGoBack, int kind) {
        this.kind = kind;
        this.gate = cookieSync;
        this.fallback = onGoBack;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                if (this.gate.canGoBack()) {
                   this.gate.navigateBack();
                } else {
                    fallback.c();
                }
                return cy.c0_2.a;
            default:

                if (this.gate.canGoBack()) {
                    this.gate.navigateBack();
                } else {
                    fallback.c();
                }
                return cy.c0_2.a;

        }
    }
}
