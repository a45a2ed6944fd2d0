package chat.ui;

import app.fn.ActionCallback;
import app.lang.Unit;

/**
 * Shared no-op callback that returns Unit; use INSTANCE instead of new objects.
 */
public final class EmptyAction implements ActionCallback {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
