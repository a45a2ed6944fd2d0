/*
 * View model that exposes a TimelineState's state and event flow. On construction it launches a
 * TimelineCoroutine in that holder's scope.
 */
package app.viewmodel2;

import androidx.lifecycle.c1_2;

import app.timeline.TimelineCoroutine;
import app.timeline.TimelineState;

import flow.MutableState;
import flow.UiStateFlow;

import launcher.CoroutineLauncher;

public final class SessionViewModel extends c1_2 {
    public final TimelineState stateHolder;

    public final MutableState uiState;

    public final UiStateFlow eventFlow;

    public SessionViewModel(TimelineState stateHolder) {
        this.stateHolder = stateHolder;
        // uiState and eventFlow refer to the holder's own objects, read once at construction.
        this.uiState = stateHolder.state;
        this.eventFlow = stateHolder.events;
        // The coroutine is launched from the constructor, so it starts as soon as the view model
        // exists.
        CoroutineLauncher.launch(stateHolder.scope, null, null,
                new TimelineCoroutine(stateHolder, null, 0), 3);
    }
}
