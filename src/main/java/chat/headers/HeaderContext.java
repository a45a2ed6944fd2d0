package chat.headers;

import app.chat.ui.RequestBuilder;

import app.session.SignedRequestSigner;

import viewmodels.BaseViewModel;

public final class HeaderContext extends BaseViewModel {
    public final RequestBuilder session;
    public final SignedRequestSigner context;

    public HeaderContext(RequestBuilder requestBuilder, SignedRequestSigner signedRequestSigner) {
        // The same builder and signer go to SignerBase and are also kept here, because
        // HeaderSetter reads them directly.
        super(requestBuilder, signedRequestSigner);
        this.session = requestBuilder;
        this.context = signedRequestSigner;
    }

    /** The extranet URL that signs the connected user into the web view (connectUrl), or null when nobody is connected. */
    public final String getRequest() {
        return connectUrl();
    }
}
