package app.types;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class SerializerBase {
    /**
     * The order is B, C, E, D, A, F, not alphabetical; code iterating all sees it in this order.
     */
    public static final List all = CollectionsKt.listOf(new SerializerBase[]{SerializerB.instance, SerializerC.instance, SerializerE.instance, SerializerD.instance, SerializerA.instance, SerializerF.instance});
}
