/*
 * Fans each Signal out to a list of SignalListener objects, and is itself a SignalListener. The
 * constructor seeds the list with one ContextSignalListener built from the given context and
 * settings.
 */
package app.chat4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import events.Signal;

public final class ListenerDispatcher implements SignalListener {
	public final ArrayList listeners;

	public ListenerDispatcher(Context context, ListenerSettings preferences) {
		listeners = new ArrayList();

		ContextSignalListener contextListener = new ContextSignalListener(context, preferences);
		listeners.add(contextListener);
	}

	@Override
	public final void dispatch(Signal signals) {
		// Listeners run in insertion order. A listener that adds to or removes from this list
		// during dispatch makes the ArrayList iterator throw ConcurrentModificationException.
		Iterator<SignalListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			iterator.next().dispatch(signals);
		}
	}
}
