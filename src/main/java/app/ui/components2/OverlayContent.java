/*
 * Wraps two Function0 callbacks and a Function1 and hands them, with the first invoke argument as
 * a t2.q_2, to UiComponentsKt.showStatusIcon, returning Unit. The two constructors differ only in
 * the id they set: the four-argument one sets 0 and the three-argument one sets 1. That id picks
 * the branch.
 */
package app.ui.components2;

import cy.Unit;

import ry.Function0;
import ry.Function1;
import ry.Function2;

import t2.h_2;

public final class OverlayContent implements Function2 {
    public final int $r8$classId;
    public final Function0 $icon;
    public final Function0 $icon1;
    public final Function1 $onStatusClick;

    public OverlayContent(Function0 actionCallback, Function0 actionCallback2, Function1 function1) {
        this.$r8$classId = 1;
        this.$icon = actionCallback;
        this.$icon1 = actionCallback2;
        this.$onStatusClick = function1;
    }

    public OverlayContent(Function0 actionCallback, Function0 actionCallback2, Function1 function1, int i) {
        this.$r8$classId = 0;
        this.$icon = actionCallback;
        this.$icon1 = actionCallback2;
        this.$onStatusClick = function1;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ((Number) obj).intValue();
                // Id 0 ignores the int argument's value and always passes h_2.L(1).
                int changed = h_2.L(1);
                UiComponentsKt.showStatusIcon(this.$icon, this.$icon1, this.$onStatusClick, (t2.q_2) composer, changed);
                return unit;
            }
            default: {
                t2.q_2 c = (t2.q_2) composer;
                // The low bits feed the check below. For 6, 6 & 1 is 0 and 6 & 3 is 2, so S gets
                // (0, false); for 7, it gets (1, true).
                int intValue = ((Number) obj).intValue();
                // Id 1 calls showStatusIcon with flags 0, and only when this check passes.
                // Otherwise it calls c.V().
                if (c.S(intValue & 1, (intValue & 3) != 2)) {
                    UiComponentsKt.showStatusIcon(this.$icon, this.$icon1, this.$onStatusClick, c, 0);
                } else {
                    c.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
