package app.scaffold;

import cy.c0_2;

import ry.p_2;

import t2.h_2;

import t2.q_2;

public final class ConfigLambda implements p_2 {
    public final MainScaffoldScope owner;
    public final int flags;
    /**
     * 0 runs observeTabChanges; any other value runs observeNavigation.
     */
    public final int kind;

    public ConfigLambda(MainScaffoldScope mainScaffoldScope, int i, int i2) {
        this.kind = i2;
        this.owner = mainScaffoldScope;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before h_2.L; for example, flags 4 becomes 5.
                int flagsChanged1 = h_2.L(this.flags | 1);
                ScaffoldKt.observeTabChanges(this.owner, composer, flagsChanged1);
                return c0_2.a;
            default:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                int flagsChanged2 = h_2.L(this.flags | 1);
                ScaffoldKt.observeNavigation(this.owner, composer2, flagsChanged2);
                return c0_2.a;
        }
    }
}
