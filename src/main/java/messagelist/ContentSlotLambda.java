/*
 * Renders the SplashController's Content, read from ThemeLocals.LocalSplashController, unless the
 * Composer may skip; the shared INSTANCE is the body of the bodyStyle constant in
 * TypographyTokens.
 */
package messagelist;

import common.Unit;

import core.SplashController;
import core.ThemeLocals;

import functions.Function2;

import runtime.Composer;

public final class ContentSlotLambda implements Function2 {
    public static final ContentSlotLambda INSTANCE = new ContentSlotLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer other = (Composer) obj;
        // skips recomposition when nothing changed and skipping is allowed
        if ((((Number) obj2).intValue() & 3) != 2 || !other.getSkipping()) {
            ((SplashController) other.consume(ThemeLocals.LocalSplashController)).Content(other);
            return Unit.INSTANCE;
        }
        // Skipping path: Content is not called, and the group's previously recorded output stays
        // in place.
        other.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
