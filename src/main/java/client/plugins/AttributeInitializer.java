/*
 * Suspend lambda that makes sure a request's attribute map holds an Integer under
 * ReadLoopSupport.KEY. invoke builds a fresh instance for each call, stores the second argument as
 * the request, and runs invokeSuspend at once. invokeSuspend rethrows a failed result, then writes
 * back the existing value or, if there is none, $defaultValue.
 */
package client.plugins;

import app.chat4.UserListKt;

import app.values.AttributeKey;
import app.values.Attributes;

import cy.Unit;

import gy.Continuation;

import hy.CoroutineSingletons;

import iy.SuspendLambda;

import ry.Function4;

/** Stores the default value under the key unless the request already has one. */
public final class AttributeInitializer extends SuspendLambda implements Function4 {
    public final int $defaultValue;
    public st.c_2 context;

    public AttributeInitializer(int i, Continuation continuation) {
        super(4, continuation);
        this.$defaultValue = i;
    }

    @Override // iy.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        st.c_2 request = this.context;
        CoroutineSingletons pendingValue = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserListKt.throwIfFailure(obj);
        Attributes attributes = request.f;
        AttributeKey key = ReadLoopSupport.KEY;
        Integer num = (Integer) attributes.getOrNull(key);
        // Example: with $defaultValue 3, an absent key is set to 3, while an existing 5 is written
        // back as 5.
        attributes.put(key, Integer.valueOf(num != null ? num.intValue() : this.$defaultValue));
        return Unit.INSTANCE;
    }

    @Override // ry.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first and third arguments are ignored; the fourth is used as the continuation.
        AttributeInitializer attributeInitializer = new AttributeInitializer(this.$defaultValue, (Continuation) obj4);
        attributeInitializer.context = (st.c_2) obj2;
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so the work is finished before invoke returns Unit.
        attributeInitializer.invokeSuspend(unit);
        return unit;
    }
}
