/*
 * A two-argument callback whose branch is set by kind. Kind 0 and any value other than 1 or 2
 * render a composable section with the callback, kind 1 forwards p1 to the callback, and kind 2
 * calls update on a DragState and passes its offset wrapped in a new DragMath.
 */
package chat.ui;

import app.chat.support.ChannelSupportKt;
import app.fn.Function1;
import app.fn.Function2;
import app.lang.Unit;
import app.compose.runtime.Composables;
import app.compose.runtime.Composer;
import app.settings.SettingsScreens;
import app.tasks2.DragState;
import app.ui.drag.DragMath;

public final class DispatchLambda implements Function2 {

    public final int kind;
    public final Function1 callback;

    public DispatchLambda(int i, Function1 callback) {
        kind = i;
        this.callback = callback;
    }

    /**
     * kind comes from the third argument; the second is ignored.
     */
    public DispatchLambda(Function1 callback, int i, int index) {
        kind = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                ChannelSupportKt.channelSection(callback, composer, Composables.changedFlags(1));
            }
            case 1 -> {
                Unit unit = (Unit) p2;
                callback.invoke(p1);
            }
            case 2 -> {
                DragState state = (DragState) p1;
                DragMath drag = (DragMath) p2;
                // offset is read only after update, so the callback gets the value update left
                // behind; the DragMath in p2 is not used.
                state.update();
                long newOffset = state.offset;
                DragMath dragMath = new DragMath(newOffset);
                callback.invoke(dragMath);
            }
            default -> {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                SettingsScreens.LanguageSection(callback, composer, Composables.changedFlags(1));
            }
        }

        return Unit.INSTANCE;
    }
}
