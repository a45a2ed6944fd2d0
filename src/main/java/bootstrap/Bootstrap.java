/*
 * At class load, registers a FixedSize wrapping an IndexedCallback in NavRoute.DEFAULT's table,
 * under a key from SupportKeys.create(). The registry field is volatile, so writes to it show
 * across threads.
 */
package bootstrap;

import app.chat.support.SupportKeys;
import app.state2.FixedSize;
import app.state2.NavRoute;

import callbacks.IndexedCallback;

import keys.RouteKey;

import registry.Registry;

public abstract class Bootstrap {
    public static volatile Registry registry;

    static {
        NavRoute route = NavRoute.DEFAULT;
        RouteKey key = SupportKeys.create();
        IndexedCallback callback = new IndexedCallback(4);
        route.table.register(key, new FixedSize(1, callback));
    }
}
