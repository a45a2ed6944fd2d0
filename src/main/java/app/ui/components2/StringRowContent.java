/*
 * Captures four strings, a long, a click callback and a modifier. On invoke it passes them in that
 * order, with the first argument as a t2.q_2 and the constant h_2.L(1), to
 * UiComponentsKt.showSectionHeader, and returns Unit.
 */
package app.ui.components2;

import cy.Unit;

import ry.Function0;
import ry.Function2;

import t2.h_2;

public final class StringRowContent implements Function2 {
    public final long $color;
    public final Function0 $onClick;
    public final h3.q_2 $modifier;
    public final String $label;
    public final String $subtitle;
    public final String $title;
    public final String $text;

    /**
     * The strings are stored by position: str3 goes into $text and str4 into $title. invoke then
     * passes $label, $subtitle, $text and $title in that order.
     */
    public StringRowContent(String str, String str2, String str3, String str4, long j, Function0 function0, h3.q_2 modifier, int i) {
        this.$label = str;
        this.$subtitle = str2;
        this.$text = str3;
        this.$title = str4;
        this.$color = j;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        t2.q_2 composer = (t2.q_2) obj;
        int changed = h_2.L(1);
        UiComponentsKt.showSectionHeader(this.$label, this.$subtitle, this.$text, this.$title, this.$color, this.$onClick, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
