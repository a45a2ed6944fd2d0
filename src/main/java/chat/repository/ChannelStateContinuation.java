package chat.repository;

import app.drafts.DraftRepository;
import app.scope.ChannelScope;
import java.util.Collection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of ChannelStateMachine.resume across suspensions: a channel id, a collection of
 * items, a draft repository, a scope and two loose slots. Each resume records the value and calls
 * resume again on the machine given at construction.
 */
public final class ChannelStateContinuation extends ContinuationImpl {
   public Object arg1;
   public Object arg2;
   public Object result;
   public int label;
   public ChannelStateMachine outer;
   public String channelId;
   public Collection items;
   public DraftRepository draftRepository;
   public ChannelScope scope;
   public final ChannelStateMachine machine;

   public ChannelStateContinuation(ChannelStateMachine machine, ContinuationImpl completion) {
      super(completion);
      this.machine = machine;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.machine.resume(null, null, null, this);
   }
}
