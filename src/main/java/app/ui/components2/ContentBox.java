/*
 * Captures a string, a modifier, four longs, three ints, a boolean, a Function1 and an n0_2 style.
 * On invoke it passes them in that order to UiComponentsKt.showStyledText, with the first invoke
 * argument as a t2.q_2, and returns Unit.
 */
package app.ui.components2;

import cy.Unit;

import ry.Function1;
import ry.Function2;

import s4.n0_2;

import t2.h_2;

public final class ContentBox implements Function2 {
    public final long $color;
    public final long $background;
    public final long $fontSize;
    public final long $lineHeight;
    public final int $maxLines;
    public final boolean $singleLine;
    public final int $overflow;
    public final int $textAlign;
    public final Function1 $onClick;
    public final n0_2 $style;
    public final h3.q_2 $modifier;
    public final String $text;

    /**
     * The four longs are stored in $color, $background, $fontSize and $lineHeight in that order,
     * and they reach showStyledText in the same order.
     */
    public ContentBox(String str, h3.q_2 modifier, long j, long j2, long j3, long j4, int i, boolean z, int i2, int i3, Function1 function1, n0_2 textStyle, int i4) {
        this.$text = str;
        this.$modifier = modifier;
        this.$color = j;
        this.$background = j2;
        this.$fontSize = j3;
        this.$lineHeight = j4;
        this.$maxLines = i;
        this.$singleLine = z;
        this.$overflow = i2;
        this.$textAlign = i3;
        this.$onClick = function1;
        this.$style = textStyle;
    }

    /**
     * The second argument must be a Number, or the cast throws; its value does not affect what is
     * passed on.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        t2.q_2 composer = (t2.q_2) obj;
        // The flag value is the constant h_2.L(1) and is not derived from any stored field, so
        // every call passes the same value.
        int changed = h_2.L(1);
        UiComponentsKt.showStyledText(this.$text, this.$modifier, this.$color, this.$background, this.$fontSize, this.$lineHeight, this.$maxLines, this.$singleLine, this.$overflow, this.$textAlign, this.$onClick, this.$style, composer, changed);
        return Unit.INSTANCE;
    }
}
