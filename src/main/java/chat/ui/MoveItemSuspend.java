/*
 * A four-argument suspend lambda with two modes chosen by constructor. In mode 0 it moves one item
 * in the list held by a MutableState from one DragItem's index to another's, passes the new list
 * to the callback and stores it back. In mode 1 it hands its first three arguments to a
 * ComposeLambdas callback. invoke always builds a fresh instance carrying the arguments and runs
 * invokeSuspend on it at once.
 */
package chat.ui;

import app.chat4.UserListKt;
import app.collections.CollectionsKt;
import app.compose.runtime.MutableState;
import app.compose.scope.ComposeScope;
import app.continuation.Continuation;
import app.coroutines.CoroutineSingletons;
import app.coroutines.internal.BaseContinuation;
import app.chat.ui3.ComposeLambdas;
import app.fn.ComposableDestination;
import app.fn.Function1;
import app.lang.AnyFunction;
import app.lang.Unit;
import app.reorder.DragItem;

import java.util.List;

public final class MoveItemSuspend extends BaseContinuation implements ComposableDestination {

    /**
     * 0 selects the list move; any other value takes the forwarding branches.
     */
    public final int label;

    public Object from;
    public Object to;
    public Object stateList;

    public final AnyFunction callback;

    public MoveItemSuspend(ComposeLambdas lambdas, Continuation completion) {
        super(4, completion);
        this.label = 1;
        this.callback = lambdas;
    }

    public MoveItemSuspend(MutableState stateList, Function1 callback, Continuation completion) {
        super(4, completion);
        this.label = 0;
        this.stateList = stateList;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (label) {
            case 0 -> {
                ComposeScope scope = (ComposeScope) p1;
                DragItem from = (DragItem) p2;
                DragItem to = (DragItem) p3;
                Continuation completion = (Continuation) p4;
                // Each call gets its own instance, so the from and to set here never overwrite
                // those of another call.
                MoveItemSuspend next = new MoveItemSuspend(((MutableState) stateList), ((Function1) callback), completion);
                next.from = from;
                next.to = to;
                Unit result = Unit.INSTANCE;
                // Mode 0 ignores what invokeSuspend returns and reports Unit.
                next.invokeSuspend(result);
                return result;
            }
            default -> {
                Continuation completion = (Continuation) p4;
                MoveItemSuspend next = new MoveItemSuspend(((ComposeLambdas) callback), completion);
                next.from = p1;
                next.to = p2;
                next.stateList = p3;
                return next.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0 -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UserListKt.throwIfFailure($result);
                var from = (DragItem) this.from;
                var to = (DragItem) this.to;
                var state = (MutableState) stateList;
                // Works on a copy, and to.index applies after the removal, so [a, b, c] with from
                // 0 and to 2 becomes [b, c, a]. from.index must be below the list size and
                // to.index at most size - 1, or an IndexOutOfBoundsException is thrown.
                var items = CollectionsKt.toMutableList((List) (state.getValue()));
                // Retrait de l'élément à l'index source
                var moved = items.remove(from.index);
                // Ajout de l'élément à l'index cible
                items.add(to.index, moved);
                ((Function1) callback).invoke(items);
                // The callback sees the reordered list before the state holds it.
                state.setValue(items);
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UserListKt.throwIfFailure($result);
                Object fromValue = from;
                Object toValue = to;
                Object stateValue = stateList;
                // Returns whatever the ComposeLambdas callback returns, with the three values in
                // the order invoke received them.
                return ((ComposeLambdas) callback).invoke(fromValue, toValue, stateValue);
            }
        }
    }

}
