package app.chat.ui4;

import components.ToggleComponents;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import panels.SupportPanel;

import runtime.Composables;
import runtime.Composer;

/**
 * Kind 0 renders a toggle row and any other kind a support panel, each with enabled and onClick.
 * Each branch passes its own fixed value to updateChangedFlags.
 */
public final class SwitchContent implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final Function0 onClick;

    public SwitchContent(boolean enabled, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Only the composer argument is used, and the second argument is ignored.
        Composer composer = (Composer) composerArg;

        switch (kind) {
            case 0:
                ToggleComponents.toggleRow(enabled, onClick, composer,
                        Composables.updateChangedFlags(385));
                break;
            default:
                SupportPanel.supportPanel(enabled, onClick, composer, Composables.updateChangedFlags(1));
        }

        return Unit.INSTANCE;
    }
}
