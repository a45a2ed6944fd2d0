/*
 * Holds the login screen's state: three text fields as Compose snapshot states, a busy flag and a
 * title status as state flows, and a Boolean flow derived from the fields. The derived flow reads
 * all three fields through SummaryTextProvider inside snapshotFlow, so a change to any field
 * re-evaluates it.
 */
package app.ui.components;

import androidx.lifecycle.ViewModelKt;


import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import loading.LoginStore;
import chat.loading.UserFetcher;

import app.chat.ui.RequestBuilder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.session.SignedRequestSigner;

import topbar.UiStatus;

import viewmodels.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    public final LoginStore loader;
    public final UserFetcher userFetcher;
    public final SignedRequestSigner signer;

    public final RequestBuilder requestBuilder;
    public final MutableStateFlow<Boolean> isBusy;
    public final MutableStateFlow<Boolean> isBusyState;

    public final MutableStateFlow<UiStatus> title;
    public final MutableStateFlow<UiStatus> titleState;
    public final MutableState<String> firstField;
    public final MutableState<String> secondField;
    public final MutableState<String> thirdField;

    public final StateFlow<Boolean> theme;

    public LoginViewModel(LoginStore loginStore, UserFetcher userFetcher, SignedRequestSigner signer, RequestBuilder requestBuilder) {
        super(requestBuilder, signer);
        this.loader = loginStore;
        this.userFetcher = userFetcher;
        this.signer = signer;
        this.requestBuilder = requestBuilder;

        Boolean bool = Boolean.FALSE;

        this.isBusy = StateFlowKt.MutableStateFlow(bool);
        // Same object as isBusy, not a copy; titleState likewise aliases title.
        this.isBusyState = this.isBusy;

        this.title = StateFlowKt.MutableStateFlow(UiStatus.INITIAL);
        this.titleState = this.title;

        // Structural equality means writing an equal string does not count as a change.
        this.firstField = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.secondField = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.thirdField = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

        // Index 3 selects SummaryTextProvider's default branch, which returns all three field
        // values as a list. The stateIn below starts collecting on the first subscriber and stops
        // as soon as the last one leaves. It keeps the last value with no expiry and starts from
        // false.
        SummaryTextProvider summaryProvider = new SummaryTextProvider(this, 3);

        // theme is true once login and password are filled in: it enables the submit button.
        theme = FlowKt.stateIn(SnapshotStateKt.snapshotFlow(() -> loginAndPasswordFilled((List<?>) summaryProvider.invoke())), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), bool);
    }

    // The client number (third field) may stay empty: the backend signs in by login and password.
    private static boolean loginAndPasswordFilled(List<?> fields) {
        // Example: ["a", "", "x"] gives false; ["a", "b", ""] gives true.
        return !((String) fields.get(0)).isEmpty() && !((String) fields.get(1)).isEmpty();
    }
}
