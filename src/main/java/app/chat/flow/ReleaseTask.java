/*
 * Runs one teardown action chosen at construction: release casts target by kind and closes,
 * unregisters, clears, dismisses, cancels or resets it. Kinds 0 to 15 each have a branch, and
 * every other value treats the target as an action-mode host. Any throwable from a branch, checked
 * or not, leaves release unchanged through sneakyThrow, so callers see the original exception type
 * even though release declares none.
 */
package app.chat.flow;

import a0.ActionModeCallback;

import android.content.Context;
import android.view.ActionMode;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.w0_2;

import app.chat.support.CardScreens;

import app.coroutines2.DialogHost;
import app.coroutines2.TaskJob;

import app.lambda.LambdaState;

import app.ui2.ContentSlot;
import app.ui2.Keyboard;
import app.ui2.PendingState;

import activity.ActivityLauncherHost;

import e2.Popup;

import f.ActivityResultLauncher;

import f3.ActionModeSession;

import g9.Tracker;

import i4.ActionHolder;

import j5.BottomSheetHost;
import j5.PopupHost;

import o10.Cancellable;

import rd.Holder;

import t2.Releasable;

import u0.Cache;

import ah.Request;

import y1.ActionModeHost;

public final class ReleaseTask implements Releasable {
    public final int kind;
    public final Object target;

    /**
     * kind must match the runtime type of target for its branch, or the cast in release throws
     * ClassCastException.
     */
    public ReleaseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void release() {
        try {
            switch (this.kind) {
                case 0:
                    CoroutineScopeCloser closer = (CoroutineScopeCloser) ((DeliveriesViewModelHost) this.target).currentState.getValue();
                    // A null current value means there is nothing to close, so the branch returns
                    // without action.
                    if (closer != null) {
                        closer.close();
                        return;
                    }
                    return;
                case 1:
                    ActivityResultLauncher launcher = ((ActivityLauncherHost) this.target).launcher;
                    if (launcher != null) {
                        launcher.unregister();
                        return;
                    }
                    // Unlike the other branches, a missing object here is an error rather than a
                    // no-op.
                    throw new IllegalStateException("Launcher has not been initialized");
                // The object from the request's get is cast to Cache, and its store is emptied.
                case 2:
                    ((Cache) ((Request) this.target).get()).store.clear();
                    return;
                case 3:
                    ((ActionHolder) this.target).callback.invoke();
                    return;
                case 4:
                    BottomSheetHost host = (BottomSheetHost) this.target;
                    // The sheet is dismissed before it is released; kind 6 keeps the same order
                    // for dialogs.
                    host.dismiss();
                    host.sheet.release();
                    return;
                case 5:
                    PopupHost popupHost = (PopupHost) this.target;
                    // The popup is cancelled before its view leaves the window manager, and
                    // removeViewImmediate removes it synchronously.
                    popupHost.cancel();
                    w0_2.i(popupHost, null);
                    popupHost.windowManager.removeViewImmediate(popupHost);
                    return;
                case 6:
                    DialogHost dialogHost = (DialogHost) this.target;
                    dialogHost.dismiss();
                    dialogHost.view.release();
                    return;
                case 7:
                    ((ContentSlot) this.target).content = null;
                    return;
                case 8:
                    Keyboard keyboard = (Keyboard) this.target;
                    Tracker tracker = keyboard.tracker;
                    // The tracker is marked inactive before the reference is dropped, so any code
                    // still holding that object sees it as stopped.
                    if (tracker != null) {
                        tracker.active = false;
                    }
                    keyboard.tracker = null;
                    return;
                case 9:
                    ((PendingState) this.target).pending = true;
                    return;
                case 10:
                    (((LambdaState) this.target).state).mutable.setValue(true);
                    return;
                case 11:
                    Cancellable cancellable = ((TaskJob) this.target).job;
                    if (cancellable != null) {
                        // A null job is skipped, and null is passed as the cancellation cause.
                        cancellable.cancel(null);
                        return;
                    }
                    return;
                case 12:
                    ((Holder) this.target).listener = null;
                    return;
                case 13:
                    CardScreens.setScreenBrightness((Context) this.target, false);
                    return;
                case 14:
                    ((Popup) this.target).hide();
                    return;
                case 15:
                    ((i1_2) this.target).a();
                    return;
                default:
                    // Reached for kind 16 and any other unlisted value. The callback is released
                    // and the session cleared before the ActionMode is finished, and actionMode is
                    // set to null even if it already was.
                    ActionModeHost host2 = (ActionModeHost) this.target;
                    ActionModeSession session = host2.session;
                    ActionModeCallback callback = session.callback;
                    if (callback != null) {
                        callback.release();
                    }
                    session.clear();
                    ActionMode actionMode = host2.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    host2.actionMode = null;
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type lets this be written as
            // a throw, so the compiler sees the branch end.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
