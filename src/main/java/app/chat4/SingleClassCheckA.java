/*
 * A shared ObjectEncoder whose encode always throws the result of HashUtils.failure for its first
 * argument. Loading the class builds a one-level NavDestination chain with FieldTag(1).
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class SingleClassCheckA implements ObjectEncoder {
    public static final SingleClassCheckA INSTANCE = new SingleClassCheckA();

    static {
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class, new FieldTag(1)));
    }

    @Override // encoding.ValueEncoderFn
    public final void encode(Object obj, Object obj2) {
        throw HashUtils.failure(obj);
    }
}
