/*
 * Draws a text button as composable content: kind 0 draws the outlined variant and any other kind
 * the plain one. Both get the same icon resource, text, click action and modifier.
 */
package app.chat.ui4;

import app.chat4.ComposerComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ButtonContent implements Function2 {

    public final int kind;

    public final int resId;

    public final String text;

    public final Function0 onClick;

    public final Modifier modifier;

    /**
     * Only kind, resId, text, onClick and modifier are kept; the changedFlags argument does not
     * reach either call.
     */
    public ButtonContent(int resId, String text,
                         Function0 onClick,
                         Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.resId = resId;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (kind) {
            case 0:
                // Passes a changed value of 1, with the lowest bit set, and 0 as the last
                // argument, whatever flags were given to invoke.
                ComposerComponents.OutlinedTextButton(resId, text,
                        onClick, modifier,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                ComposerComponents.TextButton(resId, text,
                        onClick, modifier,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        }

        return Unit.INSTANCE;
    }
}
