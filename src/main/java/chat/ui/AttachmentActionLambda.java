/*
 * A no-argument callback whose behaviour is picked by the integer i. With 0 it appends a new
 * PendingAttachment with a random UUID to the list held in stateSource, passes the new list to
 * onSelected and then stores it back. With any other value it only reads stateSource and hands its
 * value to onSelected, casting it to Attachment for every value except 1.
 */
package chat.ui;

import io.getstream.chat.android.models.Attachment;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;
import java.util.UUID;

/**
 * === LE CALLBACK D'UNE ACTION ===
 */

public final class AttachmentActionLambda implements Function0 {

    /**
     * Selects the branch in invoke; the two-argument constructor fixes it at 0.
     */
    public final int i;

    public final MutableState stateSource;
    public final Function1 onSelected;

    public AttachmentActionLambda(Function1 onSelected, MutableState stateSource, int changed) {
        this.i = changed;
        this.onSelected = onSelected;
        this.stateSource = stateSource;
    }

    public AttachmentActionLambda(MutableState stateSource, Function1 onSelected) {
        this.i = 0;
        this.stateSource = stateSource;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (i) {
            case 0 -> {
                MutableState _attachments = stateSource;
                // Works on a copy so the list the state currently holds is not changed in place;
                // the copy is set as a fresh value at the end.
                var copy = CollectionsKt.toMutableList((List) _attachments.getValue());
                copy.add(new PendingAttachment("", UUID.randomUUID().toString(), null));
                onSelected.invoke(copy);
                // onSelected sees the new list before the state holds it.
                _attachments.setValue(copy);
                return Unit.INSTANCE;
            }
            case 1 -> {
                var state = stateSource.getValue();
                onSelected.invoke(state);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Attachment message = (Attachment) stateSource.getValue();
                onSelected.invoke(message);
                return Unit.INSTANCE;
            }
            case 3 -> {
                Attachment message = (Attachment) stateSource.getValue();
                onSelected.invoke(message);
                return Unit.INSTANCE;
            }
            default -> {
                Attachment message = (Attachment) stateSource.getValue();
                onSelected.invoke(message);
                return Unit.INSTANCE;
            }
        }
    }

}
