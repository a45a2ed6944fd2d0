/*
 * Replays one call to MessageComposeHelpers.WaveformProgress: it captures the modifier, style,
 * enabled flag, progress, size and change mask of that call and repeats the call each time it is
 * invoked with a Composer.
 */
package ui.compose.lambda;

import app.chat4.MessageComposeHelpers;

import common.Unit;

import core.WaveformProgressStyle;

import functions.Function2;

import runtime.Composables;
import runtime.Composer;

import ui.Modifier2;

public final class FlagParamsInvoker implements Function2 {
    public final Modifier2 modifier;
    public final WaveformProgressStyle style;
    public final boolean enabled;
    public final float progress;
    public final float size;
    public final int changed;

    public FlagParamsInvoker(Modifier2 modifier, WaveformProgressStyle style, boolean enabled, float progress, float size, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.progress = progress;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before conversion, so a stored mask of 2 is passed as 3 to
        // updateChangedFlags.
        int flags = Composables.updateChangedFlags(this.changed | 1);
        MessageComposeHelpers.WaveformProgress(this.modifier, this.style, this.enabled, this.progress, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
