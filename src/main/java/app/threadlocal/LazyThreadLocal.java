package app.threadlocal;

import app.chat7.ActionHolder;

import kotlin.jvm.functions.Function0;

/**
 * The action must be a Function0, or the first get() on each thread throws ClassCastException.
 */
public final class LazyThreadLocal extends ThreadLocal {
    public final ActionHolder factory;

    public LazyThreadLocal(ActionHolder factory) {
        this.factory = factory;
    }

    // Each thread gets its own value, created by the holder's action on first access.
    @Override
    public final Object initialValue() {
        return ((Function0) factory.action).invoke();
    }
}
