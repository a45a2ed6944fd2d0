/*
 * Draws either the command list or the members content from the same captured list and callbacks,
 * chosen by the selector fixed at construction. Both branches first check the incoming flags and
 * skip the group when nothing needs drawing.
 */
package app.chat.compose;

import kotlin.Unit;

import app.chat4.ComposeScreensKtKt;
import app.chat4.MembersComponents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Wrapper that delegates to either CommandList or MembersContent.
 */
public final class PreviewContentLambda implements Function2 {

    public final int selector;
    public final List itemList;
    public final Function1 commandActionHandler;
    public final Function3 eventCallback;

    /**
     * Creates a switched composable lambda instance.
     */
    public PreviewContentLambda(List itemList, Function1 commandActionHandler, Function3 eventCallback, int selector) {
        this.selector = selector;
        this.itemList = itemList;
        this.commandActionHandler = commandActionHandler;
        this.eventCallback = eventCallback;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Selector 0 draws the command list; any other value draws the members content.
        switch (selector) {
            case 0:
                Composer commandComposer = (Composer) composer;
                // The skip applies only when flags & 3 equals 2 and the composer reports skipping;
                // otherwise the content is drawn with zero changed flags.
                if ((((Number) flags).intValue() & 3) == 2 && commandComposer.getSkipping()) {
                    commandComposer.skipToGroupEnd();
                } else {
                    // The two trailing zeros are the changed flags and the final int argument; the
                    // members call below takes only one.
                    ComposeScreensKtKt.CommandList(itemList, commandActionHandler, eventCallback, commandComposer, 0, 0);
                }
                break;
            default:
                Composer membersComposer = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && membersComposer.getSkipping()) {
                    membersComposer.skipToGroupEnd();
                } else {
                    Function3 callback3 = eventCallback;
                    MembersComponents.MembersContent(itemList, commandActionHandler, callback3, membersComposer, 0);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
