/*
 * Replays one call to MessageComposeHelpers.WaveformBars: it captures a modifier, NavDestination,
 * item list, index, enabled flag, progress and change mask, and repeats the call whenever it is
 * invoked with a Composer.
 */
package ui.compose.lambda;

import app.chat4.MessageComposeHelpers;

import common.Unit;

import core.NavDestination;

import functions.Function2;

import java.util.List;

import runtime.Composables;
import runtime.Composer;

import ui.Modifier2;

public final class ListParamsInvoker implements Function2 {
    public final Modifier2 modifier;
    public final NavDestination destination;
    public final List items;
    public final int index;
    public final boolean enabled;
    public final float progress;
    public final int changed;

    public ListParamsInvoker(Modifier2 modifier, NavDestination destination, List items, int index, boolean enabled, float progress, int changed) {
        this.modifier = modifier;
        this.destination = destination;
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the mask first, so a stored 0 reaches updateChangedFlags as 1.
        int flags = Composables.updateChangedFlags(this.changed | 1);
        MessageComposeHelpers.WaveformBars(this.modifier, this.destination, this.items, this.index, this.enabled, this.progress, composer, flags);
        return Unit.INSTANCE;
    }
}
