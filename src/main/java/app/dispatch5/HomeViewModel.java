/*
 * Home-screen view model that holds the top-bar, loading and pending-action states and exposes the
 * first two through read-only Theme wrappers. It merges pendingAction with two onboarding flows
 * into one combinedState. All combined flows and launched coroutines run in the view-model scope,
 * so they are cancelled when the model is cleared. Construction launches a DispatchingContinuation
 * with index 0, and clearTopBar hides the bar before launching the same continuation type with
 * index 1.
 */
package app.dispatch5;

import androidx.lifecycle.ViewModelKt;

import app.chat.flow2.CombineContinuation;
import app.chat.ui.RequestBuilder;
import app.chat4.ChannelFactory;
import app.onboarding.OnBoardingViewModel;
import app.session.SignedRequestSigner;
import app.settings3.AppSettings2;
import app.topbar.TopBarActions;
import app.topbar.TopBarStates;

import app.base.BaseViewModel;

import app.combiners.RetryPolicy;

import app.coroutines.CoroutineLauncher;

import app.channels.EventChannel;

import app.flows.CombineSource;
import app.flows.MutableState;
import app.flows.ReadOnlyStateFlow;
import app.flows.SharingPolicies;
import app.flows.StateFactory;
import app.flows.Theme;

import app.tracking.AnalyticsRepository;

import app.auth.AuthRepository;

public final class HomeViewModel extends BaseViewModel {

    public final SignedRequestSigner signer;
    public final AppSettings2 settings;
    public final AuthRepository authRepository;
    public final AnalyticsRepository analyticsRepository;
    public final EventChannel events;
    public final ReadOnlyStateFlow eventsFlow;
    public final MutableState topBarState;
    public final Theme topBarStateFlow;
    public final MutableState loading;
    public final Theme loadingFlow;
    public final MutableState pendingAction;
    public final Theme combinedState;

    public HomeViewModel(
            SignedRequestSigner signer,
            AppSettings2 settings,
            OnBoardingViewModel onBoardingViewModel,
            AuthRepository authRepository,
            AnalyticsRepository analyticsRepository,
            RequestBuilder requestBuilder
    ) {
        super(requestBuilder, signer);

        this.signer = signer;
        this.settings = settings;
        this.authRepository = authRepository;
        this.analyticsRepository = analyticsRepository;

        // eventsFlow is the read-only view that subscribers collect from. The channel stays the
        // only side that can be written to.
        this.events = ChannelFactory.create(-2, 6, null);
        this.eventsFlow = StateFactory.asStateFlow(this.events);

        // Each state field gets a Theme wrapper built from it, so readers of the wrapper see the
        // value the model writes.
        this.topBarState = StateFactory.createState(TopBarStates.INITIAL);
        this.topBarStateFlow = new Theme(this.topBarState);

        this.loading = StateFactory.createState(Boolean.FALSE);
        this.loadingFlow = new Theme(this.loading);

        // pendingAction starts as null and feeds both intermediate combinations below. A write to
        // it can change both of them and, through them, combinedState.
        MutableState pending = StateFactory.createState(null);
        this.pendingAction = pending;

        // Pairs pendingAction with the onboarding view model's not-connected flag. The result is
        // shared in the view-model scope under the same whileSubscribed policy that all three
        // combinations use.
        Theme alreadyShownNotConnectedFlow = StateFactory.combineStates(
                new CombineSource(
                        pending,
                        onBoardingViewModel.alreadyShownNotConnectedFlow,
                        new RetryPolicy(3, null, 2),
                        0
                ),
                ViewModelKt.getViewModelScope(this),
                SharingPolicies.whileSubscribed(3),
                null
        );

        // Same shape as the combination above, but over the onboarding alreadyShownFlow and with a
        // RetryPolicy whose last argument is 1 instead of 2.
        Theme alreadyShownFlow = StateFactory.combineStates(
                new CombineSource(
                        pending,
                        onBoardingViewModel.alreadyShownFlow,
                        new RetryPolicy(3, null, 1),
                        0
                ),
                ViewModelKt.getViewModelScope(this),
                SharingPolicies.whileSubscribed(3),
                null
        );

        // A CombineContinuation that holds this model merges the two intermediate flows, so
        // combinedState follows pendingAction and both onboarding flags.
        this.combinedState = StateFactory.combineStates(
                new CombineSource(
                        alreadyShownNotConnectedFlow,
                        alreadyShownFlow,
                        new CombineContinuation(this, null, 2),
                        0
                ),
                ViewModelKt.getViewModelScope(this),
                SharingPolicies.whileSubscribed(3),
                null
        );

        // Started once per instance and bound to the view-model scope, so it is cancelled along
        // with that scope.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new DispatchingContinuation(this, null, 0),
                3
        );
    }

    public final void clearTopBar() {
        MutableState topBar = this.topBarState;
        topBar.getClass();

        // HIDDEN is written synchronously before the coroutine is launched, so the new value is
        // already in place even if that coroutine has not run yet.
        topBar.setValue(null, TopBarActions.HIDDEN);

        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new DispatchingContinuation(this, null, 1),
                3
        );
    }
}
