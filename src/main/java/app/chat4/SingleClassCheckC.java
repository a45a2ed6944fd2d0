/*
 * A shared ObjectEncoder that never encodes: encode throws HashUtils.failure of its first
 * argument. At class load, a one-level NavDestination chain with FieldTag(1) is built.
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class SingleClassCheckC implements ObjectEncoder {
    public static final SingleClassCheckC INSTANCE = new SingleClassCheckC();

    static {
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        throw HashUtils.failure(obj);
    }
}
