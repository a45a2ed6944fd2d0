/*
 * Adapts one target object to two callbacks. isBusy reads a SplashActivity's isFirstLaunch flag,
 * and attach stores the callback on a SurfaceOutputEntry and returns a fixed description string.
 */
package app.ui.splash;

import camera.SurfaceOutputEntry;

import futures.FutureResolver;
import futures.ResultCallback;

import io.uad.template.presentation.activity.splash.SplashActivity;

import splash.ReadyCheck;

public final class SplashStateAdapter implements ReadyCheck, FutureResolver {
    /**
     * Must be the type that the called method casts to, or that call throws ClassCastException.
     */
    public final Object target;

    public SplashStateAdapter(Object target) {
        this.target = target;
    }

    @Override
    public boolean isBusy() {
        return ((SplashActivity)this.target).isFirstLaunch;
    }

    @Override
    public Object attach(ResultCallback callback) {
        ((SurfaceOutputEntry)this.target).closeCallback = callback;
        return "SurfaceOutputImpl close future complete";
    }
}
