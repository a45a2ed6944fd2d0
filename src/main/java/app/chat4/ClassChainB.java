/*
 * A shared ObjectEncoder that never encodes: encode throws whatever HashUtils.failure builds from
 * its first argument. Loading the class assigns INSTANCE, then builds a DescriptorChain over
 * NavDestination whose indices run 2, 3 outward from FieldTag(1).
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class ClassChainB implements ObjectEncoder {
    public static final ClassChainB INSTANCE = new ClassChainB();

    static {
        Class<NavDestination> depth1 = NavDestination.class;
        Class<NavDestination> depth2 = NavDestination.class;
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class, DescriptorChain.index(DescriptorChain.wrap(depth2, DescriptorChain.index(DescriptorChain.wrap(depth1, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        throw HashUtils.failure(obj);
    }
}
