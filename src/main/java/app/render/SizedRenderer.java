/*
 * Replays RenderFunctions.renderSized with a stored float and long when invoked with a composer.
 */
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SizedRenderer implements Function2 {
    public final float style;
    public final long seed;
    public final int flags;

    /**
     * The constructor takes flags before seed, but renderSized takes style and then seed. Invoke
     * reorders them, and flags becomes the normalized change mask with bit 0 set.
     */
    public SizedRenderer(float style, int flags, long seed) {
        this.style = style;
        this.seed = seed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        RenderFunctions.renderSized(this.style, this.seed, c, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
