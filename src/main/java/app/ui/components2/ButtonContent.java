/*
 * A two-argument callback that keeps every argument for UiComponentsKt.showValidatedTextField and
 * replays them on each invoke. It adds the first invoke argument as a t2.q_2 and two ints derived
 * from stored ones, and always returns Unit.
 */
package app.ui.components2;

import cy.Unit;

import ry.Function0;
import ry.Function1;
import ry.Function2;

import app.ui3.p0_2;
import app.ui3.q0_2;

import t2.h_2;

public final class ButtonContent implements Function2 {
    public final String $text;
    public final Function0 $text1;
    public final Function1 $text2;
    public final h3.q_2 $modifier;
    public final q0_2 $destination;
    public final boolean $enabled;
    public final Function0 $icon;
    public final p0_2 $keyboardOptions;
    public final Function2 $content;
    public final Function0 $icon1;
    public final Function0 $onCancel;
    public final int $value;
    public final int $action;
    public final int $action1;

    /**
     * Arguments are stored by position, not by name: the callback named icon goes into $text1 and
     * actionCallback into $icon. Follow these slots when matching them to showValidatedTextField's
     * parameters.
     */
    public ButtonContent(String str, Function0 icon, Function1 function1, h3.q_2 modifier, q0_2 destination, boolean z, Function0 actionCallback, p0_2 p0Value, Function2 content, Function0 actionCallback2, Function0 actionCallback3, int i, int i2, int i3) {
        this.$text = str;
        this.$text1 = icon;
        this.$text2 = function1;
        this.$modifier = modifier;
        this.$destination = destination;
        this.$enabled = z;
        this.$icon = actionCallback;
        this.$keyboardOptions = p0Value;
        this.$content = content;
        this.$icon1 = actionCallback2;
        this.$onCancel = actionCallback3;
        this.$value = i;
        this.$action = i2;
        this.$action1 = i3;
    }

    /**
     * The second argument must be a Number, or the cast throws ClassCastException; its int value
     * is read and then discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $value is ORed with 1 before h_2.L, so its lowest bit is always set (4 becomes 5).
        // $action goes through h_2.L unchanged, and $action1 is passed raw.
        int changed = h_2.L(this.$value | 1);
        int changed1 = h_2.L(this.$action);
        UiComponentsKt.showValidatedTextField(this.$text, this.$text1, this.$text2, this.$modifier, this.$destination, this.$enabled, this.$icon, this.$keyboardOptions, this.$content, this.$icon1, this.$onCancel, (t2.q_2) obj, changed, changed1, this.$action1);
        return Unit.INSTANCE;
    }
}
