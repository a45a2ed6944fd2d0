/*
 * A shared ObjectEncoder whose encode never returns normally, because it throws what
 * HashUtils.failure yields for its first argument. INSTANCE is assigned before the static block
 * runs at class load.
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class ClassChainC implements ObjectEncoder {
    public static final ClassChainC INSTANCE = new ClassChainC();

    static {
        Class<NavDestination> depth1 = NavDestination.class;
        Class<NavDestination> depth2 = NavDestination.class;
        Class<NavDestination> depth3 = NavDestination.class;
        Class<NavDestination> depth4 = NavDestination.class;
        // Read from the inside, FieldTag(1) is wrapped with depth1 and indexed 2. The depth2,
        // depth3 and depth4 levels are indexed 4, 5 and 6, and the outer wrap takes no index.
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class,
                DescriptorChain.index(DescriptorChain.wrap(depth4,
                DescriptorChain.index(DescriptorChain.wrap(depth3, DescriptorChain.index(DescriptorChain.wrap(depth2, DescriptorChain.index(DescriptorChain.wrap(depth1, new FieldTag(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        throw HashUtils.failure(obj);
    }
}
