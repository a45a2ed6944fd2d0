/*
 * A Function2 that, given a Composer, re-calls ra_2.a with the stored enabled flag, action and
 * flags. changed is passed with bit 0 set, through t2.h_2.L. The Integer argument is unboxed and
 * ignored.
 */
package activity;

import cy.Unit;

import app.chat4.ra_2;

import ry.Function0;
import ry.Function2;

import t2.Composer;

public final class ToggleAction implements Function2 {
    public final Function0 action;
    public final boolean enabled;
    public final int flags;
    public final int changed;

    public ToggleAction(boolean enabled, Function0 action, int changed, int flags) {
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = t2.h_2.L(this.changed | 1);
        ra_2.a(this.enabled, this.action, composer, i, this.flags);
        return Unit.INSTANCE;
    }
}
