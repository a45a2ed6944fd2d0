/*
 * Runs a ServicesComposablesKt.Divider call again with a stored float when invoked with a
 * Composer. It ignores the second argument and returns Unit.INSTANCE.
 */
package app.animation2;

import app.chat.support.ServicesComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {

    public final float value;
    public final int steps;
    public final int flags;

    public SliderLambda(float value, int steps, int flags) {
        this.value = value;
        this.steps = steps;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // steps becomes the flags with bit 0 set, so 2 becomes 3. The field named flags is passed
        // unchanged as the last argument.
        ServicesComposablesKt.Divider(value, composer, RecomposeScopeImplKt.updateChangedFlags(steps | 1), flags);
        return Unit.INSTANCE;
    }

}
