/*
 * Runs one of three login screen link actions, chosen by caseIndex: forgotten password (0),
 * deleting the login (1), or sign-up (any other value). Each path logs an analytics event with an
 * empty attribute list. It then builds an HTTPS URL from a default host overlaid with the
 * configured backend URL, adds the current language, and navigates to a webview screen with the
 * result. The view model supplies the RequestBuilder, and BaseViewModel supplies the language. The
 * NavController receives the WebviewScreenArgs.
 */
package app.ui.components;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import io.ktor.http.URLBuilderKt;

import kotlin.jvm.functions.Function0;

import io.uad.template.presentation.screens.webview.WebviewScreenArgs;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NavController;

import app.chat.ui.RequestBuilder;

import kotlin.Unit;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLProtocol;
import io.ktor.http.URLParserKt;
import shared.BackendClientsKt;

import viewmodels.BaseViewModel;

public final class LoginActionHandler implements Function0 {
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
            case 0: java.util.List analyticsEvent2 = CollectionsKt.emptyList();
                AnalyticsEvent event = new AnalyticsEvent("login_forgotten_password", analyticsEvent2);
                AnalyticsTracker tracker = this.tracker;
                tracker.log(event);
                RequestBuilder rbuider = viewModel.requestBuilder;
                String lang = BaseViewModel.currentLanguage();

                // getClass throws NullPointerException when the view model has no requestBuilder,
                // before any URL is built.
                rbuider.getClass();
                URLBuilder builder = new URLBuilder();

                // These defaults are set first so that takeFrom, called next, can replace them.
                builder.setProtocol(URLProtocol.Companion.getHTTPS());
                builder.setHost("portal.example");
                URLParserKt.takeFrom(builder, BackendClientsKt.backendUrl("portal.example", "")); // the one backend setting may point the portal elsewhere

                // Appended after takeFrom, so takeFrom can't overwrite it.
                builder.getParameters().append("lang", lang);
                // Set after takeFrom, this path replaces any path the backend URL brought.
                URLBuilderKt.setEncodedPath(builder, "security/user/requestpassword");

                String url = builder.buildString();

                // The second argument is null here and both flags are false; the sign-up case
                // differs only by passing "signup" as the second argument.
                WebviewScreenArgs screenArgs = new WebviewScreenArgs(url, null, false, false);
                navController.navigate(screenArgs, null, null);
                break;
            // Unlike the other two cases, no lang parameter is appended; the language only picks
            // the path.
            case 1: analyticsEvent2 = CollectionsKt.emptyList();
                event = new AnalyticsEvent("login_delete_login", analyticsEvent2);
                tracker = this.tracker;
                tracker.log(event);

                rbuider = viewModel.requestBuilder;
                lang = BaseViewModel.currentLanguage();
                rbuider.getClass();
                builder = new URLBuilder();
                builder.setProtocol(URLProtocol.Companion.getHTTPS());
                builder.setHost("portal.example");
                URLParserKt.takeFrom(builder, BackendClientsKt.backendUrl("portal.example", "")); // the one backend setting may point the portal elsewhere
                boolean isFrench = lang.equals("fr");
                // Example: lang "fr" gives "/logincancel"; "nl" or any other code gives
                // "/logincancel?lang=NL". A null language throws NullPointerException on equals.
                String endOfUrl = isFrench ? "/logincancel" : "/logincancel?lang=NL";
                URLBuilderKt.setEncodedPath(builder, endOfUrl);

                url = builder.buildString();

                screenArgs = new WebviewScreenArgs(url, null, false, false);
                navController.navigate(screenArgs, null, null);
                break;
            default: analyticsEvent2 = CollectionsKt.emptyList();
                event = new AnalyticsEvent("login_sign_up", analyticsEvent2);
                tracker = this.tracker;
                tracker.log(event);

                rbuider = viewModel.requestBuilder;
                lang = BaseViewModel.currentLanguage();

                rbuider.getClass();
                builder = new URLBuilder();

                builder.setProtocol(URLProtocol.Companion.getHTTPS());
                builder.setHost("portal.example");
                URLParserKt.takeFrom(builder, BackendClientsKt.backendUrl("portal.example", "")); // the one backend setting may point the portal elsewhere

                // The URL ends up with the lang parameter, then RequestType=Login, on the path
                // Register.
                builder.getParameters().append("lang", lang);

                URLBuilderKt.setEncodedPath(builder, "Register");
                builder.getParameters().append("RequestType", "Login");

                url = builder.buildString();

                screenArgs = new WebviewScreenArgs(url, "signup", false, false);
                navController.navigate(screenArgs, null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
