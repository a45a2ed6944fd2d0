/*
 * Composable body with two shared instances: sendIcon draws an action button with the send icon
 * and its label, and dragHandle draws the drag handle icon with no description.
 */
package chat.ui;

import be.facq.pro.R;

import app.chat4.PainterResources;
import app.chat4.StringResources;
import app.compose.runtime.Composer;
import app.coroutines2.IconActionButton;
import app.core.handlers.BackgroundModifiers;
import app.fn.Function2;
import app.lang.Unit;

public final class IconLambda implements Function2 {

    public static final IconLambda sendIcon = new IconLambda(0);
    public static final IconLambda dragHandle = new IconLambda(1);

    /**
     * 0 selects the send button; every other value draws the drag handle.
     */
    public final int i;

    public IconLambda(int i) {
       this.i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (i) {
            case 0 -> {
                Composer composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                // The body is emitted unless the low two bits of $changed equal 2 and the composer
                // reports skipping; for example $changed 6 gives 6 & 3 = 2, so a skipping composer
                // jumps to the group end instead.
                if ((($changed & 3) != 2 || !composer.isSkipping())) {
                    IconActionButton.ActionButton(
                            PainterResources.painterResource(R.drawable.stream_compose_ic_send, 0, composer),
                            StringResources.stringResource(R.string.stream_compose_send_message, composer),
                            null,
                            0L,
                            composer, 0, 12
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                // Same skip test as the send icon branch.
                if ((($changed & 3) != 2 || !composer.isSkipping())) {
                    BackgroundModifiers.icon(
                            PainterResources.painterResource(R.drawable.stream_compose_ic_drag_handle, 0, composer),
                            null, null, null,
                            null, 0.0F, null,
                            composer, 48, 124
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

}
