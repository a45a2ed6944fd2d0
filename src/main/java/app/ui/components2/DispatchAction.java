/*
 * A Function2 whose $r8$classId, set by the constructor used, chooses between
 * UiComponentsKt.showSelectableValue (id 0) and WebViewUtils.WebViewContent (id 1). Both branches
 * read the second argument as a Number, cast the first to t2.q_2, pass h_2.L($action | 1) and
 * $action1 raw, and return Unit. The fields are shared slots, so each branch casts them back to
 * the types its own constructor stored.
 */
package app.ui.components2;

import cy.Unit;

import ry.Function0;
import ry.Function1;
import ry.Function2;

import t2.h_2;

public final class DispatchAction implements Function2 {
    public final cy.e_2 $andThen;
    public final int $action;
    public final int $action1;
    public final Object $action2;
    public final Object $loadContent;
    public final h3.q_2 $modifier;
    public final Object $updateState;
    public final Object $handler;
    public final int $r8$classId;

    /**
     * Id 0 keeps the three Objects untyped and stores both Function1 values in $andThen and
     * $handler; case 0 casts these two back to Function1.
     */
    public DispatchAction(Object obj, Object obj2, Object obj3, Function1 function1, Function1 function12, h3.q_2 modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.$updateState = obj;
        this.$action2 = obj2;
        this.$loadContent = obj3;
        this.$andThen = function1;
        this.$handler = function12;
        this.$modifier = modifier;
        this.$action = i;
        this.$action1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ((Number) obj2).intValue();
                // ORing with 1 sets the lowest bit before h_2.L; for example 6 becomes 7, and an
                // odd value such as 7 stays 7.
                int changed = h_2.L(this.$action | 1);
                UiComponentsKt.showSelectableValue(this.$updateState, this.$action2, this.$loadContent, (Function1) this.$andThen, (Function1) this.$handler, this.$modifier, (t2.q_2) obj, changed, this.$action1);
                return unit;
            }
            default: {
                ((Number) obj2).intValue();
                int changed = h_2.L(this.$action | 1);
                WebViewUtils.WebViewContent((androidx.lifecycle.q_2) this.$updateState, (Navigator) this.$action2, (ik.d0_2) this.$loadContent, (Function0) this.$andThen, this.$modifier, (ik.c0_2) this.$handler, (t2.q_2) obj, changed, this.$action1);
                return unit;
            }
        }
    }

    /**
     * Id 1 puts the lifecycle state, navigator, content and handler into the shared slots. The
     * default branch depends on this exact layout, so swapping two slots would throw
     * ClassCastException on invoke.
     */
    public DispatchAction(androidx.lifecycle.q_2 lifecycleState, Navigator navigator, ik.d0_2 content, Function0 action, h3.q_2 modifier, ik.c0_2 handler, int i, int i2) {
        this.$r8$classId = 1;
        this.$updateState = lifecycleState;
        this.$action2 = navigator;
        this.$loadContent = content;
        this.$andThen = action;
        this.$modifier = modifier;
        this.$handler = handler;
        this.$action = i;
        this.$action1 = i2;
    }
}
