/*
 * A singleton ObjectEncoder whose encode never returns normally, because it throws what
 * HashUtils.failure builds from the value. INSTANCE is assigned before the static block builds the
 * chain at class load.
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

/**
 * Singleton object for a nested declaration chain
 */
public final class NestedClassChainA implements ObjectEncoder {
    public static final NestedClassChainA INSTANCE = new NestedClassChainA();

    static {
        Class<NavDestination> depth1 = NavDestination.class;
        Class<NavDestination> depth2 = NavDestination.class;
        // Read from the inside, FieldTag(1) is wrapped with depth1 and indexed 2, then wrapped
        // with depth2 and indexed 3. The outer NavDestination wrap is built with no index.
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class, DescriptorChain.index(DescriptorChain.wrap(depth2, DescriptorChain.index(DescriptorChain.wrap(depth1, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // Values of this type are never encoded.
        throw HashUtils.failure(obj);
    }
}
