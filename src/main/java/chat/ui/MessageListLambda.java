/*
 * Recompose body that calls messageList again with the captured modifier, items, click handler,
 * elevation and colours.
 */
package chat.ui;

import app.chat.support.SupportUtilsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.ui.palette.ListColors;

import java.util.List;

public final class MessageListLambda implements Function2 {

    public final List items;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final float elevation;
    public final ListColors colors;

    /**
     * The changed argument is not stored, and the value given as dimensions becomes elevation.
     */
    public MessageListLambda(Modifier modifier, List items, Function1 onItemClick, float dimensions, ListColors colors, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.elevation = dimensions;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Flags are built from the constant 1 alone, so neither the constructor's changed nor the
        // incoming p2 reaches messageList.
        SupportUtilsKt.messageList(modifier, items, onItemClick, elevation, colors, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
