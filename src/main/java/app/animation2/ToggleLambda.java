/*
 * Runs one of two composables for a stored level when invoked with a Composer. Mode 0 calls
 * ToggleComposables.toggle with a constant flags value. Mode 1 shows a ReactionLabel whose text
 * comes from LabelProvider.labelFor, but only when composer.S allows it.
 */
package app.animation2;

import app.chat.support.ToggleComposables;

import app.chat4.LabelProvider;
import app.chat4.ReactionHelpersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {

    // Selects which composable invoke() calls again.
    public final int mode;
    public final int level;

    /**
     * The one-int constructor selects mode 1. The two-int form below selects mode 0 and drops its
     * second int.
     */
    public ToggleLambda(int level) {
        this.mode = 1;
        this.level = level;
    }

    public ToggleLambda(int level, int unused) {
        this.mode = 0;
        this.level = level;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int m = mode;
        Composer composer = (Composer) p1;
        // The second argument must be an Integer, or the cast throws. It is unboxed only in the
        // mode 1 branch.
        Integer flags = (Integer) p2;
        if (m == 0) {
            ToggleComposables.toggle(level, RecomposeScopeImplKt.updateChangedFlags(7), composer);
        } else {
            int f = flags;
            // For example, f = 3 gives S(1, true), f = 2 gives S(0, false), and f = 6 also gives
            // S(0, false). When S returns false, the label is skipped and V is called instead.
            if (composer.S(f & 1, (f & 3) != 2)) {
                ReactionHelpersKt.ReactionLabel(
                    0,
                    null,
                    LabelProvider.labelFor(level, composer),
                    composer
                );
            } else {
                composer.V();
            }
        }
        return Unit.INSTANCE;
    }

}
