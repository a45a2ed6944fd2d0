/*
 * View model that hands its RequestBuilder and SignedRequestSigner to BaseViewModel, keeps both,
 * and builds a FlowAdapter router from the signer's navigator and itself.
 */
package app.services;

import app.chat.filters.FlowAdapter;
import app.chat.ui.RequestBuilder;
import app.session.SignedRequestSigner;
import app.storage.Navigator;

import viewmodels.BaseViewModel;

public final class ChannelBridge extends BaseViewModel {
    public final SignedRequestSigner mainSession;
    public final RequestBuilder sessionId;
    public final FlowAdapter router;

    public ChannelBridge(RequestBuilder sessionId, SignedRequestSigner mainSession) {
        super(sessionId, mainSession);
        this.mainSession = mainSession;
        this.sessionId = sessionId;
        Navigator navigator = mainSession.navigator;
        // Runs after both final fields are assigned, so the FlowAdapter that receives this sees
        // them set. A null mainSession fails earlier, on the navigator read.
        this.router = new FlowAdapter(11, navigator, this);
    }
}
