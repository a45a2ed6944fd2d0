package chat.repository;

import io.getstream.chat.android.models.Message;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries a PollSource, a repository slot and the message across the suspensions of
 * ChannelRepository.reactTo. Resuming stores the value and calls reactTo again on the bound
 * repository with this object.
 */
public final class ReactionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public PollSource source;
   public ChannelRepository outer;
   public Message message;
   public final ChannelRepository repository;

   public ReactionContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.reactTo(null, null, this);
   }
}
