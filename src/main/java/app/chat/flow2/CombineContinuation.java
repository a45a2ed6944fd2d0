/*
 * Merges two values that arrive together into one result, acting as a three-argument suspend
 * lambda that takes the two values and a continuation. invoke builds a fresh instance with the
 * same target and switchIdx, stores the two values in first and second, and runs invokeSuspend at
 * once with Unit, so the result comes back without suspending. Case 0 and the default case pick
 * one of the two values from an enabled flag read from the target at that moment. Case 1 hands
 * both values to a captured two-argument function.
 */
package app.chat.flow2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import state.ChatState;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import app.dispatch5.DispatchHolder;

import kotlin.ResultKt;

// Combines two values; switchIdx selects which captured target decides the result.
public final class CombineContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke writes first and second on each fresh instance just before invokeSuspend reads them.
     */
    public Object first;
    public Object second;
    public final Object target;
    public final int switchIdx;

    public CombineContinuation(Object obj, Continuation continuation, int switchIdx) {
        // Arity 3 matches the two values plus the continuation.
        super(3, continuation);
        this.switchIdx = switchIdx;
        this.target = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (switchIdx) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ChatState chatState = (ChatState) this.first;
                ChatState chatState2 = (ChatState) this.second;
                // When isEnabled is true the second state is returned, otherwise the first; for
                // example, enabled gives chatState2.
                return ((ControllerHolder) this.target).viewModel.isEnabled() ? chatState2 : chatState;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Here the merge is left to the captured function, and whatever it returns is the
                // result.
                return ((Function2) this.target).invoke(this.first, this.second);
            default:
                List list = (List) this.first;
                List list2 = (List) this.second;
                ResultKt.throwOnFailure(obj);
                // This makes the same choice as case 0, but for lists, and unboxes the holder's
                // enabled value as a Boolean, so a null value throws on unboxing.
                return ((Boolean) ((DispatchHolder) this.target).state.enabled.getValue()).booleanValue() ? list2 : list;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object result;
        switch (switchIdx) {
            case 0:
                ChatState chatState = (ChatState) obj;
                ChatState chatState2 = (ChatState) obj2;
                Continuation continuation = (Continuation) obj3;
                CombineContinuation combineContinuation = new CombineContinuation((ControllerHolder) this.target, continuation, 0);
                combineContinuation.first = chatState;
                combineContinuation.second = chatState2;
                result = combineContinuation.invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                CombineContinuation combineContinuation2 = new CombineContinuation((Function2) this.target, (Continuation) obj3, 1);
                combineContinuation2.first = obj;
                combineContinuation2.second = obj2;
                result = combineContinuation2.invokeSuspend(Unit.INSTANCE);
                break;
            default:
                List list = (List) obj;
                List list2 = (List) obj2;
                Continuation continuation2 = (Continuation) obj3;
                CombineContinuation combineContinuation3 = new CombineContinuation((DispatchHolder) this.target, continuation2, 2);
                combineContinuation3.first = list;
                combineContinuation3.second = list2;
                result = combineContinuation3.invokeSuspend(Unit.INSTANCE);
                break;
        }
        return result;
    }
}
