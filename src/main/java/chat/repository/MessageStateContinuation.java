package chat.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Lets PollSource.resolve resume on the source given at construction. The only state saved is the
 * resume point, the incoming value and one PollSource slot.
 */
public final class MessageStateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public PollSource outer;
   public final PollSource source;

   public MessageStateContinuation(PollSource source, ContinuationImpl completion) {
      super(completion);
      this.source = source;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.resolve(this);
   }
}
