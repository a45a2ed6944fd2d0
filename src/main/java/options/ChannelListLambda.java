/*
 * Deferred composable call that keeps a count, a Modifier and a timestamp and, when invoked with a
 * Composer, passes them to Collections2.show.
 */
package options;

import chatviews.Collections2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ChannelListLambda implements Function2 {
    public final int count;
    public final Modifier composer;
    public final long timestamp;
    public ChannelListLambda(int count, Modifier composer, long timestamp, int changed){
        this.count = count;
        this.composer = composer;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object o, Object o1){
        // The flags come from the constant 49, not from the second invoke argument, which is not
        // read.
        int i = RecomposeScopeImplKt.updateChangedFlags(49);
        Collections2.show(count, composer, timestamp, (((Composer)o)), i);
        return Unit.INSTANCE;
    }
}
