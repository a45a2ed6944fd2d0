package app.chat;

import iy.c_2;

public final class SyncContinuation extends c_2 {
	public ChatClient owner;
	public int label;
	public Object result;
	public final ChatClient repository;

	public SyncContinuation(ChatClient repository, c_2 completion) {
        super(completion);
		this.repository = repository;
	}

	@Override
	public final Object h(Object obj) {
		result = obj;
		// Sign bit marks the call as a resumption so the callee reuses this continuation.
		label = label | 0x80000000;
		// Re-enters sync with null, null and 0L on every resumption. It passes this continuation
		// as the last argument.
		return repository.sync(null, null, 0L, this);
	}
}
