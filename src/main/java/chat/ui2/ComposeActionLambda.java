/*
 * Provides six small composable slots through one class, with the slot chosen by the mode fixed at
 * construction. Each slot takes the composer and change bits from its two arguments and jumps to
 * the group end instead of rendering when the runtime allows a skip. Modes 0 to 2 draw through the
 * theme renderer read from the LocalTheme composition local. Modes 3 and 4 draw the header and
 * body panels, any other mode draws the footer, and all of them use the stored modifier.
 */
package chat.ui2;

import core.Unit;

public final class ComposeActionLambda implements functions.Function2 {
    public final ui.Modifier2 composer;
    /**
     * Selects the slot; every value other than 0 to 4 falls through to the footer branch.
     */
    public final int mode;

    public ComposeActionLambda(ui.Modifier2 composer, int mode) {
        this.mode = mode;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                runtime.Composer composer = (runtime.Composer) p1;
                Object obj1 = (Object) p2;
                // Skipping happens only when the low two change bits equal 2 and the composer
                // reports it is skipping. For example, 6 & 3 = 2 may skip, while 3 or 0 always
                // render.
                if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The renderer is read from the current composition local, so a different
                    // theme provided higher in the tree changes what this slot draws.
                    theme.ThemeRenderer themeRenderer = (theme.ThemeRenderer) composer.consume(theme.ThemeLocals.LocalTheme);
                    themeRenderer.renderLeading(this.composer, composer);
                }
                return Unit.INSTANCE;
            case 1:
                runtime.Composer composer2 = (runtime.Composer) p1;
                Object obj2 = (Object) p2;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    theme.ThemeRenderer themeRenderer = (theme.ThemeRenderer) composer2.consume(theme.ThemeLocals.LocalTheme);
                    themeRenderer.renderTitle(this.composer, composer2);
                }
                return Unit.INSTANCE;
            case 2:
                runtime.Composer composer3 = (runtime.Composer) p1;
                Object obj3 = (Object) p2;
                if ((((Number) obj3).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    theme.ThemeRenderer themeRenderer = (theme.ThemeRenderer) composer3.consume(theme.ThemeLocals.LocalTheme);
                    themeRenderer.renderTrailing(this.composer, composer3);
                }
                return Unit.INSTANCE;
            case 3:
                runtime.Composer composer4 = (runtime.Composer) p1;
                Object obj4 = (Object) p2;
                if ((((Number) obj4).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The panel helpers receive 0 as their change flags, so they get no change
                    // information from this slot.
                    panels.ChatPanels.renderHeader(this.composer, composer4, 0);
                }
                return Unit.INSTANCE;
            case 4:
                runtime.Composer composer5 = (runtime.Composer) p1;
                Object obj5 = (Object) p2;
                if ((((Number) obj5).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    panels.ChatPanels.renderBody(this.composer, composer5, 0);
                }
                return Unit.INSTANCE;
            default:
                runtime.Composer composer6 = (runtime.Composer) p1;
                Object obj6 = (Object) p2;
                if ((((Number) obj6).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    panels.ChatPanels.renderFooter(this.composer, composer6, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
