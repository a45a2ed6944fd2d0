/*
 * Captures the arguments of one of three composable calls and runs it again with the Composer
 * passed to invoke: Dialogs.showMessageDialog, Dialogs.showConfirmDialog or w5.g. The constructor
 * used fixes mode to 0, 1 or 2. Because the three targets take different types, value, label and
 * onDone are stored loosely typed and cast back in invoke according to mode. In every branch,
 * minLines supplies the flags with bit 0 set, maxLines is passed unchanged as the last argument,
 * and invoke's second argument is ignored.
 */
package app.animation2;

import app.chat.support.Dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.lambda.f_2;

import h3.q_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.coroutines2.c2_2;
import app.coroutines2.w5;

import o3.q0_2;

public final class TextFieldLambda implements Function2 {

    // Selects which composable invoke() calls again.
    public final int mode;
    /**
     * Holds a String in modes 0 and 1 and a c2_2 in mode 2.
     */
    public final Object value;
    /**
     * Holds a String in mode 0, an f_2 in mode 1 and a q0_2 in mode 2.
     */
    public final Object label;
    public final Function0 onChange;
    /**
     * Typed as kotlin.Function so that it can hold either the Function0 of modes 0 and 1 or the
     * Function2 of mode 2.
     */
    public final Function onDone;
    public final q_2 modifier;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;

    public TextFieldLambda(String value, String label, Function0 onChange, Function0 onDone,
                           q_2 modifier, boolean singleLine, int minLines, int maxLines) {
        this.mode = 0;
        this.value = value;
        this.label = label;
        this.onChange = onChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    /**
     * Takes modifier before onDone, the same order in which showConfirmDialog receives them.
     */
    public TextFieldLambda(String value, f_2 label, Function0 onChange, q_2 modifier,
                           Function0 onDone, boolean singleLine, int minLines, int maxLines) {
        this.mode = 1;
        this.value = value;
        this.label = label;
        this.onChange = onChange;
        this.modifier = modifier;
        this.onDone = onDone;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    /**
     * Builds mode 2, whose w5.g call leads with onChange, modifier and singleLine and puts the
     * c2_2 value after them.
     */
    public TextFieldLambda(Function0 onChange, q_2 modifier, boolean singleLine, c2_2 value,
                           q0_2 label, Function2 onDone, int minLines, int maxLines) {
        this.mode = 2;
        this.value = value;
        this.label = label;
        this.onChange = onChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                String tv = (String) value;
                String ls = (String) label;
                Function0 od = (Function0) onDone;
                Composer composer = (Composer) p1;
                // For example, a minLines of 0 reaches updateChangedFlags as 1, and 6 reaches it
                // as 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(minLines | 1);
                Dialogs.showMessageDialog(tv, ls, onChange, od, modifier, singleLine, composer, flags, maxLines);
                break;
            }
            case 1: {
                String tv = (String) value;
                f_2 lab = (f_2) label;
                Function0 od = (Function0) onDone;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(minLines | 1);
                Dialogs.showConfirmDialog(tv, lab, onChange, modifier, od, singleLine, composer, flags, maxLines);
                break;
            }
            // Mode 2 is the only other value any constructor sets, so this branch expects a c2_2
            // value, a q0_2 label and a Function2 in onDone.
            default: {
                c2_2 ns = (c2_2) value;
                q0_2 nd = (q0_2) label;
                Function2 fn = (Function2) onDone;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(minLines | 1);
                w5.g(onChange, modifier, singleLine, ns, nd, fn, composer, flags, maxLines);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
