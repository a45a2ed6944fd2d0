/*
 * Pairs a content request with a signal channel, and close signals closing by offering Unit to
 * that channel through trySend.
 */
package app.chat.flow;

import cy.Unit;

import app.chat4.Channels;

import q10.SignalChannel;

import w1.Closer;

public final class CoroutineScopeCloser implements Closer {
    public final ContentRequest state;
    public final SignalChannel scope = Channels.create(0, 7, null);

    public CoroutineScopeCloser(ContentRequest request) {
        this.state = request;
    }

    @Override // w1.Closer
    public final void close() {
        this.scope.trySend(Unit.INSTANCE);
    }
}
