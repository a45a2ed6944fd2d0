/*
 * Draws a full-size column holding a progress bar driven by the channel's loading state and then a
 * WebView for that channel, each time it is invoked with a composer and an int of changed flags.
 * The constructor only stores the channel, context, navigator, states and callbacks. invoke caches
 * every handler it builds through the composer, rebuilding one only when one of its inputs reports
 * a change, and passes them to the web view and chrome clients. Finally, while the error state is
 * false, it navigates once to the no-data screen.
 */
package app.ui.components2;

import android.content.Context;

import app.chat.flow.StateUpdater;
import app.progress.ProgressLambda;
import app.statecallbacks.StatePairCallback;
import app.webscreen.WebViewKt;
import app.webview2.ChannelState;
import app.webview2.CookieSync;
import app.webview2.Loading;
import app.webview2.LoadingState;
import app.webview2.ViewState;

import io.ktor.utils.io.j0_2;
import io.uad.template.presentation.screens.error.NoDataScreenArgs;

import k1.y1_2;

import app.coroutines2.r5_2;

import t2.k1_2;
import t2.w0_2;

public final class ScreenContent implements ry.p_2 {
    public final ChannelState viewModel;
    public final long requestId;

    /**
     * Handed only to RedirectWebViewClient.
     */
    public final w0_2 pendingState;

    public final w0_2 dataState;
    public final w0_2 sortState;
    public final w0_2 errorState;
    public final Navigator navigator;
    public final f.c_2 sortOrder;
    public final Context context;

    public final CookieSync retryAction;

    /**
     * Cleared here once real progress arrives; read after loading ends to decide whether the bar
     * stays; also driven by the StateUpdater handler.
     */
    public final w0_2 progressVisible;

    public final w0_2 searchState;

    /**
     * Guards the no-data navigation so it fires at most once.
     */
    public final w0_2 navigated;



