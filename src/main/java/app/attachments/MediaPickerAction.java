/*
 * Zero-argument action that launches one of several requests through the stored launcher, chosen
 * by mode. The requests are permission requests for all media, visual media or audio, a document
 * chooser limited to MIME types the chat client's upload settings accept, or a plain launch with
 * cy.c0_2.a as input. Permission lists are chosen by Build.VERSION.SDK_INT.
 */
package app.attachments;

import app.chat7.TaggedHolder;

import android.content.Intent;
import android.os.Build;

import io.getstream.chat.android.models.FileUploadConfig;

import java.util.ArrayList;
import java.util.Collection;

public final class MediaPickerAction implements ry.a_2 {
    public final int mode;
    public final c.o_2 launcher;

    public MediaPickerAction(c.o_2 launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int i = Build.VERSION.SDK_INT;
                // Mode 0: API 34 and later add READ_MEDIA_VISUAL_USER_SELECTED to images, video
                // and audio. API 33 asks for images, video and audio. Anything older asks for
                // READ_EXTERNAL_STORAGE alone.
                this.launcher.a(i >= 34
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_AUDIO"}
                        : i >= 33
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_AUDIO"}
                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                return cy.c0_2.a;
            }
            case 1: {
                int i = Build.VERSION.SDK_INT;
                // Mode 1 mirrors mode 0 without READ_MEDIA_AUDIO, so only visual media is
                // requested.
                this.launcher.a(i >= 34
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}
                        : i >= 33
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                return cy.c0_2.a;
            }
            case 2:
                // Mode 2 asks for audio alone, using the same API 33 cutoff.
                this.launcher.a(Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_AUDIO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                return cy.c0_2.a;
            case 3:
                TaggedHolder holder = new TaggedHolder(1);
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                // Fallback list built from the single wildcard type, used when filtering leaves
                // nothing.
                Collection defaultMimeTypes = dy.q_2.j("*/*");
                al.u1_2 chatClient = (al.u1_2) holder.client;

                FileUploadConfig fileUploadConfig = chatClient.n().getApp().getFileUploadConfig();
                FileUploadConfig imageUploadConfig = chatClient.n().getApp().getImageUploadConfig();

                // Allowed and blocked types come from both the file and the image upload configs
                // of the app settings reached through the client.
                String[] strArr = (String[]) fileUploadConfig.getAllowedMimeTypes().toArray(new String[0]);
                String[] strArr2 = (String[]) imageUploadConfig.getAllowedMimeTypes().toArray(new String[0]);
                String[] strArr3 = (String[]) fileUploadConfig.getBlockedMimeTypes().toArray(new String[0]);
                String[] strArr4 = (String[]) imageUploadConfig.getBlockedMimeTypes().toArray(new String[0]);

                String[] joinedValues = (String[]) dy.l_2.Q(strArr, strArr2);
                String[] blockedValues = (String[]) dy.l_2.Q(strArr3, strArr4);

                ArrayList arrayList = new ArrayList();
                // Keeps each allowed type for which dy.l_2.k returns false when checked against
                // the blocked array.
                for (String str : joinedValues) {
                    if (!dy.l_2.k(str, blockedValues)) {
                        arrayList.add(str);
                    }
                }

                vs.h_2 taggedLogger = (vs.h_2) ((cy.q_2) holder.logger).getValue();
                vs.d_2 validator = taggedLogger.c;
                String tag = taggedLogger.a;
                vs.e_2 priority = vs.e_2.DEBUG;
                // The list is logged only when the logger's validator accepts DEBUG for this tag.
                if (validator.p(priority, tag)) {
                    taggedLogger.b.a(priority, tag, "Supported MIME types: " + arrayList, null);
                }

                // When filtering leaves no types, the wildcard list is passed instead, so the
                // extra never carries an empty array.
                intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) (!arrayList.isEmpty() ? arrayList : defaultMimeTypes).toArray(new String[0]));
                // OPENABLE limits results to content that can be opened as a stream.
                intent.addCategory("android.intent.category.OPENABLE");

                this.launcher.a(intent);
                return cy.c0_2.a;
            default:
                c.o_2 activityLauncher = this.launcher;
                cy.c0_2 unit = cy.c0_2.a;
                // Any mode above 3 launches with cy.c0_2.a as input.
                activityLauncher.a(unit);
                return unit;
        }
    }

    /**
     * Always selects mode 3, the document chooser.
     */
    public MediaPickerAction(c.o_2 launcher, AttachmentPickerTab tab) {
        this.mode = 3;
        this.launcher = launcher;
    }
}
