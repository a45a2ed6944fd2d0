/*
 * RenderContent stores this as a ScopeUpdate block; invoking it calls RenderContent again on the
 * owner with the saved callback and the composer it receives.
 */
package app.chat.flow;

import cy.Unit;

import ry.ActionCallback;
import ry.Function2;

import t2.Composables;
import t2.Composer;

public final class ScreenContentLambda implements Function2 {
    public final int index;
    public final DeliveriesViewModelHost owner;
    public final ActionCallback content;

    public ScreenContentLambda(DeliveriesViewModelHost owner, ActionCallback content, int i, int i2) {
        this.index = i2;
        this.owner = owner;
        this.content = content;
    }

    @Override // ry.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both indexes make the same call; the index only records which exit of RenderContent
        // created the lambda. obj2 must be a Number, but its value is dropped in favour of
        // updateChangedFlags(7).
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                this.owner.RenderContent(this.content, composer, Composables.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                this.owner.RenderContent(this.content, composer2, Composables.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
