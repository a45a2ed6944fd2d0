/*
 * Detaches the splash view once its animator ends, by casting the host's target to
 * ChatStateHandler.
 */
package app.ui.splash;

import android.animation.Animator;

import animation.AnimationHost;

import app.chat7.ChatStateHandler;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final AnimationHost host;

    public AnimatorEndListener(AnimationHost host) {
        this.host = host;
    }

    /**
     * Left empty because Android calls onAnimationEnd after a cancel too, and that call does the
     * detach.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ((ChatStateHandler)this.host.target).detachSplashView();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
