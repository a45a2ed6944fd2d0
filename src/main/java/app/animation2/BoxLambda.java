package app.animation2;

import app.chat.support.BoxComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambda.f_2;

import h3.e_2;
import h3.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls BoxComposables.box again with the captured arguments each time it is invoked; the second
 * invoke argument is ignored.
 */
public final class BoxLambda implements Function2 {

    public final boolean flag;
    public final q_2 colorScheme;
    public final boolean enabled;
    public final e_2 layoutState;
    public final ry.q_2 onClick;
    public final ry.q_2 onLongClick;
    public final ry.q_2 onValueChange;
    public final f_2 textStyle;
    public final int modifierKey;
    public final int maxLines;

    public BoxLambda(boolean flag, q_2 colorScheme, boolean enabled, e_2 layoutState, ry.q_2 onClick,
                           ry.q_2 onLongClick, ry.q_2 onValueChange, f_2 textStyle, int modifierKey, int maxLines) {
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
        // The argument order must match box's parameters exactly. Setting the lowest bit of
        // modifierKey marks the call as forced in Compose's changed flags, so the call is not
        // skipped; maxLines is passed through unchanged.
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
