/*
 * Stores a Modifier and two ints, and when invoked with a Composer calls one of three composables
 * chosen by mode. Mode 0 calls PaddingComposables.padded, mode 1 calls
 * ComposerComponents.NumberLabel, and every other value calls SpacerComposables.spacer. The second
 * invoke argument is ignored and Unit.INSTANCE is returned.
 */
package app.animation2;

import app.chat.support.PaddingComposables;

import app.chat4.ComposerComponents;

import app.layout.SpacerComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    // Selects which composable invoke() calls again.
    public final int mode;
    public final int size;
    public final Modifier content;
    public final int padding;

    public DispatchLambda(int size, int padding, int mode, Modifier content) {
        this.mode = mode;
        this.size = size;
        this.content = content;
        this.padding = padding;
    }

    /**
     * Always selects mode 0, the padded call.
     */
    public DispatchLambda(Modifier content, int size, int padding) {
        mode = 0;
        this.content = content;
        this.size = size;
        this.padding = padding;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int m = mode;
        Composer composer = (Composer) p1;
        // The two ints swap roles between branches. In mode 0, padding is the first argument and
        // size supplies the flags with bit 0 set. In the other modes, size comes first and padding
        // supplies the flags. For example, size 3 and padding 8 give padded(8, …, flags from 3)
        // but spacer(3, …, flags from 8).
        switch (m) {
            case 0:
                PaddingComposables.padded(padding, content, composer, RecomposeScopeImplKt.updateChangedFlags(size | 1));
                break;
            case 1:
                ComposerComponents.NumberLabel(size, content, composer, RecomposeScopeImplKt.updateChangedFlags(padding | 1));
                break;
            // Any mode other than 0 or 1, such as 2 or a negative value, falls through to the
            // spacer call.
            default:
                SpacerComposables.spacer(size, content, composer, RecomposeScopeImplKt.updateChangedFlags(padding | 1));
                break;
        }
        return Unit.INSTANCE;
    }

}
