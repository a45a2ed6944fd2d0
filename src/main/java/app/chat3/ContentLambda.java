package app.chat3;

import app.attachments.ComposerActions;

import cy.c0_2;

import ry.p_2;

import t2.q_2;

public final class ContentLambda implements p_2 {
    public final ComposerActions theme;
    public final boolean enabled;
    public final boolean visible;

    public ContentLambda(final ComposerActions theme, final boolean enabled, final boolean visible) {
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
    }

    public final Object invoke(final Object o, final Object o2) {
        final q_2 composer = (q_2)o;
        // The update is skipped only when the low two bits of o2 equal 2 and composer.C() is true.
        // In every other case updateAllowances runs.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.C()) {
            composer.V();
        }
        else {
            final ComposerActions composerActions = this.theme;
            final boolean enabled = this.enabled;
            final boolean visible = this.visible;
            composerActions.updateAllowances(enabled, visible, composer);
        }
        return c0_2.a;
    }
}
