/*
 * A shared ObjectEncoder that refuses every value: encode throws what HashUtils.failure yields for
 * its first argument. When the class loads, INSTANCE is assigned first and the static block then
 * builds a DescriptorChain ten levels deep over NavDestination.
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class DeepClassChainA implements ObjectEncoder {
    public static final DeepClassChainA INSTANCE = new DeepClassChainA();

    static {
        // All ten locals hold the same NavDestination class; each one only names a nesting level.
        Class<NavDestination> depth1 = NavDestination.class;
        Class<NavDestination> depth2 = NavDestination.class;
        Class<NavDestination> depth3 = NavDestination.class;
        Class<NavDestination> depth4 = NavDestination.class;
        Class<NavDestination> depth5 = NavDestination.class;
        Class<NavDestination> depth6 = NavDestination.class;
        Class<NavDestination> depth7 = NavDestination.class;
        Class<NavDestination> depth8 = NavDestination.class;
        Class<NavDestination> depth9 = NavDestination.class;
        Class<NavDestination> depth10 = NavDestination.class;
        // Read from the inside, FieldTag(1) is wrapped with depth1 and indexed 2. Each following
        // wrap is indexed one higher, reaching 11 at depth10, and the outermost NavDestination
        // wrap is passed to build with no index.
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class,
                DescriptorChain.index(DescriptorChain.wrap(depth10,
                DescriptorChain.index(DescriptorChain.wrap(depth9,
                DescriptorChain.index(DescriptorChain.wrap(depth8,
                DescriptorChain.index(DescriptorChain.wrap(depth7,
                DescriptorChain.index(DescriptorChain.wrap(depth6,
                DescriptorChain.index(DescriptorChain.wrap(depth5,
                DescriptorChain.index(DescriptorChain.wrap(depth4,
                DescriptorChain.index(DescriptorChain.wrap(depth3, DescriptorChain.index(DescriptorChain.wrap(depth2, DescriptorChain.index(DescriptorChain.wrap(depth1, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        throw HashUtils.failure(obj);
    }
}
