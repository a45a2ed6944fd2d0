/*
 * Replays one call to MessageComposeHelpers.WaveformSlider. It keeps that call's modifier, style,
 * item list, index, enabled and interactive flags, progress, the three change callbacks and two
 * masks, and repeats the call on each invocation with a Composer. The list field holds the
 * reference it was given, so the replayed call receives that same list object.
 */
package ui.compose.lambda;

import app.chat4.MessageComposeHelpers;

import common.Unit;

import core.WaveformSliderStyle;

import functions.Function1;
import functions.Function2;

import java.util.List;

import runtime.Composables;
import runtime.Composer;

import ui.Modifier2;

public final class LargeParamsInvoker implements Function2 {
    public final Modifier2 modifier;
    public final WaveformSliderStyle style;
    public final List items;
    public final int index;
    public final boolean enabled;
    public final float progress;
    public final boolean interactive;
    /**
     * onChange, onChangeStart and onChangeEnd are forwarded in this order; all are Function1, so
     * swapping them would still compile.
     */
    public final Function1 onChange;
    public final Function1 onChangeStart;
    public final Function1 onChangeEnd;
    public final int changed;
    public final int defaults;

    public LargeParamsInvoker(Modifier2 modifier, WaveformSliderStyle style, List items, int index, boolean enabled, float progress, boolean interactive, Function1 onChange, Function1 onChangeStart, Function1 onChangeEnd, int changed, int defaults) {
        this.modifier = modifier;
        this.style = style;
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.progress = progress;
        this.interactive = interactive;
        this.onChange = onChange;
        this.onChangeStart = onChangeStart;
        this.onChangeEnd = onChangeEnd;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed is converted, with bit 0 set; defaults is passed to WaveformSlider exactly
        // as captured, after the converted mask.
        int flags = Composables.updateChangedFlags(this.changed | 1);
        MessageComposeHelpers.WaveformSlider(this.modifier, this.style, this.items, this.index, this.enabled, this.progress, this.interactive, this.onChange, this.onChangeStart, this.onChangeEnd, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
