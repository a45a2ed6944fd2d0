/*
 * Keeps a PollSource slot and the resume point while ChannelRepository.updateState is suspended.
 */
package chat.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThreadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public PollSource outer;
   public final ChannelRepository repository;

   public ThreadContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call below as a resume, which sets it apart from a fresh call that
      // passes real arguments.
      this.label |= Integer.MIN_VALUE;
      // The value updateState returns is passed on to the caller.
      return this.repository.updateState(null, null, this);
   }
}
