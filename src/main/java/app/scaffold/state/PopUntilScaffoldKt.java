/*
 * Composable that opens a movable group keyed on the scaffold state and a fixed value-change key.
 * Inside it, it registers a ScaffoldEffect and passes whether scaffoldState.findIndex finds that
 * key. The effect's FetchMentionSuggestions handler is remembered across recompositions and
 * rebuilt only when a tracked argument changes or nothing is remembered yet. The function follows
 * the composer's restart-group protocol and schedules a rerun with the same arguments.
 */
package app.scaffold.state;

import app.animation.SpringSpec;

import app.chat.compose.SwitchedComposableLambda;

import app.chat4.ScaffoldEffect;

import constraints.FetchMentionSuggestions;

import app.functions.Function2;

import app.runtime.ComposeLambda;
import app.runtime.Composables;
import app.runtime.ComposerEmpty;
import app.runtime.ComposeContext;
import app.runtime.NodeBuffer;
import app.runtime.ScopeUpdate;

public abstract class PopUntilScaffoldKt {
    public static final SpringSpec defaultConfig = new SpringSpec(0.1f, 0.1f, 0.0f, 1.0f);

    public static final void PopUntilScaffold(ScaffoldState scaffoldState, ComposeContext composer, int i) {
        boolean z;
        int i2;
        composer.startRestartGroup(214534836);
        int i1 = i;
        // The bits of i carry the caller's change flags. When the low field is unset, the composer
        // is asked whether scaffoldState changed, and 4 (changed) or 2 (unchanged) is recorded.
        // The 48 mask does the same for the key string with 32 or 16.
        if ((i & 6) == 0) {
            if (composer.changed(scaffoldState)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i1 |= i2;
        }
        if ((i & 48) == 0) {
            if (composer.changed("PopUntilScaffoldValueChange")) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            i1 |= i2;
        }
        // (i1 & 19) != 18 is false exactly when both arguments are known to be unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(i1 & 1, (i1 & 19) != 18)) {
            ValueChangeKey valueChangeKey = new ValueChangeKey("PopUntilScaffoldValueChange");
            NodeBuffer nodeBuffer = composer.reader;
            int i3 = nodeBuffer.currentGroup;
            // The group key joins any object key already at the reader's current group with the
            // state and the key. It falls back to a new ComposeLambda pair when the join yields
            // null.
            Object x = Composables.joinKey((i3 < nodeBuffer.currentEnd ? nodeBuffer.objectKeyAt(nodeBuffer.groups, i3) : null), scaffoldState, valueChangeKey);
            if (x == null) {
                x = new ComposeLambda(scaffoldState, valueChangeKey);
            }
            composer.startMovableGroup(9554189, x);
            boolean booleanValue = scaffoldState.findIndex("PopUntilScaffoldValueChange") >= 0;
            if ((i1 & 14) == 4) {
                z = true;
            } else {
                z = false;
            }
            if ((i1 & 112) == 32) {
                z = true;
            }
            Object N = composer.rememberedValue();
            // The handler is rebuilt when either argument was flagged changed or when nothing was
            // remembered yet.
            if (z || N == ComposerEmpty.INSTANCE) {
                N = new FetchMentionSuggestions(scaffoldState, null, 10);
                composer.updateRememberedValue(N);
            }
            ScaffoldEffect.register(0, (Function2) N, composer, booleanValue);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope reruns this function with the original scaffoldState and the original
        // flags i.
        ScopeUpdate t = composer.endRestartGroup();
        if (t != null) {
            t.block = new SwitchedComposableLambda(scaffoldState, i, 15);
        }
    }
}
