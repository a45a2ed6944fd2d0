/*
 * A two-argument coroutine-style callback that receives a value and hands it to a captured
 * callback. It copies itself with that value and a continuation through f, then runs the copy's h
 * at once. caseId decides what h passes on: 0 forwards the list unchanged, 1 and 2 wrap each
 * AttachmentMetaData in an AttachmentPickerItemState marked false, and any other id forwards a
 * single w6.b_2 item. The super constructor receives 2 and the continuation. Because f always
 * builds a fresh instance, the value lives only on the copy.
 */
package app.chat3;

import cy.c0_2;

import dy.q_2;

import app.chat4.UserListKt;

import hy.a_2;

import iy.i_2;

import chat.attachment2.AttachmentPickerItemState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import metadata.AttachmentMetaData;

import ry.l_2;
import ry.p_2;

public final class ListSuspendLambda extends i_2 implements p_2 {
    public final int caseId;
    public final l_2 callback;
    /**
     * Set only by f, on the copy it returns; h reads it, so h has to run on that copy rather than
     * on the original.
     */
    public Object value;

    public ListSuspendLambda(final l_2 callback, final gy.c_2 continuation, final int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.callback = callback;
    }

    /**
     * Returns a new instance with the same callback, the given continuation and the stored value.
     * For a caseId outside 0 to 2 the copy gets caseId 3, which still reaches h's default branch.
     */
    public final gy.c_2 f(final gy.c_2 continuation, final Object value) {
        gy.c_2 o;
        switch (this.caseId) {
            default: {
                final ListSuspendLambda listSuspendLambda = new ListSuspendLambda(this.callback, continuation, 3);
                listSuspendLambda.value = value;
                o = listSuspendLambda;
                return o;
            }
            case 2: {
                final ListSuspendLambda listSuspendLambda = new ListSuspendLambda(this.callback, continuation, 2);
                listSuspendLambda.value = value;
                o = listSuspendLambda;
                return o;
            }
            case 1: {
                final ListSuspendLambda listSuspendLambda = new ListSuspendLambda(this.callback, continuation, 1);
                listSuspendLambda.value = value;
                o = listSuspendLambda;
                return o;
            }
            case 0: {
                final ListSuspendLambda listSuspendLambda = new ListSuspendLambda(this.callback, continuation, 0);
                listSuspendLambda.value = value;
                o = listSuspendLambda;
                return o;
            }
        }
    }

    public final Object h(final Object o) {
        final int caseId = this.caseId;
        final c0_2 unit = c0_2.a;
        final l_2 callback = this.callback;
        switch (caseId) {
            default: {
                final a_2 suspended = a_2.COROUTINE_SUSPENDED;
                // throwIfFailure is called on the argument first; invoke passes c0_2.a here, and
                // if throwIfFailure returns, the callback runs next.
                UserListKt.throwIfFailure(o);
                callback.invoke((w6.b_2)this.value);
                return unit;
            }
            case 2: {
                final a_2 suspended = a_2.COROUTINE_SUSPENDED;
                UserListKt.throwIfFailure(o);
                final Iterable iterable = (List)this.value;
                // Presizes the output using q_2.e(iterable, 10). Three metadata entries give three
                // picker states in the same order, all marked false, and an empty list gives an
                // empty list that is still passed to the callback.
                final ArrayList list = new ArrayList(q_2.e(iterable, 10));
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    list.add(new AttachmentPickerItemState((AttachmentMetaData)iterator.next(), false));
                }
                callback.invoke(list);
                return unit;
            }
            case 1: {
                final a_2 suspended = a_2.COROUTINE_SUSPENDED;
                UserListKt.throwIfFailure(o);
                // Same mapping as case 2: one AttachmentPickerItemState with false for each entry,
                // in order.
                final Iterable iterable = (List)this.value;
                final ArrayList list = new ArrayList(q_2.e(iterable, 10));
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    list.add(new AttachmentPickerItemState((AttachmentMetaData)iterator.next(), false));
                }
                callback.invoke(list);
                return unit;
            }
            case 0: {
                final a_2 suspended = a_2.COROUTINE_SUSPENDED;
                UserListKt.throwIfFailure(o);
                // Passes the received List reference straight to the callback.
                callback.invoke((List)this.value);
                return unit;
            }
        }
    }

    public final Object invoke(final Object o, final Object value) {
        switch (this.caseId) {
            default: {
                final w6.b_2 item = (w6.b_2)o;
                // Here the second argument is the continuation. f builds the copy and h runs it
                // straight away with c0_2.a, so, unless throwIfFailure throws, the callback has
                // run before unit is returned.
                final ListSuspendLambda listSuspendLambda = (ListSuspendLambda)this.f((gy.c_2)value, item);
                final c0_2 unit = c0_2.a;
                listSuspendLambda.h(unit);
                return unit;
            }
            case 2: {
                final List list = (List)o;
                final ListSuspendLambda listSuspendLambda = (ListSuspendLambda)this.f((gy.c_2)value, list);
                final c0_2 unit = c0_2.a;
                listSuspendLambda.h(unit);
                return unit;
            }
            case 1: {
                final List list = (List)o;
                final ListSuspendLambda listSuspendLambda = (ListSuspendLambda)this.f((gy.c_2)value, list);
                final c0_2 unit = c0_2.a;
                listSuspendLambda.h(unit);
                return unit;
            }
            case 0: {
                final List list = (List)o;
                final ListSuspendLambda listSuspendLambda = (ListSuspendLambda)this.f((gy.c_2)value, list);
                final c0_2 unit = c0_2.a;
                listSuspendLambda.h(unit);
                return unit;
            }
        }
    }
}
