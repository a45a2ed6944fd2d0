package chat.repository;

import app.records.ChannelRecord;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the channel record and the resume point while ChannelRepository.saveDraft is suspended.
 * Resuming stores the value, sets the sign bit of label, and calls saveDraft on the bound
 * repository.
 */
public final class DraftContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelRepository outer;
   public ChannelRecord record;
   public final ChannelRepository repository;

   public DraftContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveDraft(null, this);
   }
}
