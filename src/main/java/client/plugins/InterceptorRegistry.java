/*
 * Mutable registry that keeps interceptors and hooks in two lists and is enabled by default.
 */
package client.plugins;

import java.util.ArrayList;

public final class InterceptorRegistry {
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList hooks = new ArrayList();
    public boolean enabled = true;
}
