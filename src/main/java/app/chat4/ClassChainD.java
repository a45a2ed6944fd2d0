/*
 * A shared ObjectEncoder whose encode never returns normally: it throws what HashUtils.failure
 * yields for the first argument. Class loading assigns INSTANCE and then builds the chain once.
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class ClassChainD implements ObjectEncoder {
    public static final ClassChainD INSTANCE = new ClassChainD();

    static {
        Class<NavDestination> depth1 = NavDestination.class;
        Class<NavDestination> depth2 = NavDestination.class;
        Class<NavDestination> depth3 = NavDestination.class;
        Class<NavDestination> depth4 = NavDestination.class;
        // Read from the inside, FieldTag(1) is wrapped with depth1 and indexed 2. Each later level
        // is indexed one higher, ending at 5 for depth4, and the outermost NavDestination wrap
        // takes no index.
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class,
                DescriptorChain.index(DescriptorChain.wrap(depth4,
                DescriptorChain.index(DescriptorChain.wrap(depth3, DescriptorChain.index(DescriptorChain.wrap(depth2, DescriptorChain.index(DescriptorChain.wrap(depth1, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        throw HashUtils.failure(obj);
    }
}
