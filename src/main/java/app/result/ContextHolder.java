/*
 * Coroutine context element that carries a MapHolder, so code holding the context can reach one
 * map through it. It reports the single static KEY. Lookup, plus and minusKey are handed to
 * ContextElementsKt helpers, while fold treats this as a one-element context.
 */
package app.result;

import app.chat.support.ContextElementsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

import maps.MapHolder;

import java.util.LinkedHashMap;

public final class ContextHolder implements Element {

    /**
     * One key for every instance, so a context holds at most one ContextHolder at a time.
     */
    public static final ContextHolderKey KEY = new ContextHolderKey();

    public final MapHolder holder;

    public ContextHolder() {
        // LinkedHashMap keeps entries in insertion order.
        final LinkedHashMap urlParams = new LinkedHashMap<>();
        MapHolder mapHolder = new MapHolder();
        mapHolder.map = urlParams;

        this.holder = mapHolder;
    }

    @Override
    public final Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return ContextElementsKt.plusContext(this, context);
    }

    @Override
    public final Element get(final Key key) {
        return ContextElementsKt.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ContextElementsKt.minusKey(this, key);
    }
}
