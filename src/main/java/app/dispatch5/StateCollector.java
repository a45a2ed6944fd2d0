/*
 * Composable lambda that redraws the step indicator with its captured position, total, active and
 * inactive colors, and modifier.
 */
package app.dispatch5;

import app.core.Unit;

import app.ui.Modifier2;

import app.functions.Function2;

import app.composition.Composables;
import app.composition.Composer;

public final class StateCollector implements Function2 {

    /**
     * current and total go to StepIndicator unchanged. No range check is made here, so a value
     * such as current greater than total passes straight through.
     */
    public final int current;
    public final int total;
    public final long activeColor;
    public final long inactiveColor;
    public final Modifier2 modifier;

    public StateCollector(
            int current,
            int total,
            long activeColor,
            long inactiveColor,
            Modifier2 modifier,
            int flags
    ) {
        this.current = current;
        this.total = total;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        // The changed value is a fixed constant passed through updateChangedFlags, so it depends
        // neither on the composer nor on the integer argument.
        int changed = Composables.updateChangedFlags(3457);
        HomeScreenKt.StepIndicator(
                current,
                total,
                activeColor,
                inactiveColor,
                modifier,
                composer,
                changed
        );

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
