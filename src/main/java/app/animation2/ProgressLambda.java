/*
 * Holds the arguments of a WaitingScreenKt.WaitingForNetwork call and runs that call again when
 * invoked with a Composer. It ignores invoke's second argument and returns Unit.INSTANCE.
 */
package app.animation2;

import app.chat.support.WaitingScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import h3.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s4.n0_2;

public final class ProgressLambda implements Function2 {

    public final q_2 content;
    public final float fraction;
    public final n0_2 shape;
    public final long color;
    public final int width;
    public final int height;

    public ProgressLambda(q_2 content, float fraction, n0_2 shape, long color, int width, int height) {
        this.content = content;
        this.fraction = fraction;
        this.shape = shape;
        this.color = color;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // width is the source of the flags, passed through updateChangedFlags with its lowest bit
        // forced on. height follows the composer as the final argument, unchanged. content,
        // fraction, shape and color keep their constructor order.
        WaitingScreenKt.WaitingForNetwork(
            content,
            fraction,
            shape,
            color,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(width | 1),
            height
        );
        return Unit.INSTANCE;
    }

}
