/*
 * Continuation frame for HandlerRegistry.b, holding the resumed value, a label, a collector, a
 * flow and a registry; resuming it calls b with this frame.
 */
package app.events;

import r10.j;

public final class BranchContinuation extends iy.c_2 {

    public Object value;
    public int label;
    public j collector;
    public y10.c_2 flow;
    public HandlerRegistry owner;
    public final HandlerRegistry parent;

    public BranchContinuation(HandlerRegistry registry, gy.c_2 continuation) {
        super(continuation);
        this.parent = registry;
    }

    @Override
    public final Object h(Object value) {
        this.value = value;
        // Sign bit marks the frame on re-entry into b; the other label bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.parent.b(null, this);
    }
}
