/*
 * ViewModel that seeds a MutableStateFlow with a ComposerState built from the given attachments
 * and exposes pendingState, a StateFlow made from a FlowAdapter over that flow in the ViewModel's
 * scope. pendingState starts at the flow's current value and runs its upstream only while it has
 * subscribers. hasChanges is static and touches no ViewModel state.
 */
package chat.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.chat.filters.FlowAdapter;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Iterator;
import java.util.List;

public final class ComposerStateViewModel extends ViewModel {

    public final List attachments;
    public final MutableStateFlow attachmentsFlow;

    public final StateFlow pendingState;

    public ComposerStateViewModel(List attachments) {
        this.attachments = attachments;
        this.attachmentsFlow = StateFlowKt.MutableStateFlow(new ComposerState(attachments));

        FlowAdapter flowAdapter = new FlowAdapter(1, attachmentsFlow, this);
        this.pendingState = FlowKt.stateIn(
            flowAdapter,
            ViewModelKt.getViewModelScope(this),
            SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
            attachmentsFlow.getValue()
        );
    }

    /**
     * True when any item of current has an upload, or any item of updated has urlInfo or is
     * selected with a uri whose string is empty; each loop stops at its first hit, and two empty
     * lists give false. The casts assume PendingAttachment and AttachmentState items.
     */
    public static boolean hasChanges(List current, List updated) {
        boolean hasPendingUploads = false;
        Iterator<PendingAttachment> _active = current.iterator();
        while (_active.hasNext()) {
            PendingAttachment attachmentItem = _active.next();
            if (attachmentItem.upload != null) {
                hasPendingUploads = true;
                break;
            }
        }

        boolean hasResolvedAttachments = false;
        Iterator<AttachmentState> _updated = updated.iterator();
        while (_updated.hasNext()) {
            AttachmentState state = _updated.next();

            boolean hasUrlInfo = state.urlInfo != null;

            boolean hasRemovedResolved = state.selected &&
                state.uri != null &&
                state.uri.uri.toString().length() == 0;

            if (hasUrlInfo || hasRemovedResolved) {
                hasResolvedAttachments = true;
                break;
            }
        }

        return hasPendingUploads || hasResolvedAttachments;
    }
}
