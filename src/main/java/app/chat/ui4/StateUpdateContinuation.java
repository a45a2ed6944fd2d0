/*
 * Implements a two-argument suspend function that writes into a shared MutableState and finishes
 * without suspending. Each invoke builds a fresh instance through create and runs its body at once
 * with Unit. Per-call data therefore lives on that new instance, while all instances share the
 * state reference. Kind 0 instances take their value from the call argument; kind 1 instances use
 * the value captured at construction.
 */
package app.chat.ui4;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import chat.ui.event.ChannelNavigation;
import chat.ui.event.NavigationTarget;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

// Kind 0 copies channel navigation targets into the state; kind 1 writes the captured value.
public final class StateUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public Object value;

    public final MutableState state;

    /**
     * The kind 1 constructor: value is the item later written to state.
     */
    public StateUpdateContinuation(Object value, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    // Stores the incoming navigation target on the new instance, because the kind
                    // 0 constructor leaves value null.
                    StateUpdateContinuation continuation2 = new StateUpdateContinuation(state, continuation);
                    continuation2.value = value;
                    return continuation2;
                }
            default:
                // The argument here is the coroutine scope and is not stored; the captured value
                // carries over instead.
                return new StateUpdateContinuation(this.value, state, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if obj is a failed result; with the Unit passed by invoke, it
                    // returns normally.
                    ResultKt.throwOnFailure(obj);
                    NavigationTarget navigationTarget = (NavigationTarget) this.value;
                    // Targets of any other type, and null, leave the state unchanged.
                    if (navigationTarget instanceof ChannelNavigation) {
                        this.state.setValue((ChannelNavigation) navigationTarget);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    this.state.setValue(this.value);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Object invoke(Object target, Object continuation) {
        switch (kind) {
            case 0:
                {
                    NavigationTarget navigationTarget = (NavigationTarget) target;
                    StateUpdateContinuation continuation2 =
                            (StateUpdateContinuation) create(navigationTarget, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    // The body runs directly on the calling thread, so Unit is returned after the
                    // state write rather than a suspension marker.
                    continuation2.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) target;
                    StateUpdateContinuation continuation2 =
                            (StateUpdateContinuation) create(scope, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    continuation2.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    public StateUpdateContinuation(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
    }
}
