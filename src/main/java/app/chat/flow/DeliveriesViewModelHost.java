/*
 * Hosts screen content that renders only once a closer is present in its snapshot state. run wraps
 * the incoming request in a new CoroutineScopeCloser and runs a ChatCoroutine on it while holding
 * the NavGraph lock, passing the suspension marker through. RenderContent reads the current closer
 * on each pass and, when one is present, calls the stored ScreenContent with the closer, its
 * request and the callback.
 */
package app.chat.flow;

import app.compose.lambda.ScreenContent;

import cy.Unit;

import app.core.handlers.NavGraph;

import hy.CoroutineSingletons;

import iy.BaseContinuation;

import ry.ActionCallback;

import t2.Composables;
import t2.Composer;
import t2.ScopeUpdate;
import t2.SnapshotState;

public final class DeliveriesViewModelHost implements TaskRunner {
    public final NavGraph store;
    public final SnapshotState currentState;
    public final ScreenContent dependencies;

    public DeliveriesViewModelHost(ScreenContent screenContent) {
        this.dependencies = screenContent;
        this.store = new NavGraph();
        // Starts as null, so RenderContent draws nothing until a closer is stored.
        this.currentState = Composables.mutableStateOf(null);
    }

    @Override // app.chat.flow.TaskRunner
    public final Object run(ContentRequest request, BaseContinuation continuation) {
        Object result = NavGraph.withLock(this.store, new ChatCoroutine(this, new CoroutineScopeCloser(request), null, 0), continuation);
        // Any result other than the suspension marker is reported as Unit, so the value produced
        // under the lock is not returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void RenderContent(ActionCallback actionCallback, Composer composer, int i) {
        composer.startRestartGroup(723898654);
        // Adds 32 to the incoming flags when this host is a changed instance and 16 otherwise,
        // before the shouldExecute test.
        int i2 = i | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            CoroutineScopeCloser coroutineScopeCloser = (CoroutineScopeCloser) this.currentState.getValue();
            // With no closer, the restart group is closed here and a restart lambda is registered
            // before returning, so this path also ends the group exactly once.
            if (coroutineScopeCloser == null) {
                ScopeUpdate scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new ScreenContentLambda(this, actionCallback, i, 0);
                    return;
                }
                return;
            }
            this.dependencies.invoke(coroutineScopeCloser, coroutineScopeCloser.state, actionCallback, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate2 = composer.endRestartGroup();
        if (scopeUpdate2 != null) {
            scopeUpdate2.block = new ScreenContentLambda(this, actionCallback, i, 1);
        }
    }
}
