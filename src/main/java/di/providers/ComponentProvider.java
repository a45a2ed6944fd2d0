/*
 * Provider that returns one of two slots of a shared HolderState, chosen by the kind given at
 * construction. Kind 0 yields the secondary slot cast to ServiceHolder, and any other kind yields
 * the quaternary slot cast to AnalyticsHolder. Each get reads the slot anew and passes it through
 * Checks.checkNotNull before returning it.
 */
package di.providers;

import analytics.AnalyticsHolder;

import inject.Provider;

import service.ServiceHolder;

import app.state4.HolderState;

import util.Checks;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final HolderState owner;

    public ComponentProvider(HolderState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    ServiceHolder secondary = (ServiceHolder) this.owner.secondary;
                    Checks.checkNotNull(secondary);
                    return secondary;
                }
            default:
                {
                    AnalyticsHolder quaternary = (AnalyticsHolder) this.owner.quaternary;
                    Checks.checkNotNull(quaternary);
                    return quaternary;
                }
        }
    }
}
