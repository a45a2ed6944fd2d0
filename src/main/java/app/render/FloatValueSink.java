/*
 * Writes an incoming value into a shared MutableFloatState, using the mode to decide how the float
 * is taken out of the argument.
 */
package app.render;

import cy.Unit;
import f5.PackedSize;
import ry.Function1;
import t2.MutableFloatState;

public final class FloatValueSink implements Function1 {
    public final int mode;
    public final MutableFloatState target;

    public FloatValueSink(MutableFloatState target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Mode 0, and any mode outside 1 to 3, expects a boxed Float. Modes 1 to 3 expect a
        // PackedSize and keep only its upper 32 bits, read as a signed int and widened to float.
        // For example, packed (5L << 32) | 7 gives 5.0f, and a negative upper half stays negative.
        switch (mode) {
            case 0: {
                float f = (Float) arg;
                target.setValue(f);
                return Unit.INSTANCE;
            }
            case 1: {
                long l = ((PackedSize) arg).packed;
                float f2 = (float) (int) (l >> 32);
                target.setValue(f2);
                return Unit.INSTANCE;
            }
            case 2: {
                long l = ((PackedSize) arg).packed;
                float f2 = (float) (int) (l >> 32);
                target.setValue(f2);
                return Unit.INSTANCE;
            }
            case 3: {
                long l = ((PackedSize) arg).packed;
                float f2 = (float) (int) (l >> 32);
                target.setValue(f2);
                return Unit.INSTANCE;
            }
            default: {
                float f = (Float) arg;
                target.setValue(f);
                return Unit.INSTANCE;
            }
        }
    }
}
