/*
 * Handles a selection change for the attachment at index. It takes the new boolean, looks up URL
 * info only when selecting an attachment that has a uri, writes a copied AttachmentState back into
 * the shared StateList and then passes that list to onUpdate.
 */
package chat.ui;

import android.content.Context;

import app.chat.support.SupportUtilsKt;
import app.compose.snapshots.StateList;
import app.fn.Function1;
import app.lang.Unit;

public final class AttachmentToggleLambda implements Function1 {

    public final StateList attachmentState;
    public final int index;
    public final AttachmentState attachment;
    public final Function1 onUpdate;
    public final Context context;

    public AttachmentToggleLambda(StateList attachmentState, int index, AttachmentState attachment, Function1 onUpdate, Context context) {
        this.attachmentState = attachmentState;
        this.index = index;
        this.attachment = attachment;
        this.onUpdate = onUpdate;
        this.context = context;
    }

    @Override
    public final Object invoke(Object paramObj) {
        boolean newSelection = (boolean) paramObj;

        UrlUtils urlInfo = null;
        AttachmentUri uri = attachment.uri;
        // Deselecting, or an attachment with no uri, leaves urlInfo null in the copy.
        if (uri != null && newSelection) {
            String url = uri.uri.toString();
            urlInfo = SupportUtilsKt.urlFor(uri, context, url);
        }

        AttachmentState updated = AttachmentState.copy(attachment, newSelection, null, urlInfo, 13);

        attachmentState.set(index, updated);
        onUpdate.invoke(attachmentState);

        return Unit.INSTANCE;
    }

}
