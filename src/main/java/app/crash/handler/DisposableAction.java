/*
 * Undoes one registration when disposed, with switchId choosing the kind. A switchId of 0 removes
 * a posted Runnable from a HandlerHolder's handler. Any other value detaches a DispatchLambda
 * watcher from the NavDestination registered under a string key. The untyped target and callback
 * fields are cast according to switchId, so a mismatched pair throws ClassCastException only when
 * dispose runs.
 */
package app.crash.handler;

import animation.transition.DispatchLambda;

import app.chat.coroutine.NavDestination;

import app.coroutines.Disposable;

public final class DisposableAction implements Disposable {
    public final int switchId;
    public final Object target;
    public final Object callback;

    public DisposableAction(int i, Object obj, Object obj2) {
        this.switchId = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override // app.coroutines.Disposable
    public final void dispose() {
        Object obj = this.callback;
        Object obj2 = this.target;
        switch (this.switchId) {
            case 0:
                HandlerHolder handlerHolder = (HandlerHolder) obj2;
                Runnable runnable = (Runnable) obj;
                handlerHolder.handler.removeCallbacks(runnable);
                return;
            default:
                String str = (String) obj2;
                DispatchLambda dispatchLambda = (DispatchLambda) obj;
                // Lookup, removal and the emptiness check all run under NavDestination.lock. A
                // missing key is ignored, and the registry entry is dropped and stopWatching
                // called only once its last watcher has left.
                synchronized (NavDestination.lock) {
                    NavDestination navDestination = (NavDestination) NavDestination.registry.get(str);
                    if (navDestination != null) {
                        navDestination.watchers.remove(dispatchLambda);
                        if (navDestination.watchers.isEmpty()) {
                            NavDestination.registry.remove(str);
                            navDestination.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
