/*
 * Continuation frame for HandlerRegistry.d, holding the resumed value, a state label and three
 * public slots; resuming it hands the frame back to d.
 */
package app.events;

public final class AltContinuation extends iy.c_2 {
    public Object value;
    public int label;
    public Object first;
    public Object second;
    public Object third;
    public final HandlerRegistry parent;

    public AltContinuation(HandlerRegistry registry, gy.c_2 continuation) {
        super(continuation);
        parent = registry;
    }

    @Override
    public final Object h(Object value) {
        this.value = value;
        // Sets the sign bit of label before the frame goes back into d; lower bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.parent.d(null, this);
    }
}
