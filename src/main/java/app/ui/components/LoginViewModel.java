package app.ui.components;

import androidx.lifecycle.w0_2;

import app.chat.ChatStateWatcher;

import flows.Flows;
import flows.MutableValueFlow;
import flows.ShareMode;
import flows.Theme;

import loading.LoginStore;
import chat.loading.UserFetcher;

import app.chat.ui.RequestBuilder;

import runtime.Composables;
import runtime.StateHolder;

import app.session.SignedRequestSigner;

import topbar.UiStatus;

import viewmodels.BaseViewModel;

/**
 * Holds three text fields, a busy flag and a title status, and derives theme from the text fields.
 */
public final class LoginViewModel extends BaseViewModel {
    public final LoginStore loader;
    public final UserFetcher userFetcher;
    public final SignedRequestSigner signer;

    public final RequestBuilder requestBuilder;
    public final MutableValueFlow isBusy;
    public final MutableValueFlow isBusyState;

    public final MutableValueFlow title;
    public final MutableValueFlow titleState;
    public final StateHolder firstField;
    public final StateHolder secondField;
    public final StateHolder thirdField;

    public final Theme theme;

    public LoginViewModel(LoginStore loginStore, UserFetcher userFetcher, SignedRequestSigner signer, RequestBuilder requestBuilder) {
        super(requestBuilder, signer);
        this.loader = loginStore;
        this.userFetcher = userFetcher;
        this.signer = signer;
        this.requestBuilder = requestBuilder;

        Boolean bool = Boolean.FALSE;

        this.isBusy = Flows.mutableStateFlow(bool);
        // isBusyState and isBusy are the same object. titleState below is likewise the same object
        // as title.
        this.isBusyState = this.isBusy;

        this.title = Flows.mutableStateFlow(UiStatus.INITIAL);
        this.titleState = this.title;

        // All three fields start as empty strings.
        this.firstField = Composables.mutableStateOf("");
        this.secondField = Composables.mutableStateOf("");
        this.thirdField = Composables.mutableStateOf("");

        // Index 3 makes the provider return all three fields as a list, so theme recomputes when
        // any field changes. It starts from false.
        SummaryTextProvider summaryProvider = new SummaryTextProvider(this, 3);

        theme = Flows.stateIn(Flows.transform(Composables.derivedStateOf(summaryProvider), new ChatStateWatcher(2, null, 15)), w0_2.h(this), ShareMode.of(2), bool);
    }
}
