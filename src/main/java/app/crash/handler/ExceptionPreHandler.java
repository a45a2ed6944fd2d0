/*
 * Coroutine exception handler that forwards each exception to the Thread class's
 * uncaught-exception pre-handler, but only on Android API levels 26 and 27. It finds that handler
 * by reflection and caches the lookup in _preHandler. On every other API level handleException
 * does nothing.
 */
package app.crash.handler;

import android.os.Build;

import app.context.AbstractCoroutineContextElement;
import app.context.ChangeSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.coroutines.CoroutineExceptionHandler;
import app.coroutines.ExceptionHandlerKey;

public final class ExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Starts as this object, a sentinel meaning no lookup has been made yet, and is then replaced
     * by the found Method or by null. It is volatile so the cached result is visible across
     * threads.
     */
    private volatile Object _preHandler;

    public ExceptionPreHandler() {
        super(ExceptionHandlerKey.INSTANCE);
        this._preHandler = this;
    }

    @Override // app.coroutines.CoroutineExceptionHandler
    public final void handleException(ChangeSource coroutineContext, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler preHandler;
        int i = Build.VERSION.SDK_INT;
        if (26 <= i && i < 28) {
            Method method = null;
            Object obj = this._preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // The method is accepted only if it is public and static, since it is invoked
                    // with a null receiver. Any failure, including the method not existing, leaves
                    // method null.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable unused) {
                }
                // Null is cached as well, so a failed lookup is never retried.
                this._preHandler = method;
            }
            Object invoke = method != null ? method.invoke(null, null) : null;
            // A null or non-handler return value means nothing is forwarded.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) invoke;
            } else {
                preHandler = null;
            }
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
