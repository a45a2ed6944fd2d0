package app.ui.components;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import analytics.EventTracker;

import com.google.android.gms.internal.measurement.y3_2;

import functions.ActionCallback;

import io.uad.template.presentation.screens.webview.WebviewScreenArgs;

import listutil.EmptyList;

import navigation.NavController;

import app.chat.ui.RequestBuilder;

import units.Unit;

import urls.UrlBuilder;
import urls.UrlProtocol;

import viewmodels.BaseViewModel;

/**
 * Every branch logs its analytics event before it builds the URL and navigates. Any caseIndex
 * other than 0 or 1 opens sign-up.
 */
public final class LoginActionHandler implements ActionCallback {
    public final AnalyticsTracker tracker;
    public final NavController navController;
    public final LoginViewModel viewModel;
    public final int caseIndex;

    public LoginActionHandler(AnalyticsTracker tracker, NavController navController, LoginViewModel loginViewModel, int caseIndex) {
        this.caseIndex = caseIndex;

        this.tracker = tracker;
        this.navController = navController;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: EmptyList analyticsEvent2 = EmptyList.INSTANCE;
                AnalyticsEvent event = new AnalyticsEvent("login_forgotten_password", analyticsEvent2);
                EventTracker tracker = (EventTracker)this.tracker;
                tracker.log(event);
                RequestBuilder rbuider = viewModel.requestBuilder;
                String lang = BaseViewModel.currentLanguage();

                // Throws NullPointerException if the view model has no request builder.
                rbuider.getClass();
                UrlBuilder builder = new UrlBuilder();

                builder.setProtocol(UrlProtocol.SECURE);
                builder.host = "portal.example";

                // Appends the language as a query parameter, for example lang=fr.
                builder.parameters.append("lang", lang);
                y3_2.e(builder, "security/user/requestpassword");

                String url = builder.build();

                WebviewScreenArgs screenArgs = new WebviewScreenArgs(14, url, null);
                NavController.navigate(navController, screenArgs);
                break;
            case 1: analyticsEvent2 = EmptyList.INSTANCE;
                event = new AnalyticsEvent("login_delete_login", analyticsEvent2);
                tracker = (EventTracker)this.tracker;
                tracker.log(event);

                rbuider = viewModel.requestBuilder;
                lang = BaseViewModel.currentLanguage();
                rbuider.getClass();
                builder = new UrlBuilder();
                builder.setProtocol(UrlProtocol.SECURE);
                builder.host = "portal.example";
                // lang must not be null here, or equals throws. "fr" gets the bare path. Every
                // other language gets lang=NL written into the path string.
                boolean isFrench = lang.equals("fr");
                String endOfUrl = isFrench ? "/logincancel" : "/logincancel?lang=NL";
                y3_2.e(builder, endOfUrl);

                url = builder.build();

                screenArgs = new WebviewScreenArgs(14, url, null);
                NavController.navigate(navController, screenArgs);
                break;
            default: analyticsEvent2 = EmptyList.INSTANCE;
                event = new AnalyticsEvent("login_sign_up", analyticsEvent2);
                tracker = (EventTracker)this.tracker;
                tracker.log(event);

                rbuider = viewModel.requestBuilder;
                lang = BaseViewModel.currentLanguage();

                rbuider.getClass();
                builder = new UrlBuilder();

                builder.setProtocol(UrlProtocol.SECURE);
                builder.host = "portal.example";

                builder.parameters.append("lang", lang);

                y3_2.e(builder, "Register");
                // RequestType is appended after lang, so it follows lang in the built query.
                builder.parameters.append("RequestType", "Login");

                url = builder.build();

                // Uses different arguments from the other branches: 12 and the name "signup"
                // instead of 14 and null.
                screenArgs = new WebviewScreenArgs(12, url, "signup");
                NavController.navigate(navController, screenArgs);
                break;
        }
        return Unit.INSTANCE;
    }
}
