/*
 * Reflective member backed by a Field, which hands the field and flag to AccessibleMember.
 */
package reflection;

import java.lang.reflect.Field;

public final class FieldMember extends AccessibleMember implements MemberAccessor {

    public FieldMember(Field field, boolean z) {
        super(field, z);
    }
}
