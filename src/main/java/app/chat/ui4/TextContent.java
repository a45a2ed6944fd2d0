/*
 * Wraps one of two composable calls that take text and a click action: kind 0 draws the username
 * action and any other kind the channel placeholder.
 */
package app.chat.ui4;

import components.UsernameActionKt;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import runtime.Composables;
import runtime.Composer;

import app.navigation.ChannelScreens;

public final class TextContent implements Function2 {

    public final int kind;

    public final String text;

    public final Function0 onClick;

    public TextContent(String text, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;

        switch (kind) {
            case 0:
                // Both branches pass a fixed changed value of 1, with the lowest bit set, and do
                // not read the flags given to invoke; changedFlags is not stored.
                UsernameActionKt.UsernameAction(text, onClick, composer,
                        Composables.updateChangedFlags(1));
                break;
            default:
                ChannelScreens.ChannelPlaceholder(text, onClick, composer, Composables.updateChangedFlags(1));
        }

        return Unit.INSTANCE;
    }
}
