/*
 * Single-argument callback with two behaviours chosen by the constructor: the parameter order,
 * valueState before or after progressState, fixes branch at 0 or 1. Each branch writes one of the
 * two shared states and then reports a value to onResult, so readers of those states see the
 * update before the callback runs.
 */
package ui.compose.lambda;

import app.chat4.MessageComposeHelpers;

import common.Unit;

import functions.Function1;

import geometry.DragMath;

import io.getstream.chat.android.models.Attachment;

import runtime.FloatState;
import runtime.MutableState;

public final class AttachmentSelectionInvoker implements Function1 {
    public final int branch;
    public final Function1 onResult;
    public final FloatState progressState;
    public final MutableState valueState;

    public AttachmentSelectionInvoker(Function1 onResult, MutableState valueState, FloatState progressState) {
        this.branch = 0;
        this.onResult = onResult;
        this.valueState = valueState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            // Branch 0 takes a DragMath, sets valueState to true, and passes its packed offset
            // with the current progress to progressFraction, forwarding the resulting Float.
            case 0:
                DragMath offset = (DragMath) obj;
                this.valueState.setValue(Boolean.TRUE);
                long j = offset.packedValue;
                Float fraction = MessageComposeHelpers.progressFraction(this.progressState.getFloatValue(), j);
                this.onResult.invoke(fraction);
                return Unit.INSTANCE;
            default:
                // Branch 1 stores the new float, then forwards whatever valueState holds, cast to
                // Attachment.
                float floatValue = (Float) obj;
                this.progressState.setFloatValue(floatValue);
                Attachment attachment = (Attachment) this.valueState.getValue();
                this.onResult.invoke(attachment);
                return Unit.INSTANCE;
        }
    }

    public AttachmentSelectionInvoker(Function1 onResult, FloatState progressState, MutableState valueState) {
        this.branch = 1;
        this.onResult = onResult;
        this.progressState = progressState;
        this.valueState = valueState;
    }
}
