package app.chat.viewmodel;

import hy.CoroutineSingletons;

import iy.ContinuationImpl;

public final class ObserveConnectionContinuation extends ContinuationImpl {
    public Object result;

    public int resultState;

    public final ChatViewModel viewModel;

    public ObserveConnectionContinuation(ChatViewModel viewModel, ContinuationImpl continuation) {
        this.viewModel = viewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        ChatViewModel.observeConnection(this.viewModel, this);
        // Always reports suspension, whatever observeConnection produced, so callers treat every
        // resume through this frame as suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
