package app.chat.filters;

/**
 * Holds the suspended state of an emit call on owner so that call can pick up where it stopped.
 */
public final class CallContinuation extends iy.c_2 {
    public Object result;
    public final SuspendDispatch owner;
    public int state;

    public CallContinuation(SuspendDispatch suspendDispatch, gy.c_2 continuation) {
        super(continuation);
        this.owner = suspendDispatch;
    }

    // Stores the result, flags the continuation as resumed and re-enters the suspend call
    @Override
    public final Object h(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
