/*
 * Resumption frame for ChatViewModel.loadAppSettings. It records the result, sets the top bit of
 * label to mark a resume, and re-enters loadAppSettings with itself as the continuation.
 */
package app.chat.viewmodel;

import iy.ContinuationImpl;

public final class LoadAppSettingsContinuation extends ContinuationImpl {
    public ChatViewModel owner;

    public final ChatViewModel viewModel;

    public Object result;

    public int label;

    public LoadAppSettingsContinuation(ChatViewModel viewModel, ContinuationImpl continuation) {
    this.viewModel = viewModel;
        super(continuation);
}
    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadAppSettings(this);
    }
}
