/*
 * Provides two shared composable bodies selected by mode. Mode 0 draws a styled chat-input text
 * area from the current theme, and every other mode delegates to RenderFunctions.renderScreen.
 * Both follow the same skip rule: when the low two flag bits equal 2 and the composer reports
 * skipping, nothing is emitted.
 */
package app.render;

import app.compose.lambda.ComposableLambdas;
import cy.Unit;
import app.chat.support.ModifierUtils;
import h3.Alignment;
import h3.Modifier2;
import chat.ui.ChatLambda;
import k1.ModifierFactory;
import app.coroutines2.TextComposables;
import app.coroutines2.TextStyle;
import pp.KeyEvent;
import pp.ThemeLocals;
import ry.Function2;
import sp.ChatInputStyle;
import t2.Composer;

public final class ScreenContent implements Function2 {
    public final int mode;

    /**
     * These shared singletons are what ScreenStyles wraps, so callers reuse them instead of
     * allocating new bodies.
     */
    public static final ScreenContent MODE_SCREEN = new ScreenContent(0);
    public static final ScreenContent MODE_DEFAULT = new ScreenContent(1);

    public ScreenContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int f = ((Number) flags).intValue();

        switch (this.mode) {
            case 0: {
                if ((f & 0x3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The style comes from the theme composition local, so the padding, shape and
                    // colors used below all follow whichever theme is current for this composer.
                    ChatInputStyle style = ((KeyEvent) c.consume(ThemeLocals.LocalCurrentCompositionLocalMap)).styles.chatInput;
                    // The modifier is built from the inside out: weight 1.0 on Alignment.BASE,
                    // then wrapContent with option 3, then the style's padding on the outside.
                    Modifier2 modifier = ModifierUtils.applyPadding(
                        ModifierFactory.wrapContent(ModifierFactory.applyWeight(Alignment.BASE, 1.0F), 3),
                        style.padding);
                    TextStyle textStyleModel = TextComposables.textStyle(62, style.textColor);
                    TextComposables.defaultTextBackgroundPainting(modifier, 
                        style.shape,
                        TextComposables.getActionColor(style.contentColor, c, 0),
                        textStyleModel,
                        ComposableLambdas.getLambda(-665293214, new ChatLambda(3, style), c),
                        c,
                        196608,
                        16);
                }
                return Unit.INSTANCE;
            }

            default: {
                if ((f & 0x3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    RenderFunctions.renderScreen(0, c);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
