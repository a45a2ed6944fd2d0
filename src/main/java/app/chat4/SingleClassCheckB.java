/*
 * A shared ObjectEncoder that throws HashUtils.failure of its first argument instead of encoding.
 * Class loading builds a single NavDestination wrap around FieldTag(1).
 */
package app.chat4;

import descriptor.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoder;
import util.HashUtils;

public final class SingleClassCheckB implements ObjectEncoder {
    public static final SingleClassCheckB INSTANCE = new SingleClassCheckB();

    static {
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object scopeContext, Object coroutineContext) {
        throw HashUtils.failure(scopeContext);
    }
}
