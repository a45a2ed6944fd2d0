package app.types;

import lists.Lists;

import java.util.List;

public abstract class SerializerBase {
    /**
     * The order is B, C, E, D, A, F, not alphabetical; code iterating all sees it in this order.
     */
    public static final List all = Lists.listOf(new SerializerBase[]{SerializerB.instance, SerializerC.instance, SerializerE.instance, SerializerD.instance, SerializerA.instance, SerializerF.instance});
}
