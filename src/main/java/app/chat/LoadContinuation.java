package app.chat;

import iy.c_2;

public final class LoadContinuation extends c_2 {
	public ChatClient owner;
	public int label;
	public Object result;
	public final ChatClient repository;
	public Object saved;

	public LoadContinuation(ChatClient repository, c_2 continuationimpl) {
        super(continuationimpl);
		this.repository = repository;
	}

	@Override
	public final Object h(Object obj) {
		result = obj;
		// Sign bit marks the call as a resumption so the callee reuses this continuation.
		label = label | 0x80000000;
		// Re-enters the static load with a null argument on every resumption. It passes this
		// continuation, which holds result and label.
		return ChatClient.load(repository, null, this);
	}
}
