/*
 * Stores one q_2 value and an int. When invoked with a Composer, it calls one of six targets
 * chosen by mode, passing content each time. The second invoke argument is ignored and
 * Unit.INSTANCE is returned.
 */
package app.animation2;

import app.chat.support.SwitchComposables;

import app.chat4.ControlComposables;
import app.chat4.UiLogger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import h3.q_2;

import k1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui3.b_2;

public final class SwitchLambda implements Function2 {

    // Selects which composable invoke() calls again.
    public final int mode;
    public final q_2 content;
    public final int size;

    /**
     * The first int is never stored; mode comes from the third argument.
     */
    public SwitchLambda(int unused, int size, int mode, q_2 content) {
        this.mode = mode;
        this.content = content;
        this.size = size;
    }

    /**
     * The mode parameter is not read, so every instance built here takes the control branch, mode
     * 2.
     */
    public SwitchLambda(q_2 content, int size, int mode) {
        this.mode = 2;
        this.content = content;
        this.size = size;
    }

    /**
     * The byte is not read; it only gives this constructor a signature distinct from the one
     * above, so a caller can pick any mode.
     */
    public SwitchLambda(q_2 content, int size, int mode, byte b) {
        this.mode = mode;
        this.content = content;
        this.size = size;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int m = mode;
        Composer composer = (Composer) p1;
        // Modes 0 and 1 use size as the flags source with bit 0 set. Modes 2 through 4 and the
        // default pass updateChangedFlags(1) as flags and hand size over as a plain argument, each
        // in its own parameter order.
        switch (m) {
            case 0:
                SwitchComposables.switchContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(size | 1));
                break;
            case 1:
                p_2.a(content, composer, RecomposeScopeImplKt.updateChangedFlags(size | 1));
                break;
            case 2:
                ControlComposables.control(size, RecomposeScopeImplKt.updateChangedFlags(1), content, composer);
                break;
            case 3:
                UiLogger.logDebug(RecomposeScopeImplKt.updateChangedFlags(1), size, content, composer);
                break;
            case 4:
                UiLogger.logInfo(RecomposeScopeImplKt.updateChangedFlags(1), size, content, composer);
                break;
            // Any mode outside 0 to 4, including 5 and negative values, ends up here.
            default:
                b_2.b(RecomposeScopeImplKt.updateChangedFlags(1), size, content, composer);
                break;
        }
        return Unit.INSTANCE;
    }

}
