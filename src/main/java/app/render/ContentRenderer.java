/*
 * Captures every argument of one RenderFunctions.renderContent call so that the call can be
 * replayed later as a two-argument function taking a composer. Each invoke forwards the stored
 * values in constructor order, so the fields must line up exactly with renderContent's parameter
 * order.
 */
package app.render;

import cy.Unit;
import h3.Modifier2;
import java.util.List;
import ry.ActionCallback;
import ry.Function1;
import ry.Function2;
import t2.Composables;
import t2.Composer;

public final class ContentRenderer implements Function2 {
    public final Modifier2 modifier;
    public final int position;
    public final boolean enabled;
    public final boolean expanded;
    public final List items;
    public final boolean weight;
    public final float seed;
    public final boolean visible;
    public final float spacing;
    public final long shape;
    public final ActionCallback content;
    public final Function1 onClick;
    public final Function1 callback;
    public final int flags;

    public ContentRenderer(Modifier2 modifier, int position, boolean enabled, boolean expanded, List items, boolean weight,
                          float seed, boolean visible, float spacing, long shape, ActionCallback content,
                          Function1 onClick, Function1 callback, int flags) {
        this.modifier = modifier;
        this.position = position;
        this.enabled = enabled;
        this.expanded = expanded;
        this.items = items;
        this.weight = weight;
        this.seed = seed;
        this.visible = visible;
        this.spacing = spacing;
        this.shape = shape;
        this.content = content;
        this.onClick = onClick;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * The incoming changedFlags argument is ignored. The mask always comes from the flags captured
     * at construction, with bit 0 ORed in before Composables.updateChangedFlags normalizes it, so
     * every replay passes the same mask.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        int changed = Composables.updateChangedFlags(this.flags | 1);
        RenderFunctions.renderContent(this.modifier, this.position, this.enabled, this.expanded,
            this.items, this.weight, this.seed, this.visible,
            this.spacing, this.shape, this.content, this.onClick, this.callback, c, changed);
        return Unit.INSTANCE;
    }
}
