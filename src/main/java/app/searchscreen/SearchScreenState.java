package app.searchscreen;

import app.chat.ui.RequestBuilder;
import app.session.SignedRequestSigner;
import viewmodels.BaseViewModel;

/**
 * View model of the search screen.
 */
public final class SearchScreenState extends BaseViewModel {

    public final RequestBuilder requestBuilder;
    public final SignedRequestSigner signer;

    public SearchScreenState(RequestBuilder requestBuilder, SignedRequestSigner signer) {
        // The same builder and signer go to the superclass and are kept here, so SearchQueryAction
        // can read them directly.
        super(requestBuilder, signer);
        this.requestBuilder = requestBuilder;
        this.signer = signer;
    }

    /** The extranet URL that signs the connected user into the search page (connectUrl), or null when nobody is connected. */
    public final String performAction() {
        return connectUrl();
    }
}
