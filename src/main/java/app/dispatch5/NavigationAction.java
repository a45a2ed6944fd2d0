package app.dispatch5;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSink;
import app.analytics.AnalyticsTracker;

import app.core.Unit;

import app.collections.EmptyList;

import io.uad.template.presentation.screens.scan.ScanProductScreenArgs;
import io.uad.template.presentation.screens.signin.SignInScreenArgs;

import app.functions.ActionCallback;

import app.navigation.NavController;

/**
 * The click action is chosen by index: 0 logs a guest login and opens sign-in, and any other index
 * logs a scanner open and opens the scanner.
 */
public final class NavigationAction implements ActionCallback {

    public final int index;
    public final AnalyticsSink tracker;
    public final NavController navController;

    public NavigationAction(AnalyticsSink tracker, NavController nav, int index) {
        this.index = index;
        this.tracker = tracker;
        this.navController = nav;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                AnalyticsEvent event = new AnalyticsEvent(
                        "guest_login_button_home",
                        EmptyList.INSTANCE
                );
                ((AnalyticsTracker) tracker).track(event);
                // Tracking runs before navigation. The sink must actually be an AnalyticsTracker,
                // or the cast throws ClassCastException and no navigation happens.
                NavController.navigate(navController, new SignInScreenArgs(2, false));
            }
            default -> {
                AnalyticsEvent event = new AnalyticsEvent(
                        "article_search_open_scanner",
                        EmptyList.INSTANCE
                );
                ((AnalyticsTracker) tracker).track(event);
                NavController.navigate(navController, ScanProductScreenArgs.INSTANCE);
            }
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
