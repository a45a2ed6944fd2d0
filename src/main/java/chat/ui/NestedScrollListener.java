/*
 * Turns each scroll amount offered to consume into a ScrollDelta on listState with its sign
 * flipped, launches it in scope, and always returns 0L.
 */
package chat.ui;

import app.compose.scope.ComposeScope;
import app.compose.scope.CoroutineLauncher;
import app.dispatch.ScrollConsumer;
import app.reorder.ListScrollState;
import app.ui.drag.DragMath;

public final class NestedScrollListener implements ScrollConsumer {

    public final ComposeScope scope;
    public final ListScrollState listState;

    public NestedScrollListener(ComposeScope scope, ListScrollState listState) {
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final long consume(int source, long available) {
        float delta = -DragMath.toPixels(available);
        ScrollDelta action = new ScrollDelta(listState, delta, null, 0);
        CoroutineLauncher.launch(scope, null, null, action, 3);
        return 0L;
    }

}
