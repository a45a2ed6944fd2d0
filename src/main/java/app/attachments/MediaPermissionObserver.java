/*
 * Lifecycle observer that refreshes a media permission state each time its owner resumes, then
 * reports the state's current value to a callback. Mode 0 combines visual media access with an
 * audio permission check into a MediaAccess value. Any other mode stores the visual access exactly
 * as SearchScreenKt.mediaPermissionState returns it.
 */
package app.attachments;

import android.content.Context;
import android.os.Build;

import app.chat.support.SearchScreenKt;

import attachments.MediaAccess;
import attachments.VisualMediaAccess;

import t2.n1_2;

public final class MediaPermissionObserver implements androidx.lifecycle.v_2 {
    public final int mode;
    public final n1_2 state;
    public final Context context;
    public final ry.l_2 callback;

    public MediaPermissionObserver(n1_2 state, Context context, ry.l_2 callback, int i) {
        this.mode = i;
        this.state = state;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void k(androidx.lifecycle.x_2 owner, androidx.lifecycle.p_2 event) {
        switch (this.mode) {
            case 0:
                if (event == androidx.lifecycle.p_2.ON_RESUME) {
                    Context context = this.context;
                    VisualMediaAccess visualAccess = SearchScreenKt.mediaPermissionState(context);

                    boolean audioGranted;
                    // API 33 and later check READ_MEDIA_AUDIO, and older versions check
                    // READ_EXTERNAL_STORAGE. Only a result of 0 counts as granted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        audioGranted = v5.c_2.a(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                    } else {
                        audioGranted = v5.c_2.a(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
                    }

                    MediaAccess access;
                    // Maps the visual access by ordinal: 0 gives full, 1 partial, and 2 no visual
                    // access. Audio selects the AUDIO variant, so ordinal 2 with audio yields
                    // AUDIO and without it DENIED. Any other ordinal throws.
                    int ordinal = visualAccess.ordinal();
                    if (ordinal == 0) {
                        access = audioGranted ? MediaAccess.AUDIO_AND_FULL_VISUAL : MediaAccess.FULL_VISUAL;
                    } else if (ordinal == 1) {
                        access = audioGranted ? MediaAccess.AUDIO_AND_PARTIAL_VISUAL : MediaAccess.PARTIAL_VISUAL;
                    } else {
                        if (ordinal != 2) {
                            throw new a20.a_2(0);
                        }

                        access = audioGranted ? MediaAccess.AUDIO : MediaAccess.DENIED;
                    }

                    this.state.setValue(access);
                    // The callback receives the value read back through state.X, not the local
                    // access.
                    this.callback.invoke(this.state.X.getValue());
                }
                break;
            default:
                if (event == androidx.lifecycle.p_2.ON_RESUME) {
                    this.state.setValue(SearchScreenKt.mediaPermissionState(this.context));
                    this.callback.invoke(this.state.X.getValue());
                }
                break;
        }
    }
}
