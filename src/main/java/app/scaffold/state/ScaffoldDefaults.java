/*
 * Provides defaultItems, a one-element list holding a BundleArgsKt built from ScaffoldKey.INSTANCE
 * and null.
 */
package app.scaffold.state;

import app.collections.Collections2;

import java.util.List;

import app.ui.BundleArgsKt;
import app.ui.ScaffoldKey;
import app.ui.ScaffoldKeyFallback;

public abstract class ScaffoldDefaults {
    public static final List defaultItems = Collections2.listOf(new BundleArgsKt(ScaffoldKey.INSTANCE, null));

    static {
        Collections2.listOf(new BundleArgsKt(ScaffoldKeyFallback.INSTANCE, null));
    }
}
