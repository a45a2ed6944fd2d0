package app.attachments;

import chat.attachment2.UploadState;

import io.getstream.chat.android.models.Channel;

import java.util.List;

/**
 * Attachment entry points the message composer needs: picking files and checking upload
 * permission.
 */
public interface ComposerActions {
    void handleAttachments(ry.l_2 onFileSelected, List attachmentTypes, ry.l_2 onMediaSelected, ry.l_2 onCaptureSelected, ry.l_2 onPollSelected, t2.q_2 composer);

    boolean isUploadAllowed(Channel channel);

    UploadState getUploadState();

    void updateAllowances(boolean filesAllowed, boolean mediaAllowed, t2.q_2 composer);
}
