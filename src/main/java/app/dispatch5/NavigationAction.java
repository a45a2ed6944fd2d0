/*
 * Click action that logs an analytics event with no parameters and then navigates. Index 0 logs a
 * guest-login event and opens sign-in; any other index logs a scanner-open event and opens the
 * product scan screen.
 */
package app.dispatch5;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import kotlin.Unit;

import java.util.Collections;

import io.uad.template.presentation.screens.scan.ScanProductScreenArgs;
import io.uad.template.presentation.screens.signin.SignInScreenArgs;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class NavigationAction implements Function0<Object> {

    public final int index;
    public final AnalyticsTracker tracker;
    public final NavController navController;

    public NavigationAction(AnalyticsTracker tracker, NavController nav, int index) {
        this.index = index;
        this.tracker = tracker;
        this.navController = nav;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                // Both events are built with an empty parameter list, so only the event name
                // differs between the branches.
                AnalyticsEvent event = new AnalyticsEvent(
                        "guest_login_button_home",
                        Collections.emptyList()
                );
                tracker.log(event);
                // Tracking runs before navigation.
                navController.navigate(new SignInScreenArgs(true, false));
            }
            default -> {
                AnalyticsEvent event = new AnalyticsEvent(
                        "article_search_open_scanner",
                        Collections.emptyList()
                );
                tracker.log(event);
                // The scan screen takes a singleton argument object. Sign-in instead gets a new
                // SignInScreenArgs with its two flags set to true and false.
                navController.navigate(ScanProductScreenArgs.INSTANCE);
            }
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
