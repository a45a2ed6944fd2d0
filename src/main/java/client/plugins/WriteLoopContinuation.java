/*
 * Continuation for NavRoutes.writeLoop: on resume it stores the result in value, sets the sign bit
 * of state, and calls writeLoop with two null arguments and itself, returning writeLoop's result.
 */
package client.plugins;

import app.http.HttpResponseBase;

import iy.ContinuationImpl;

import java.util.Iterator;

public final class WriteLoopContinuation extends ContinuationImpl {
    public HttpResponseBase channel;
    public Iterator iterator;
    public int label;
    public Object value;
    public int state;

    public WriteLoopContinuation(gy.Continuation continuation) {
        super(continuation);
    }

    @Override // iy.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return NavRoutes.writeLoop(null, null, this);
    }
}
