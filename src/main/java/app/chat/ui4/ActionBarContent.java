/*
 * Wraps one of two composable calls as a two-argument content function, chosen by kind: kind 0
 * calls ComposerComponents.ClickableContainer and every other kind calls
 * UiComponentsKt.showLoadingOverlay. Both calls receive the same content, modifier, onClick,
 * composer and flags, so the constructor used decides which call a later invoke makes.
 */
package app.chat.ui4;

import app.chat4.ComposerComponents;

import functions.Function0;
import functions.Function2;

import app.compose.lambda.ScreenContent;

import lang.Unit;

import app.ui.components2.UiComponentsKt;

import runtime.Composables;
import runtime.Composer;

import ui.Modifier;

public final class ActionBarContent implements Function2 {

    public final int kind;

    public final Modifier modifier;

    public final Function0 onClick;

    public final ScreenContent content;

    public final int changed;

    public final int changedFlags;

    /**
     * Sets kind 0. It differs from the other constructor only in taking modifier before onClick.
     */
    public ActionBarContent(Modifier modifier,
                            Function0 onClick,
                            ScreenContent content,
                            int changed, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (kind) {
            case 0:
                // The flags passed to invoke are not read. The stored changed value goes out
                // instead, with its lowest bit set, so a stored 4 becomes 5.
                ComposerComponents.ClickableContainer(
                        Composables.updateChangedFlags(this.changed | 1),
                        changedFlags, content,
                        modifier, onClick, (Composer) composer);
                break;
            default:
                UiComponentsKt.showLoadingOverlay(
                        Composables.updateChangedFlags(this.changed | 1),
                        changedFlags, content,
                        modifier, onClick, (Composer) composer);
        }

        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1, so invoke takes the loading overlay branch.
     */
    public ActionBarContent(
            Function0 onClick,
            Modifier modifier,
            ScreenContent content,
            int changed, int changedFlags) {
        this.kind = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
