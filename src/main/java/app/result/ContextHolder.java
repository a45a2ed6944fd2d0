package app.result;

import app.chat.support.ContextElementsKt;

import coroutine.ChangeEvent;
import coroutine.ChangeKey;
import coroutine.ChangeSource;

import functions.Function2;

import maps.MapHolder;

import java.util.LinkedHashMap;

/**
 * Context element whose key is always the shared static KEY, so every instance reports the same
 * key.
 */
public final class ContextHolder implements ChangeEvent {

    public static final SafeCallRunner KEY = new SafeCallRunner();

    public final MapHolder holder;

    public ContextHolder() {
        // Each holder starts with its own empty map. LinkedHashMap keeps entries in insertion
        // order.
        final LinkedHashMap urlParams = new LinkedHashMap<>();
        MapHolder mapHolder = new MapHolder();
        mapHolder.map = urlParams;

        this.holder = mapHolder;
    }

    @Override
    public final ChangeKey getKey() {
        return KEY;
    }

    @Override
    public final ChangeSource plus(final ChangeSource context) {
        return ContextElementsKt.plusContext(this, context);
    }

    @Override
    public final ChangeEvent get(final ChangeKey key) {
        return ContextElementsKt.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ChangeSource minusKey(ChangeKey key) {
        return ContextElementsKt.minusKey(this, key);
    }
}
