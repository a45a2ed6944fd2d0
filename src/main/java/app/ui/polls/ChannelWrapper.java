/*
 * Extends BaseViewModel, passing it the given RequestBuilder and SignedRequestSigner and also
 * keeping both in its own public fields.
 */
package app.ui.polls;

import app.chat.ui.RequestBuilder;
import viewmodels.BaseViewModel;
import app.session.SignedRequestSigner;

public final class ChannelWrapper extends BaseViewModel {
    public final SignedRequestSigner chatClient;

    public final RequestBuilder storage;

    public ChannelWrapper(RequestBuilder channelState, SignedRequestSigner signedRequestSigner) {
        super(channelState, signedRequestSigner);
        this.chatClient = signedRequestSigner;
        this.storage = channelState;
    }

}
