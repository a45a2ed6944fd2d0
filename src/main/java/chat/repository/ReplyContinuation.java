/*
 * Keeps a message id while the static ChannelRepository.fetchChannel is suspended. Resuming
 * records the value and passes the bound repository in explicitly with this object.
 */
package chat.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplyContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelRepository outer;
   public String messageId;
   public final ChannelRepository repository;

   public ReplyContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ChannelRepository.fetchChannel(this.repository, null, this);
   }
}
