/*
 * Supplier that returns the boolean given at construction, boxed; whatever the id, only the
 * default branch exists, so it is always taken.
 */
package client.plugins;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int $r8$classId;
    public final boolean value;

    public ConstantSupplier(int i, boolean z) {
        this.$r8$classId = i;
        this.value = z;
    }

    @Override // ry.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            default:
                return Boolean.valueOf(this.value);
        }
    }
}
