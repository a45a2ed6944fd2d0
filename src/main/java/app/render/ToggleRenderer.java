/*
 * Replays RenderFunctions.renderToggle with the stored checked state. The change mask is
 * normalized from the constant 1 rather than from any flags the caller supplies.
 */
package app.render;

import cy.Unit;
import ry.Function2;
import t2.Composables;
import t2.Composer;

public final class ToggleRenderer implements Function2 {
    public final boolean checked;

    // the int argument is not used
    public ToggleRenderer(int flag, boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        RenderFunctions.renderToggle(Composables.updateChangedFlags(1), c, this.checked);
        return Unit.INSTANCE;
    }
}
