/*
 * Draws the instant commands header with no modifier through one shared instance, skipping the
 * group when allowed.
 */
package app.chat.compose;

import kotlin.Unit;

import app.chat4.ComposeScreensKtKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * A lambda that renders InstantCommandsHeader with a null modifier.
 */
public final class NullContentLambda implements Function2 {

    public static final NullContentLambda INSTANCE = new NullContentLambda();

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerObj = (Composer) composer;
        // Skips only when the low two bits of flags equal 2 and the composer reports skipping;
        // flags 3 has bit 0 set and draws.
        if ((((Number) flags).intValue() & 3) == 2 && composerObj.getSkipping()) {
            composerObj.skipToGroupEnd();
        } else {
            ComposeScreensKtKt.InstantCommandsHeader(null, composerObj, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
