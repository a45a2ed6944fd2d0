/*
 * Pre-draw hook that holds back drawing while the owner's ReadyCheck reports busy, and removes
 * itself once drawing may go ahead. Mode 0 also hands any pending frame of a SplashState owner to
 * the host's splash container on the next animation frame. It clears the field first, so the frame
 * is posted once. Other modes cast the owner to SplashController and only wait and detach.
 */
package splash;

import common.AnimationHost;
import common.AnimationRunnable;
import common.SplashState;
import app.chat7.ChatStateHandler;

import android.view.View;
import android.view.ViewTreeObserver;

import playback.PendingFrame;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int mode;

    public final SplashState owner;

    public final View view;

    public PreDrawListener(SplashState splashState, View view, int mode) {
        this.mode = mode;
        owner = splashState;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (mode) {
            case 0:
                SplashState owner = this.owner;
                if (((ReadyCheck) owner.readyCheck).isBusy()) {
                    // Returning false skips this frame's draw; the listener stays registered and
                    // checks again on the next pass.
                    return false;
                }
                View view = this.view;
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                AnimationHost host = (AnimationHost) owner.host;
                if (host != null) {
                    PendingFrame frame = (PendingFrame) owner.pendingFrame;
                    if (frame != null) {
                        owner.pendingFrame = null;
                        ((ChatStateHandler) host.handler).getSplashContainer().postOnAnimation(new AnimationRunnable(10, host, frame));
                        return true;
                    }
                }

                return true;
        }

        SplashController controller = (SplashController) this.owner;
        if (((ReadyCheck) controller.readyCheck).isBusy()) {
            return false;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);

        return true;
    }
}
