/*
 * Serves as the base for property references with one receiver, built on CallableReference. It
 * resolves the reflected property through compute and falls back to itself for synthetic Java
 * properties. Equality rests on owner, name and signature.
 */
package kotlin.jvm.internal;

import qy.KotlinReflectionNotSupportedError;
import yy.KCallable;
import yy.KProperty1;

public abstract class z_2 extends CallableReference implements KProperty1 {

    public z_2() {
        super(CallableReference.NO_RECEIVER, null, null, null, false);
        this.X = false;
    }

    public z_2(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags)
    {
        // Bit 0 of flags feeds CallableReference's boolean argument and bit 1 sets X. For example,
        // flags 3 sets both, while flags 2 sets only X.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.X = (flags & 2) == 2;
    }

	@Override
    public final KProperty1 getReflected() {
        if (X) {
            throw new UnsupportedOperationException(
                    "Kotlin reflection is not yet supported for synthetic Java properties." +
                    " Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }

        KCallable callable = compute();
        // Getting this back from compute means no separate reflected property exists, so an error
        // is thrown instead of returning the reference itself.
        if (callable == this)
            throw new KotlinReflectionNotSupportedError();
        return (KProperty1) callable;
    }

    @Override
    public final KCallable compute() {
        return X ? this : super.compute();
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) { 
            return true;
        } else if (obj instanceof z_2) {
            z_2 prop = (z_2) obj;
            return getOwner().equals(prop.getOwner()) &&
                    getName().equals(prop.getName()) &&
                    getSignature().equals(prop.getSignature()) &&
                    Intrinsics.areEqual(getBoundReceiver(), prop.getBoundReceiver());
        } else if (obj instanceof KProperty1) {
            // Any other KProperty1, such as an already reflected property, is compared against the
            // resolved form of this reference.
            return obj.equals(compute());
        } else {
            return false;
        }
    }
    
    @Override
    public final int hashCode() {
        // The bound receiver is left out of the hash. Equal references still hash alike because
        // equality also requires a matching owner, name and signature.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }
    
    @Override
    public final String toString() {
        KCallable callable = compute();
        if (callable != this)
            return callable.toString();
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

	// true for synthetic Java properties, which reflection cannot resolve
	public final boolean X;
}