    public ScreenContent(ChannelState channelState, Context context, Navigator navigator, w0_2 errorState, w0_2 dataState, w0_2 progressVisible, CookieSync cookieSync, long requestId, w0_2 mutableBooleanState, c.o_2 activityResultLauncher, w0_2 mutableBooleanState2, w0_2 mutableBooleanState4, w0_2 mutableBooleanState5) {
        this.viewModel = channelState;
        this.context = context;
        this.navigator = navigator;
        this.errorState = errorState;
        this.dataState = dataState;
        this.progressVisible = progressVisible;
        this.retryAction = cookieSync;
        this.requestId = requestId;
        this.pendingState = mutableBooleanState;
        this.sortOrder = activityResultLauncher;
        this.sortState = mutableBooleanState2;
        this.searchState = mutableBooleanState4;
        this.navigated = mutableBooleanState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t2.q_2 composer = (t2.q_2) obj;
        int changed = ((Number) obj2).intValue();
        // Bit 0 of changed is passed as is; the second argument is false only when the low two
        // bits equal 2, e.g. changed 6 gives 6 & 3 = 2 and false, while changed 7 gives 3 and
        // true.
        boolean shouldCompose = composer.S(changed & 1, (changed & 3) != 2);
        cy.c0_2 unit = cy.c0_2.a;
        if (shouldCompose) {
            h3.n_2 modifier = h3.n_2.X;
            h3.q_2 fillModifier = y1_2.b(modifier, 1.0f);
            k1.x_2 columnPolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            h3.q_2 materializedModifier = h3.a_2.c(fillModifier, composer);
            h4.h_2.V.getClass();
            h4.f_2 nodeFactory = h4.g_2.b;
            // f0 opens the node group that q(true) closes at the end, so the node steps below must
            // stay between them.
            composer.f0();
            // Create the column node while inserting, otherwise reuse the existing one
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            // Once the node exists, the column policy, local map, key hash and materialized
            // modifier are set on it through the h4.g_2 setters.
            t2.h_2.I(columnPolicy, h4.g_2.f, composer);
            t2.h_2.I(localMap, h4.g_2.e, composer);
            t2.h_2.z(composer, keyHash, h4.g_2.g);
            t2.h_2.E(composer, h4.g_2.h);
            t2.h_2.I(materializedModifier, h4.g_2.d, composer);
            ChannelState channelState = this.viewModel;
            LoadingState loadingState = channelState.getLoadingState();
            // N reads the value cached at this position; the empty marker means nothing is stored
            // yet, so the effect object is built once and saved with m0.
            Object effect = composer.N();
            t2.e_2 emptyMarker = t2.m_2.a;
            if (effect == emptyMarker) {
                effect = new c.j(2, null, 8);
                composer.m0(effect);
            }
            // Keyed on the shared unit value, which is the same object on every pass.
            t2.h_2.h(unit, (ry.p_2) effect, composer);
            boolean isLoading = loadingState instanceof Loading;
            w0_2 progressVisible = this.progressVisible;
            // Loading with progress 0.4 takes the first inner branch with a progress provider;
            // Loading with progress 0 calls r5_2.d; not loading but with the flag still true also
            // calls r5_2.d; otherwise nothing is drawn.
            if (isLoading) {
                composer.b0(903342483);
                Loading loading = (Loading) loadingState;
                if (loading.progress > 0.0f) {
                    composer.b0(903385418);
                    progressVisible.setValue(Boolean.FALSE);
                    // The provider is rebuilt when loadingState changed, so the lambda always
                    // captures the current Loading.
                    boolean stateChanged = composer.h(loadingState);
                    Object progressProvider = composer.N();
                    if (stateChanged || progressProvider == emptyMarker) {
                        progressProvider = new ProgressLambda(27, loading);
                        composer.m0(progressProvider);
                    }
                    r5_2.c((ry.a_2) progressProvider, y1_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48, 124);
                    composer.q(false);
                } else {
                    composer.b0(903634193);
                    r5_2.d(y1_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                    composer.q(false);
                }
                composer.q(false);
            } else if ((Boolean) progressVisible.getValue()) {
                composer.b0(903815233);
                r5_2.d(y1_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                composer.q(false);
            } else {
                // An empty group is still opened and closed, so every branch keeps the same
                // begin/end pairing.
                composer.b0(903939202);
                composer.q(false);
            }
            Context context = this.context;
            boolean contextChanged = composer.h(context);
            Navigator navigator = this.navigator;
            // The non-short-circuit | makes sure f is still called on the navigator even when the
            // context already changed; each cached handler below follows the same pattern.
            boolean actionChanged = contextChanged | composer.f(navigator);
            Object actionHandler = composer.N();
            if (actionChanged || actionHandler == emptyMarker) {
                actionHandler = new ActionHandler(0, context, navigator);
                composer.m0(actionHandler);
            }
            ry.l_2 onAction = (ry.l_2) actionHandler;
            w0_2 errorState = this.errorState;
            boolean errorChanged = composer.f(errorState);
            w0_2 dataState = this.dataState;
            boolean statesChanged = errorChanged | composer.f(dataState);
            Object stateCallback = composer.N();
            if (statesChanged || stateCallback == emptyMarker) {
                stateCallback = new StatePairCallback(errorState, dataState, 3);
                composer.m0(stateCallback);
            }
            ry.l_2 onStateChange = (ry.l_2) stateCallback;
            boolean progressChanged = composer.f(progressVisible);
            Object progressUpdater = composer.N();
            if (progressChanged || progressUpdater == emptyMarker) {
                progressUpdater = new StateUpdater(progressVisible, 23);
                composer.m0(progressUpdater);
            }
            ry.l_2 onProgress = (ry.l_2) progressUpdater;
            h3.q_2 webViewModifier = y1_2.b(modifier, 1.0f);
            // The created callback depends on the channel, the context and the long requestId,
            // which e compares.
            boolean createdInputsChanged = composer.h(channelState) | composer.h(context);
            long requestId = this.requestId;
            boolean requestChanged = createdInputsChanged | composer.e(requestId);
            Object createdCallback = composer.N();
            if (requestChanged || createdCallback == emptyMarker) {
                createdCallback = new j0_2(channelState, context, requestId);
                composer.m0(createdCallback);
            }
            ry.l_2 onCreated = (ry.l_2) createdCallback;
            // RedirectWebViewClient receives the action, state and progress handlers built above,
            // so they must exist before this call.
            WebViewKt.WebView(channelState, webViewModifier, this.retryAction, onCreated, null, new ViewState(new RedirectWebViewClient(channelState, this.retryAction, navigator, onProgress, onAction, this.pendingState, onStateChange), new WebChromeClientImpl(channelState, context, this.sortOrder, this.sortState, this.searchState, navigator)), composer, 440);
            if (!(Boolean) errorState.getValue()) {
                w0_2 navigated = this.navigated;
                if (!(Boolean) navigated.getValue()) {
                    // The flag is set before the navigation call, so any later pass already sees
                    // true and skips it.
                    navigated.setValue(Boolean.TRUE);
                    navigator.onNavigate.invoke(NoDataScreenArgs.INSTANCE);
                }
            }
            composer.q(true);
            return unit;
        }
        // V runs instead of the whole body when the check at the top returned false.
        composer.V();
        return unit;
    }
}
