/*
 * Replays one of two ScaffoldKt observers for a MainScaffoldScope when invoked with a Compose
 * Composer and an int. Kind 0 runs observeTabChanges, any other kind runs observeNavigation; both
 * receive the stored scope and flags with the lowest bit set, passed through updateChangedFlags,
 * and return Unit.
 */
package app.scaffold;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ConfigLambda implements Function2 {
    public final MainScaffoldScope owner;
    public final int flags;
    public final int kind;

    /**
     * Note the order: the first int is the flags value, the second selects the branch.
     */
    public ConfigLambda(MainScaffoldScope mainScaffoldScope, int i, int i2) {
        this.kind = i2;
        this.owner = mainScaffoldScope;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With flags 0 the value handed to updateChangedFlags is 1; with 3 it stays 3.
                int flagsChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScaffoldKt.observeTabChanges(this.owner, composer, flagsChanged1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flagsChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScaffoldKt.observeNavigation(this.owner, composer2, flagsChanged2);
                return Unit.INSTANCE;
        }
    }
}
