/*
 * Runnable that builds a playback request from the session held by its HandlerRef. It sends that
 * request with code 1006 and a PlaybackMessage carrying the stored priority, timestamp and offset.
 */
package buffer;

import media.MediaItem;
import messages.PlaybackMessage;
import state.ConfigState;
import playback.ConfigController;
import playback.PlaybackRequest;
import collections.ConfigFactory;
import collections.Lists;

public final class DelayedTask implements Runnable {
    public final HandlerRef holder;
    public final int priority;
    public final long timestamp;
    public final long offset;

    public DelayedTask(HandlerRef handlerRef, int priority, long timestamp, long offset) {
        holder = handlerRef;
        this.priority = priority;
        this.timestamp = timestamp;
        this.offset = offset;
    }

    @Override
    public final void run() {
        ConfigController session = holder.session;
        ConfigState configState = session.state;
        // The request targets the first configured item, or null when the item list is empty; the
        // isEmpty check keeps Lists.first from being called on an empty list.
        PlaybackRequest request = session.buildRequest(((ConfigFactory) configState.items).isEmpty() ? null : (MediaItem) Lists.first((ConfigFactory) configState.items));
        session.send(request, 1006, new PlaybackMessage(request, priority, timestamp, offset));
    }
}
