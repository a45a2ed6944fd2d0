/*
 * Wraps one of three composable calls as content. Kind 0 draws a text input from a String, kind 1
 * an attachment item from an Attachment, and any other kind the media attachments view with a
 * content wrapper. The value and content fields are typed loosely so one class can carry the
 * argument types of all three calls, and each branch casts them back.
 */
package app.chat.ui4;

import attachments.AttachmentComponents;

import components.TextInputComponents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.getstream.chat.android.models.Attachment;

import app.compose.lambda.ScreenContent;

import kotlin.Function;
import kotlin.Unit;

import media.MediaComponents;

import models.MediaAttachments;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {

    public final int kind;

    public final Object value;

    public final boolean enabled;

    public final Function content;

    /**
     * The kind passed here picks the branch. Kinds 0 and 1 match the Function1 content this
     * constructor takes, while any other value leads to the media branch and its casts.
     */
    public ContentLambda(Object value, boolean enabled, Function1 content, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (kind) {
            case 0:
                TextInputComponents.textInput((String) value, enabled,
                        (Function1) content,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                AttachmentComponents.attachmentItem((Attachment) value, enabled,
                        (Function1) content,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default:
                MediaComponents.mediaAttachments(enabled,
                        (MediaAttachments) value,
                        (ScreenContent) content,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
        }
        return Unit.INSTANCE;
    }

    public ContentLambda(boolean enabled, MediaAttachments mediaAttachments,
                         ScreenContent content, int changedFlags) {
        this.kind = 2;
        this.enabled = enabled;
        this.value = mediaAttachments;
        this.content = content;
    }
}
