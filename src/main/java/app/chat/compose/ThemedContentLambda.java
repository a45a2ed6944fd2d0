/*
 * Draws one of fourteen composables that each take only a modifier, chosen by the selector field,
 * with the captured modifier passed to every one. The incoming flags are ignored; each call
 * receives changed flags computed from constants rather than from any captured value.
 */
package app.chat.compose;

import core.Unit;

import screens.ChatPreviews;
import screens.CatalogueComponents;
import app.chat4.ComposeAvatarKt;
import app.chat4.ComposeScreensKt;
import screens.MediaComponents;

import app.chat.support.ComposeUtilsKt;
import app.chat.support.LayoutSamplesKt;
import app.chat.support.ModifierUtils;

import modifiers.Modifier2;

import messages.MessageListKt;

import app.navigation.ChannelScreens;

import functions.Function2;

import runtime.Composables;
import runtime.Composer;

import chat.ui2.ChatUi;

/**
 * A lambda that renders one of several modifier-taking composables chosen by selector.
 */
public final class ThemedContentLambda implements Function2 {

    /**
     * Shared by every branch; nothing else is captured.
     */
    public final Modifier2 modifier;
    public final int selector;

    /**
     * Creates a switched composable lambda instance.
     */
    public ThemedContentLambda(Modifier2 modifier, int unused, int selector) {
        // The middle int parameter is not stored, so it has no effect on rendering.
        this.selector = selector;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerObj = (Composer) composer;
        // Computed once from a constant 1 and reused by most branches; branches 1, 2 and 4 instead
        // pass updateChangedFlags(7).
        int updatedFlags = Composables.updateChangedFlags(1);
        switch (selector) {
            case 0:
                // Draws the same header that NullContentLambda draws, but with the captured
                // modifier instead of null.
                ComposeScreensKt.InstantCommandsHeader(modifier, composerObj, updatedFlags);
                break;
            case 1:
                // Seed 7 sets the low three bits, compared with only bit 0 in the shared value
                // above.
                CatalogueComponents.preview(modifier, composerObj, Composables.updateChangedFlags(7));
                break;
            case 2:
                ChatPreviews.preview(modifier, composerObj, Composables.updateChangedFlags(7));
                break;
            case 3:
                ChatUi.chatUi(modifier, composerObj, updatedFlags);
                break;
            case 4:
                ModifierUtils.ProgressContent(modifier, composerObj, Composables.updateChangedFlags(7));
                break;
            case 5:
                ComposeUtilsKt.ThemedBackground(modifier, composerObj, updatedFlags);
                break;
            case 6:
                LayoutSamplesKt.SpacedSamples(modifier, composerObj, updatedFlags);
                break;
            case 7:
                MessageListKt.dateHeader(modifier, composerObj, updatedFlags);
                break;
            case 8:
                MessageListKt.messageHeader(modifier, composerObj, updatedFlags);
                break;
            case 9:
                MediaComponents.mediaPreview(modifier, composerObj, updatedFlags);
                break;
            case 10:
                MediaComponents.mediaGrid(modifier, composerObj, updatedFlags);
                break;
            case 11:
                MediaComponents.mediaItem(modifier, composerObj, updatedFlags);
                break;
            case 12:
                ChannelScreens.BottomNavigationBar(modifier, composerObj, updatedFlags);
                break;
            default:
                // Selector 13, and any value above it or below 0, lands here.
                ComposeAvatarKt.ThemedBackground(modifier, composerObj, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
