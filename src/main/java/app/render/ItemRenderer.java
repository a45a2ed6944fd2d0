/*
 * Holds the arguments for one RenderFunctions.renderItem call and replays that call when invoked
 * with a composer. The fields are passed through in constructor order, so any change to
 * renderItem's parameter list must be mirrored in both the fields and the constructor.
 */
package app.render;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import java.util.List;
import jp.ItemStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemRenderer implements Function2 {
    public final Modifier modifier;
    public final int position;
    public final boolean enabled;
    public final boolean expanded;
    public final List items;
    public final boolean weight;
    public final float seed;
    public final boolean visible;
    public final boolean clickable;
    public final boolean dense;
    public final long shape;
    public final boolean bordered;
    public final boolean selected;
    public final ItemStyle style;
    /**
     * flags and extraFlags are turned into change masks on every invoke, while defaults reaches
     * renderItem exactly as stored.
     */
    public final int flags;
    public final int extraFlags;
    public final int defaults;

    public ItemRenderer(Modifier modifier, int position, boolean enabled, boolean expanded, List items,
                         boolean weight, float seed, boolean visible, boolean clickable, boolean dense,
                         long shape, boolean bordered, boolean selected, ItemStyle style,
                         int flags, int extraFlags, int defaults) {
        this.modifier = modifier;
        this.position = position;
        this.enabled = enabled;
        this.expanded = expanded;
        this.items = items;
        this.weight = weight;
        this.seed = seed;
        this.visible = visible;
        this.clickable = clickable;
        this.dense = dense;
        this.shape = shape;
        this.bordered = bordered;
        this.selected = selected;
        this.style = style;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.defaults = defaults;
    }

    /**
     * Only the first mask gets bit 0 ORed in before normalizing; the second is normalized as it
     * is. The composer's own changedFlags argument is never read, so every replay reuses the masks
     * captured at construction.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changedExtra = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        RenderFunctions.renderItem(this.modifier, this.position, this.enabled, this.expanded, this.items,
            this.weight, this.seed, this.visible, this.clickable, this.dense, this.shape, this.bordered,
            this.selected, this.style, c, changed, changedExtra, this.defaults);
        return Unit.INSTANCE;
    }
}
