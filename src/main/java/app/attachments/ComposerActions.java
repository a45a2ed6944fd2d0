/*
 * Contract for the composer's attachment handling. It takes separate selection callbacks for
 * files, media, captures and polls together with a list of attachment types. It also checks
 * whether a channel permits uploads, exposes the upload state and updates which attachment kinds
 * are allowed.
 */
package app.attachments;

import chat.attachment2.UploadState;

import io.getstream.chat.android.models.Channel;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public interface ComposerActions {
    void handleAttachments(Function1 onFileSelected, List attachmentTypes, Function1 onMediaSelected, Function1 onCaptureSelected, Function1 onPollSelected, Composer composer);

    boolean isUploadAllowed(Channel channel);

    UploadState getUploadState();

    void updateAllowances(boolean filesAllowed, boolean mediaAllowed, Composer composer);
}
