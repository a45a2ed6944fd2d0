package chat.ui;

import app.chat.support.MediaSupportKt;
import app.compose.runtime.Composables;
import app.compose.runtime.Composer;
import app.fn.ActionCallback;
import app.fn.Function2;
import app.lang.Unit;
import app.ui.layout.Modifier2;
import app.ui.style.ShapeSpec;

/**
 * Replays mediaSection with the captured arguments; p1 must be a Composer and p2 an Integer.
 */
public final class ComposerLambda implements Function2 {

    public final Modifier2 modifier;
    public final long color;
    public final ShapeSpec shape;
    public final float elevation;
    public final ActionCallback onClick;
    public final boolean enabled;
    public final ActionCallback onLongClick;
    public final int changed1;
    public final int changed;

    /**
     * changed comes before changed1 here, while the fields are declared the other way round.
     */
    public ComposerLambda(Modifier2 modifier, long color, ShapeSpec shape, float elevation, ActionCallback onClick, boolean enabled, ActionCallback onLongClick, int changed, int changed1) {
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
        // changed gets bit 0 set before conversion, and changed1 passes through unchanged.
        MediaSupportKt.mediaSection(modifier, color, shape, elevation, onClick, enabled, onLongClick, composer, Composables.changedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

}
