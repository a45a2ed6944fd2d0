/*
 * Composable bodies for the pinned-messages screen, chosen by kind. invoke casts its first
 * argument to Composer and its second to the changed flags. It then either skips or draws one
 * piece through UiLogger, through the ThemeRenderer from LocalThemeRenderer, or through
 * PinnedMessageView with preview data. Every path applies the same skip rule before drawing. Kinds
 * 0 to 5 come from the static instances, while kind 6 and any other value are reachable only by
 * constructing with that value.
 */
package pinned;

import app.chat4.UiLogger;

import chatviews.PinnedMessageView;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.previewdata.PreviewPinnedMessageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import messagelist.MessageListLambda;

import runtime.Composer;
import runtime.ComposerEmpty;

import theme.ThemeLocals;
import theme.ThemeRenderer;

import ui.Alignment2;

public final class PinnedMessageScreenLambda implements Function2 {
    public static final PinnedMessageScreenLambda headerInstance = new PinnedMessageScreenLambda(0);
    public static final PinnedMessageScreenLambda itemInstance = new PinnedMessageScreenLambda(1);
    public static final PinnedMessageScreenLambda footerInstance = new PinnedMessageScreenLambda(2);
    public static final PinnedMessageScreenLambda emptyInstance = new PinnedMessageScreenLambda(3);
    public static final PinnedMessageScreenLambda loadingInstance = new PinnedMessageScreenLambda(4);
    public static final PinnedMessageScreenLambda errorInstance = new PinnedMessageScreenLambda(5);

    public final int kind;

    public PinnedMessageScreenLambda(int kind){
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Each instance reaches its case by kind: headerInstance 0 draws UiLogger.header,
        // itemInstance 1 and footerInstance 2 both call renderDefault, emptyInstance 3 shows the
        // pinned preview, loadingInstance 4 the empty state and errorInstance 5 the loading state.
        switch(kind){
            case 0:
                Composer composer = (Composer)o;
                int changed = ((Number)o1).intValue();
                // Skips only when the low two bits are exactly 2: changed 2 skips if the composer
                // is skipping, while 0, 1 or 3 always draw.
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UiLogger.header(0, composer);
                }

                return Unit.INSTANCE;

            case 1:
                // renderItem returns nothing, so this case returns Unit itself.
                renderItem(o, o1);
                return Unit.INSTANCE;

            case 2: return renderFooter((Composer)o, ((Number)o1).intValue());

            case 3: return renderPinnedPreview((Composer)o, ((Number)o1).intValue());

            case 4: return renderEmptyState((Composer)o, ((Number)o1).intValue());

            case 5: return renderLoadingState((Composer)o, ((Number)o1).intValue());

            case 6: return renderModifierContent((Composer)o, ((Number)o1).intValue());

            // Any kind above 6, and any negative kind, lands here.
            default: return renderModifierContentAlt((Composer)o, ((Number)o1).intValue());
        }
    }

    private static void renderItem(Object o, Object o1) {
        Composer composer = (Composer)o;
        int changed = ((Number)o1).intValue();
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
            renderer.renderDefault(composer);
        }
    }

    /**
     * Behaves like renderItem but returns Unit, so invoke can return its result directly.
     */
    private static Unit renderFooter(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
            renderer.renderDefault(composer);
        }

        return Unit.INSTANCE;
    }

    private static Unit renderPinnedPreview(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Message message = PreviewPinnedMessageData.INSTANCE.getPinnedMessage1();
            // The remember lookup sits inside its own keyed group, which endGroup closes before
            // the view is drawn.
            composer.startGroup(-113333334);
            Object remembered = composer.rememberedValue();
            // On first composition the slot holds ComposerEmpty.Empty, so a MessageListLambda(28)
            // is created and stored, and later recompositions reuse that same instance.
            if (remembered == ComposerEmpty.Empty) {
                remembered = new MessageListLambda(28);
                composer.updateRemembered(remembered);
            }
            Function1 onMessageClick = (Function1) remembered;

            composer.endGroup(false);
            // Only the message, the click callback and the composer are supplied, and the other
            // parameters are null.
            PinnedMessageView.show(message, null, onMessageClick, null, null, null, null, composer, 432);
        }

        return Unit.INSTANCE;
    }

    private static Unit renderEmptyState(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiLogger.emptyState(0, 1, null, composer);
        }

        return Unit.INSTANCE;
    }

    private static Unit renderLoadingState(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiLogger.loadingState(0, 1, null, composer);
        }

        return Unit.INSTANCE;
    }

    private static Unit renderModifierContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
            // Draws with Alignment2.instance through renderWithModifier, and
            // renderModifierContentAlt differs only in calling renderWithModifierAlt.
            renderer.renderWithModifier(Alignment2.instance, composer);
        }

        return Unit.INSTANCE;
    }

    private static Unit renderModifierContentAlt(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeRenderer renderer = (ThemeRenderer)composer.consume(ThemeLocals.LocalThemeRenderer);
            renderer.renderWithModifierAlt(Alignment2.instance, composer);
        }

        return Unit.INSTANCE;
    }
}
