/*
 * Replays one of two home-screen composables with its captured arguments when Compose calls it
 * with a composer and an integer: kind 0 draws EmptyStateContent, and any other kind draws
 * ActionBanner.
 */
package app.dispatch5;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import model.HomeData;

public final class ConditionalRunner implements Function2 {

    public final int kind;
    public final HomeData items;
    public final Function2 handler;
    public final int flags;

    public ConditionalRunner(HomeData items, Function2 handler, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchIndex = kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();

        // The second argument is unboxed and its value is not used. It must still be a non-null
        // Integer, or the cast throws before anything is drawn.
        switch (switchIndex) {
            case 0 -> {
                // The captured flags get their low bit set and are then adjusted by
                // updateChangedFlags. Both branches do this the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HomeScreenKt.EmptyStateContent(items, handler, composer, changed);
            }
            default -> {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HomeScreenKt.ActionBanner(items, handler, composer, changed);
            }
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
