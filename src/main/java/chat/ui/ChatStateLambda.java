/*
 * A no-argument callback with two modes fixed by the constructor used. In mode 0 it runs action
 * while the ComposerState in stateHolder is not expanded, and otherwise sets visibleState to true.
 * In the other mode it builds a PagerItem from the two states' values and action's result read as
 * an int.
 */
package chat.ui;

import app.compose.runtime.MutableState;
import app.fn.ActionCallback;
import app.fn.ComposableDestination;
import app.fn.Function1;
import app.lang.Unit;
import app.pager.layout.PagerItem;

public final class ChatStateLambda implements ActionCallback {

    public final int kind;

    public final ActionCallback action;
    public final MutableState stateHolder;
    public final MutableState visibleState;

    public ChatStateLambda(ActionCallback action, MutableState stateHolder, MutableState visibleState) {
        kind = 0;
        this.action = action;
        this.stateHolder = stateHolder;
        this.visibleState = visibleState;
    }

    public ChatStateLambda(MutableState stateHolder, MutableState visibleState, ActionCallback action) {
        kind = 1;
        this.stateHolder = stateHolder;
        this.visibleState = visibleState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                if (!((ComposerState)stateHolder.getValue()).expanded) {
                    action.invoke();
                } else {
                    visibleState.setValue(true);
                }
                return Unit.INSTANCE;
            }
            default -> {
                // Here stateHolder must hold a ComposableDestination, visibleState a Function1,
                // and action must return a Number, or a cast fails.
                return new PagerItem((ComposableDestination) stateHolder.getValue(), (Function1) visibleState.getValue(), ((Number) action.invoke()).intValue());
            }
        }
    }

}
