/*
 * Replays one call to BarComposables.StyledBars: it stores the float value, Integer count,
 * TextStyle and change mask and repeats that call on each invocation with a Composer.
 */
package ui.compose.lambda;

import app.chat4.BarComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public final class FloatArgsInvoker implements Function2 {
    public final float value;
    public final Integer count;
    public final TextStyle style;
    public final int changed;

    public FloatArgsInvoker(float value, Integer count, TextStyle style, int changed) {
        this.value = value;
        this.count = count;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 set, e.g. 8 becomes 9, before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BarComposables.StyledBars(this.value, this.count, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
