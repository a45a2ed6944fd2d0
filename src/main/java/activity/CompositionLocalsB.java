/*
 * Declares LocalValue, a static composition local whose default is a NoValueProvided carrying its
 * name.
 */
package activity;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class CompositionLocalsB {

    public static final StaticProvidableCompositionLocal LocalValue = new StaticProvidableCompositionLocal(new NoValueProvided("LocalValue"));

}
