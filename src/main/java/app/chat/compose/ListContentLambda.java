package app.chat.compose;

import core.Unit;

import app.chat4.ComposeScreensKt;
import screens.MembersComponents;
import screens.ReactionComponents;

import modifiers.Modifier2;

import functions.Callback3;
import functions.Function1;
import functions.Function2;

import runtime.Composables;
import runtime.Composer;

import java.util.List;

/**
 * Lambda returning one of three list-rendering composables based on selector.
 */
public final class ListContentLambda implements Function2 {

    public final int selector;
    public final List items1;
    /**
     * The field is named items2 but holds a Modifier2.
     */
    public final Modifier2 items2;
    public final Function1 onItemClick;
    public final Callback3 onEvent;
    public final int captured;

    /**
     * Creates a switched composable lambda instance.
     */
    public ListContentLambda(List items1, Modifier2 items2, Function1 onItemClick, Callback3 onEvent, int captured, int selector) {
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
    public ListContentLambda(List items1, Function1 onItemClick, Modifier2 items2, Callback3 onEvent, int captured) {
        this.selector = 2;
        this.items1 = items1;
        this.onItemClick = onItemClick;
        this.items2 = items2;
        this.onEvent = onEvent;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Selector 2 and any value other than 0 or 1 render reactionList.
        switch (selector) {
            case 0:
                Composer composerObj = (Composer) composer;
                int updatedFlags = Composables.updateChangedFlags(captured | 1);
                // The targets take flags first and the modifier before the list. Keep this order
                // if a target's signature changes.
                ComposeScreensKt.SuggestionList(updatedFlags, items2, items1, onItemClick, onEvent, composerObj);
                break;
            case 1:
                Composer membersComposer = (Composer) composer;
                int membersFlags = Composables.updateChangedFlags(captured | 1);
                MembersComponents.MembersSheet(membersFlags, items2, items1, onItemClick, onEvent, membersComposer);
                break;
            default:
                Composer reactionComposer = (Composer) composer;
                int reactionFlags = Composables.updateChangedFlags(captured | 1);
                ReactionComponents.reactionList(reactionFlags, items2, items1, onItemClick, onEvent, reactionComposer);
                break;
        }
        return Unit.INSTANCE;
    }
}
