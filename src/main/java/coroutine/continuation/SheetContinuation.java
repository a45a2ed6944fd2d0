/*
 * On resume, stores the result, sets the sign bit of label, and calls z on the captured qb.b_2
 * again with three nulls and itself; sheet and state are kept as fields.
 */
package coroutine.continuation;

import el.f_2;

import iy.c_2;

public final class SheetContinuation extends c_2 {
    public Object result;
    public final qb.b_2 this$0;
    public int label;
    public f_2 sheet;
    public zq.f_2 state;

    public SheetContinuation(qb.b_2 outer, c_2 completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and
        // its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.z(null, null, null, this);
    }
}
