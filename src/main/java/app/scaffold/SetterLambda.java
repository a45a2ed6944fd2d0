package app.scaffold;

import cy.c0_2;

import gy.c_2;

import r10.j;

import t2.c1_2;

public final class SetterLambda implements j {
    public final int kind;
    public final c1_2 target;

    public SetterLambda(c1_2 c1_2Var, int i) {
        this.kind = i;
        this.target = c1_2Var;
    }

    @Override
    public final Object d(Object obj, c_2 continuation) {
        int i;
        // Both kinds behave the same and pass an int to target.k.
        switch (this.kind) {
            case 0:
                // Throws ClassCastException for non-Number input; intValue truncates, so 2.7
                // becomes 2.
                i = ((Number) obj).intValue();
                this.target.k(i);
                return c0_2.a;
            default:
                i = ((Number) obj).intValue();
                this.target.k(i);
                return c0_2.a;
        }
    }
}
