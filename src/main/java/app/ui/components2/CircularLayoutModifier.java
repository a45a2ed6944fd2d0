/*
 * Implements i1.j with fixed answers: a always returns r10.h_2.Y, b accepts every item, and c
 * returns Unit at once without doing anything.
 */
package app.ui.components2;

import cy.Unit;

import gy.Continuation;

public final class CircularLayoutModifier implements i1.j {
    @Override
    public final r10.i_2 a() {
        return r10.h_2.Y;
    }

    @Override
    public final boolean b(i1.h_2 item) {
        return true;
    }

    @Override
    public final Object c(i1.h_2 item, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
