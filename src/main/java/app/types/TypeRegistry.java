/*
 * Holds one shared registry whose types list is built from an empty list, so it has no entries.
 */
package app.types;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TypeRegistry {
    public static final TypeRegistry instance = new TypeRegistry();
    public final List types;

    public TypeRegistry() {
        this.types = CollectionsKt.toList(EmptyList.INSTANCE);
    }
}
