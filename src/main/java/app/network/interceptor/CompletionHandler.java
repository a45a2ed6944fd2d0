/*
 * Completion callback whose behaviour is fixed by the constructor used: kind 0 reacts by passing
 * the owner's scope to e0_2.j, kind 1 by passing CoroutineExceptions.DONE to owner.completion.n.
 */
package app.network.interceptor;

import app.coroutine2.CoroutineExceptions;

import cy.c0_2;

import o10.e0_2;

import ry.l_2;

public final class CompletionHandler implements l_2 {
    public final int kind;
    public final HttpClient owner;

    public CompletionHandler(HttpClient httpClient) {
        this.kind = 0;
        this.owner = httpClient;
    }

    public CompletionHandler(HttpClient httpClient, tt.b_2 source) {
        this.kind = 1;
        this.owner = httpClient;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                // A null argument means completion without a throwable, so nothing is done.
                if (th != null) {
                    e0_2.j(this.owner.scope, null);
                }
                return c0_2.a;
            default:
                Throwable th2 = (Throwable) obj;
                // Only a non-null throwable triggers the DONE signal; both branches return c0_2.a.
                if (th2 != null) {
                    this.owner.completion.n(CoroutineExceptions.DONE);
                }
                return c0_2.a;
        }
    }
}
