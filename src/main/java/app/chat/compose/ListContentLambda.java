/*
 * Renders one of three list composables picked by the selector field, all fed the same captured
 * list, modifier, item-click and event callbacks. The first constructor takes the selector from
 * the caller; the second fixes it at 2, which falls to the default branch and draws the reaction
 * list. Invoking it casts the first argument to a Composer, ignores the second and re-enters the
 * chosen composable with flags derived from the captured int.
 */
package app.chat.compose;

import kotlin.Unit;

import app.chat4.ComposeScreensKtKt;
import app.chat4.MembersComponents;
import screens.ReactionComponents;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Lambda returning one of three list-rendering composables based on selector.
 */
public final class ListContentLambda implements Function2 {

    /**
     * Values 0 and 1 pick the suggestion list and the members sheet; every other value, including
     * 2, falls to the reaction list.
     */
    public final int selector;
    public final List items1;
    public final Modifier items2;
    public final Function1 onItemClick;
    public final Function3 onEvent;
    public final int captured;

    /**
     * Creates a switched composable lambda instance.
     */
    public ListContentLambda(List items1, Modifier items2, Function1 onItemClick, Function3 onEvent, int captured, int selector) {
        this.selector = selector;
        this.items1 = items1;
        this.items2 = items2;
        this.onItemClick = onItemClick;
        this.onEvent = onEvent;
        this.captured = captured;
    }

    /**
     * Creates a switched composable lambda instance.
     */
    public ListContentLambda(List items1, Function1 onItemClick, Modifier items2, Function3 onEvent, int captured) {
        this.selector = 2;
        this.items1 = items1;
        this.onItemClick = onItemClick;
        this.items2 = items2;
        this.onEvent = onEvent;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (selector) {
            case 0:
                Composer composerObj = (Composer) composer;
                // Sets the low bit of the captured flags before passing them through the Compose
                // runtime's updateChangedFlags, so the re-entered call gets flags built from the
                // captured value rather than from the incoming second argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(captured | 1);
                // The suggestion list takes the modifier before the list, while the members sheet
                // below takes the list first; the argument order must match each callee.
                ComposeScreensKtKt.SuggestionList(items2, items1, onItemClick, onEvent, composerObj, updatedFlags, 0);
                break;
            case 1:
                Composer membersComposer = (Composer) composer;
                int membersFlags = RecomposeScopeImplKt.updateChangedFlags(captured | 1);
                MembersComponents.MembersSheet(items1, items2, onItemClick, onEvent, membersComposer, membersFlags, 0);
                break;
            default:
                Composer reactionComposer = (Composer) composer;
                int reactionFlags = RecomposeScopeImplKt.updateChangedFlags(captured | 1);
                // Unlike the other two calls, the reaction list takes no trailing int argument.
                ReactionComponents.reactionList(items2, items1, onItemClick, onEvent, reactionComposer, reactionFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
