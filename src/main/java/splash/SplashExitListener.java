/*
 * Splash-screen exit callback that passes the exiting SplashScreenView to
 * SplashController.finishExit, together with the controller given at construction.
 */
package splash;

import android.window.SplashScreen;
import android.window.SplashScreenView;

import playback.PendingFrame;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {

    public final SplashController host;

    public SplashExitListener(SplashController splashController, PendingFrame pendingFrame) {
        host = splashController;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView view) {
        SplashController.finishExit(host, view);
    }
}
