/*
 * Forwards value changes to a callback and, in some modes, also records them in a shared
 * MutableFloatState.
 */
package app.render;

import cy.Unit;
import app.chat4.MessageComposeHelpers;
import n3.DragMath;
import ry.Function1;
import t2.MutableFloatState;

public final class ValueChangeHandler implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final MutableFloatState state;

    public ValueChangeHandler(Function1 callback, MutableFloatState state, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            // Modes 0 and 1 call the callback before storing, so the callback still sees the
            // previous value in state.
            case 0: {
                Float value = (Float) arg;
                float f2 = value;
                this.callback.invoke(value);
                this.state.setValue(f2);
                return Unit.INSTANCE;
            }
            case 1: {
                Float value = (Float) arg;
                float f2 = value;
                this.callback.invoke(value);
                this.state.setValue(f2);
                return Unit.INSTANCE;
            }
            default: {
                // Any other mode treats the argument as a packed drag offset. It combines that
                // offset with the current state value through applyDrag and passes the result to
                // the callback without writing state.
                long l = ((DragMath) arg).packed;
                Float f = MessageComposeHelpers.applyDrag(this.state.getValue(), l);
                this.callback.invoke(f);
                return Unit.INSTANCE;
            }
        }
    }
}
