/*
 * Supplies one shared unsupported-attachment renderer whose settings are all fixed in its static
 * field.
 */
package app.audio;

import app.compose.lambda.ScreenContent;
import functions.Function1;
import app.chat.ChatLambda;
import renderers.AttachmentKind;
import renderers.AttachmentRenderer;

public final class UnsupportedPattern extends AttachmentRenderer {
    /**
     * Built like the quoted renderer, but with a ChatLambda of 7, the unsupported preset content
     * and AttachmentKind.UNSUPPORTED.
     */
    public static final UnsupportedPattern UNSUPPORTED = new UnsupportedPattern(new ChatLambda(7), null, UnsupportedPresets.UNSUPPORTED_PRESET, AttachmentKind.UNSUPPORTED, 10);

    public UnsupportedPattern(Function1 block, ScreenContent predicate, ScreenContent onSuccess, AttachmentKind onFailure, int tries) {
        super(block, predicate, onSuccess, onFailure, tries);
    }
}
