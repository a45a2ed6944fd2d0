/*
 * Turns a one-argument callback into a no-argument action that passes a fixed value chosen by
 * kind. Kinds 0 to 4 send the show members, media attachments, close, mute and delete click
 * events. Kind 6 sends true, kinds 7 and 8 send null, and kind 9 sends sign-in arguments with both
 * flags false. Kind 10 and any unlisted kind send an empty string. The callback's own return value
 * is dropped and Unit is returned.
 */
package app.chat.ui4;

import events.CloseClick;
import events.DeleteClick;
import chat.ui.event.MediaAttachmentsClick;
import events.MuteClick;
import events.ShowMembersClick;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.uad.template.presentation.screens.signin.SignInScreenArgs;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionCallback implements Function0 {

    public final int kind;

    public final Function1 callback;

    /**
     * Kind is stored as given with no range check, so any value outside the listed cases falls to
     * the default branch.
     */
    public ActionCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(ShowMembersClick.INSTANCE);
                break;
            case 1:
                callback.invoke(MediaAttachmentsClick.INSTANCE);
                break;
            case 2:
                callback.invoke(CloseClick.INSTANCE);
                break;
            case 3:
                callback.invoke(MuteClick.INSTANCE);
                break;
            case 4:
                callback.invoke(DeleteClick.INSTANCE);
                break;
            case 5:
                throw null;
            case 6:
                callback.invoke(Boolean.TRUE);
                break;
            case 7:
                callback.invoke(null);
                break;
            case 8:
                callback.invoke(null);
                break;
            case 9:
                callback.invoke(new SignInScreenArgs(false, false));
                break;
            case 10:
                callback.invoke("");
                break;
            default:
                callback.invoke("");
        }
        return Unit.INSTANCE;
    }

    public ActionCallback(Function1 callback, DefaultConstructorMarker marker) {
        this.kind = 5;
        this.callback = callback;
    }
}
