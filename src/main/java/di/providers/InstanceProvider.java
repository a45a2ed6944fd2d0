/*
 * Provider that returns one of two slots of a shared HolderState, chosen by kind. Kind 0 yields
 * the primary slot cast to ConnectionHolder, and any other kind yields the tertiary slot cast to
 * AnalyticsHolder, each checked with Checks.checkNotNull. With ComponentProvider it covers the
 * slots named primary through quaternary.
 */
package di.providers;

import analytics.AnalyticsHolder;

import connection.ConnectionHolder;

import inject.Provider;

import app.state4.HolderState;

import util.Checks;

public final class InstanceProvider implements Provider {
    public final int kind;
    public final HolderState owner;

    public InstanceProvider(HolderState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    ConnectionHolder primary = (ConnectionHolder) this.owner.primary;
                    Checks.checkNotNull(primary);
                    return primary;
                }
            default:
                {
                    AnalyticsHolder tertiary = (AnalyticsHolder) this.owner.tertiary;
                    Checks.checkNotNull(tertiary);
                    return tertiary;
                }
        }
    }
}
