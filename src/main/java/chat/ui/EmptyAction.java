/*
 * A no-argument callback that does nothing and returns Unit; it holds no state, so one INSTANCE
 * can serve every caller.
 */
package chat.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
