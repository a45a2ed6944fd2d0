package app.chat.compose;

import core.Unit;

import app.chat4.ComposeScreensKt;
import screens.MembersComponents;

import functions.Callback3;
import functions.Function1;
import functions.Function2;

import runtime.Composer;

import java.util.List;

/**
 * Wrapper that delegates to either CommandList or MembersContent.
 */
public final class PreviewContentLambda implements Function2 {

    public final int selector;
    public final List itemList;
    public final Function1 commandActionHandler;
    public final Callback3 eventCallback;

    /**
     * Creates a switched composable lambda instance.
     */
    public PreviewContentLambda(List itemList, Function1 commandActionHandler, Callback3 eventCallback, int selector) {
        this.selector = selector;
        this.itemList = itemList;
        this.commandActionHandler = commandActionHandler;
        this.eventCallback = eventCallback;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Any selector other than 0 renders MembersContent.
        switch (selector) {
            case 0:
                Composer commandComposer = (Composer) composer;
                // Skips only when the low two bits of flags are exactly 2 and the composer is
                // skipping. A null flags argument throws on intValue.
                if ((((Number) flags).intValue() & 3) == 2 && commandComposer.isSkipping()) {
                    commandComposer.skipToGroupEnd();
                } else {
                    // Always passes 0 for both trailing int arguments, whatever flags arrived.
                    ComposeScreensKt.CommandList(itemList, commandActionHandler, eventCallback, commandComposer, 0, 0);
                }
                break;
            default:
                Composer membersComposer = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && membersComposer.isSkipping()) {
                    membersComposer.skipToGroupEnd();
                } else {
                    Callback3 callback3 = eventCallback;
                    // Passes 0 as the flags, so recomposition state from the caller is not
                    // forwarded.
                    MembersComponents.MembersContent(itemList, commandActionHandler, callback3, membersComposer, 0);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
