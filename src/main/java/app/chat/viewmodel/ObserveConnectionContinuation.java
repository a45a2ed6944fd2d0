/*
 * Resumption frame for ChatViewModel.observeConnection. It keeps the result, sets the sign bit of
 * resultState to mark a resume, and calls observeConnection again with itself.
 */
package app.chat.viewmodel;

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
        return this.viewModel.observeConnection(this);
    }
}
