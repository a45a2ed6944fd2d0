package client.plugins;

import iy.ContinuationImpl;

import java.util.Iterator;

public final class ReadLoopContinuation extends ContinuationImpl {
    public Throwable cause;
    public st.b_2 session;
    public Iterator iterator;
    public int index;
    public Object value;
    public int state;

    public ReadLoopContinuation(gy.Continuation continuation) {
        super(continuation);
    }

    @Override // iy.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit on state, re-enters readLoop, and returns readLoop's result.
        this.state |= Integer.MIN_VALUE;
        return NavRoutes.readLoop(null, null, null, this);
    }
}
