/*
 * On resume, saves the result, sets the sign bit of label, and calls M on the captured qb.d_2
 * again with two nulls and this continuation, returning whatever M returns.
 */
package coroutine.continuation;

import iy.c_2;

public final class StateContinuation extends c_2 {
    public Object result;
    public qb.d_2 state;
    public final qb.d_2 this$0;
    public int label;

    public StateContinuation(qb.d_2 outer, c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.M(null, null, this);
    }
}
