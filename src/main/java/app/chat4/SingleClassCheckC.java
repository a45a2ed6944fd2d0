package app.chat4;

import descriptor.DescriptorChain;
import encoding.ValueEncoderFn;
import util.HashUtils;

public final class SingleClassCheckC implements ValueEncoderFn {
    public static final SingleClassCheckC INSTANCE = new SingleClassCheckC();

    static {
        // A single NavDestination wrap around FieldTag(1), built at class load; accept always
        // throws.
        DescriptorChain.build(DescriptorChain.wrap(NavDestination.class, new FieldTag(1)));
    }

    @Override
    public final void accept(Object obj, Object encoderContext) {
        throw HashUtils.failure(obj);
    }
}
