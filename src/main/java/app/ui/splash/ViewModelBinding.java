/*
 * Holds the splash screen's view model state. It keeps the strings sync and fetcher, and takes the
 * persisted locale and locale-chosen values from AppSettings2 and the skip-onboarding flag from
 * the signer. Its loading flow starts at false.
 */
package app.ui.splash;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.chat.ui.RequestBuilder;

import app.session.SignedRequestSigner;

import app.settings3.AppSettings2;

import app.storage.PersistedValue;

import sync.StringsFetcher;
import app.sync2.StringsSync;

import viewmodels.BaseViewModel;

public final class ViewModelBinding extends BaseViewModel {
    public final StringsSync stringsSync;
    public final StringsFetcher fetcher;
    public final PersistedValue currentLocale;
    public final boolean enabled;

    public final MutableStateFlow loading;
    public final MutableStateFlow loadingState;
    public final PersistedValue localeChosen;
    public final PersistedValue skipOnboarding;

    public ViewModelBinding(StringsSync stringsSync, StringsFetcher fetcher, AppSettings2 settings, SignedRequestSigner signer, RequestBuilder requestBuilder) {
        super(requestBuilder, signer);
        this.stringsSync = stringsSync;
        this.fetcher = fetcher;
        // These PersistedValue fields refer to the same objects held by settings and signer, not
        // to copies.
        this.currentLocale = settings.currentLocale;

        this.enabled = true;
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // loadingState is the same flow as loading.
        this.loadingState = this.loading;
        this.localeChosen = settings.localeIsChosed;
        this.skipOnboarding = signer.skipOnboardingFlag;
    }
}
