/*
 * Performs one small action on a single MutableState, chosen by kind: read and return the value,
 * flip a Boolean, set true, false or null, or build a new object from the stored value. Setter and
 * toggle branches return Unit.INSTANCE, while read and build branches return the value or the new
 * object. Kinds 0 to 28 have their own branch and any other value clears the state to null.
 */
package app.chat.flow;

import app.time.HttpApiException;

import cy.Unit;

import f4.ItemData;

import j1.Logger;

import java.util.List;

import app.ui2.ItemSource;

import m1.ItemProvider;

import n1.StateHolder;

import n3.DragMath;

import q2.StateBuilder;

import ry.ActionCallback;
import ry.Function1;

import t2.ListState;
import t2.MutableState;

public final class StateAction implements ActionCallback {
    /**
     * Fixed per instance. Several kinds behave identically; for example 3, 5, 7, 20, 21 and 26 all
     * set false.
     */
    public final int kind;
    public final MutableState state;

    public StateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is the checked read: a null value is logged and turned into
                // HttpApiException(0). Kind 9, by contrast, returns null as it is.
                ItemData data = (ItemData) this.state.getValue();
                if (data != null) {
                    return data;
                }
                Logger.d("Required value was null.");
                HttpApiException exception = new HttpApiException(0);
                throw exception;
            case 1:
                MutableState mutableState = this.state;
                // Toggle: stored true becomes false and false becomes true, while a null value
                // throws before anything is written. Kinds 17, 18 and 19 do the same.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 9:
                return (ItemData) this.state.getValue();
            case 10:
                // Kinds 10 and 11 wrap the stored function without calling it, and each invoke
                // makes a new wrapper.
                ItemProvider provider = new ItemProvider((Function1) this.state.getValue());
                return provider;
            case 11:
                StateHolder holder = new StateHolder((Function1) this.state.getValue());
                return holder;
            case 12:
                // The stored value is itself a callback; it is invoked now and its result is
                // returned.
                ItemSource itemSource = (ItemSource) ((ActionCallback) this.state.getValue()).invoke();
                return itemSource;
            case 13:
                DragMath current = (DragMath) this.state.getValue();
                // Returns a new DragMath built from the current value's value field, so the caller
                // gets its own instance rather than the stored one.
                return new DragMath(current.value);
            case 14:
                Boolean value = (Boolean) this.state.getValue();
                // getClass here only forces a NullPointerException for a null value; kind 25 does
                // the same through booleanValue.
                value.getClass();
                return value;
            case 15:
                StateBuilder builder = new StateBuilder();
                ((Function1) this.state.getValue()).invoke(builder);
                return builder;
            case 16:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 17:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 18:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 19:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 24:
                ListState state2 = this.state;
                // Kind 24 checks the state itself for null, not just its value, and returns null
                // in that case.
                if (state2 != null) {
                    return (List) state2.getValue();
                }
                return null;
            case 25:
                Boolean result3 = (Boolean) this.state.getValue();
                result3.booleanValue();
                return result3;
            case 26:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                // Any kind above 28 or below 0 lands here and clears the state.
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
