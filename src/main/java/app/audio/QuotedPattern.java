/*
 * Supplies one shared quoted-attachment renderer whose settings are all fixed in its static field.
 */
package app.audio;

import app.compose.lambda.ScreenContent;
import functions.Function1;
import app.chat.ChatLambda;
import renderers.AttachmentKind;
import renderers.AttachmentRenderer;

public final class QuotedPattern extends AttachmentRenderer {
    /**
     * Built with a null second content, the quoted preset content, AttachmentKind.QUOTED and 10,
     * all forwarded unchanged to AttachmentRenderer.
     */
    public static final QuotedPattern QUOTED = new QuotedPattern(new ChatLambda(6), null, QuotedPresets.QUOTED_PRESET, AttachmentKind.QUOTED, 10);

    public QuotedPattern(Function1 block, ScreenContent predicate, ScreenContent onSuccess, AttachmentKind onFailure, int tries) {
        super(block, predicate, onSuccess, onFailure, tries);
    }
}
