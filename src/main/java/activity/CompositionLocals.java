/*
 * Declares LocalTextStyle as a static composition local whose default comes from a NoValueProvided
 * named after it.
 */
package activity;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class CompositionLocals {
    public static final StaticProvidableCompositionLocal LocalTextStyle = new StaticProvidableCompositionLocal(
            new NoValueProvided("LocalTextStyle")
    );
}
