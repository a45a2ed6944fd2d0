/*
 * Wraps one of two composable calls that take an enabled flag and a click action: kind 0 draws a
 * toggle row and any other kind a support panel.
 */
package app.chat.ui4;

import components.ToggleComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import panels.SupportPanel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer) composerArg;

        switch (kind) {
            case 0:
                // Passes fixed changed values built from constants, 385 here and 1 in the other
                // branch, rather than the flags given to invoke.
                ToggleComponents.toggleRow(enabled, onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            default:
                SupportPanel.supportPanel(enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }

        return Unit.INSTANCE;
    }
}
