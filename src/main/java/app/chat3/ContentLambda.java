package app.chat3;

import app.attachments.ComposerActions;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final ComposerActions theme;
    public final boolean enabled;
    public final boolean visible;

    public ContentLambda(final ComposerActions theme, final boolean enabled, final boolean visible) {
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
    }

    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The update is skipped only when the low two bits of o2 equal 2 and the composer is skipping.
        // In every other case updateAllowances runs.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final ComposerActions composerActions = this.theme;
            final boolean enabled = this.enabled;
            final boolean visible = this.visible;
            composerActions.updateAllowances(enabled, visible, composer);
        }
        return Unit.INSTANCE;
    }
}
