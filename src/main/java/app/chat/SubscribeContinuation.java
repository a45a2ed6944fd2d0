package app.chat;

import chat.connection.ConnectionHolder;
import iy.c_2;

public final class SubscribeContinuation extends c_2 {
	public ConnectionHolder channel;
	public int label;
	public ChatLifecycleObserver owner;
	public Object result;
	public final ChatLifecycleObserver subscriber;

	public SubscribeContinuation(ChatLifecycleObserver chatlifecycleobserver,
			c_2 continuationimpl) {
        super(continuationimpl);
		subscriber = chatlifecycleobserver;
	}

	@Override
	public final Object h(Object obj) {
		result = obj;
		// Sign bit marks the call as a resumption so the callee reuses this continuation.
		label = label | 0x80000000;
		// Re-enters handleUpdate with a null first argument, passing this continuation so result
		// and label can be read back.
		return subscriber.handleUpdate(null, this);
	}
}
