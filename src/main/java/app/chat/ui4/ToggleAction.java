/*
 * Turns a one-argument callback and a fixed boolean into a no-argument action.
 */
package app.chat.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Passes the negated value to the callback.
public final class ToggleAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public ToggleAction(Function1 callback, boolean value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so every call sends the same result; a value of true
        // sends false each time.
        Boolean negated = !value;
        callback.invoke(negated);
        return Unit.INSTANCE;
    }
}
