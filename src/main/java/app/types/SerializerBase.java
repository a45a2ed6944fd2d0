package app.types;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class SerializerBase {
    /**
     * The order is B, C, E, D, A, F, not alphabetical; code iterating all sees it in this order.
     * Built on each call, not in the class initializer, which runs before the subclass touched
     * first has set its instance.
     */
    public static List getAll() {
        return CollectionsKt.listOf(new SerializerBase[]{SerializerB.instance, SerializerC.instance, SerializerE.instance, SerializerD.instance, SerializerA.instance, SerializerF.instance});
    }
}
