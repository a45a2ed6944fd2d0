/*
 * Captures every argument of a BoxComposables.box call so that invoke can run the call again with
 * a new Composer. invoke reads only its first argument as the Composer and ignores the second. It
 * forwards the stored values in constructor order, derives the flags argument from one stored int,
 * and returns Unit.INSTANCE to meet the Function2 contract.
 */
package app.animation2;

import app.chat.support.BoxComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambda.ScreenContent;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoxLambda implements Function2 {

    /**
     * The stored fields are passed to box unchanged; names such as colorScheme and textStyle hold
     * the Modifier and ScreenContent values the box call expects in those positions.
     */
    public final boolean flag;
    public final Modifier colorScheme;
    public final boolean enabled;
    public final Alignment layoutState;
    public final Function3 onClick;
    public final Function3 onLongClick;
    public final Function3 onValueChange;
    public final ScreenContent textStyle;
    /**
     * Source of the changed flags: invoke ORs in 1 before calling updateChangedFlags, so for
     * example 4 becomes 5 and 5 stays 5.
     */
    public final int modifierKey;
    /**
     * Passed as the last argument of box, after the composer and the flags, with no change.
     */
    public final int maxLines;

    public BoxLambda(boolean flag, Modifier colorScheme, boolean enabled, Alignment layoutState, Function3 onClick,
                           Function3 onLongClick, Function3 onValueChange, ScreenContent textStyle, int modifierKey, int maxLines) {
        this.flag = flag;
        this.colorScheme = colorScheme;
        this.enabled = enabled;
        this.layoutState = layoutState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.modifierKey = modifierKey;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        BoxComposables.box(
            flag,
            colorScheme,
            enabled,
            layoutState,
            onClick,
            onLongClick,
            onValueChange,
            textStyle,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(modifierKey | 1),
            maxLines
        );
        return Unit.INSTANCE;
    }

}
