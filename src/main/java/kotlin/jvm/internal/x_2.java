/*
 * Base for references to properties read through two receivers. invoke goes through the getter of
 * the reflected property, so a call needs full reflection and fails whenever z_2.getReflected
 * throws.
 */
package kotlin.jvm.internal;

import yy.KCallable;
import yy.KProperty2;
import yy.KProperty2Getter;

public abstract class x_2 extends z_2 implements KProperty2 {

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.property2(this);
    }
    
    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        // Every concrete subclass must also be a y_2, or this cast throws ClassCastException.
        return ((y_2) this).getGetter().call(receiver1, receiver2);
    }
    
    @Override
    public final KProperty2Getter getGetter()
    {
        return ((KProperty2) getReflected()).getGetter();
    }
    
    
    public x_2(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags)
    {
        super(receiver, owner, name, signature, flags);
    }
}
