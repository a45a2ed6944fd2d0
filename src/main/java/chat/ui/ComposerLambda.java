/*
 * Recompose body that calls mediaSection again with the modifier, colour, shape, elevation, click
 * handlers and enabled flag it captured. changed gets its low bit set before updateChangedFlags,
 * while changed1 is passed unchanged; the incoming $changed is never read.
 */
package chat.ui;

import app.chat.support.MediaSupportKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ComposerLambda implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final Shape shape;
    public final float elevation;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onLongClick;
    /**
     * The constructor takes changed before changed1, so a call site that swaps them changes which
     * value gets the low bit.
     */
    public final int changed1;
    public final int changed;

    public ComposerLambda(Modifier modifier, long color, Shape shape, float elevation, Function0 onClick, boolean enabled, Function0 onLongClick, int changed, int changed1) {
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.elevation = elevation;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int $changed = (Integer) p2;
        MediaSupportKt.mediaSection(modifier, color, shape, elevation, onClick, enabled, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

}
