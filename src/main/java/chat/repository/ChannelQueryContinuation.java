package chat.repository;

import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of ChannelRepository.queryChannels while it is suspended: the channel id and
 * type, a since date and a flag. Resuming records the value and calls queryChannels on the bound
 * repository.
 */
public final class ChannelQueryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelRepository outer;
   public String channelId;
   public String channelType;
   public Date since;
   public boolean flag;
   public final ChannelRepository repository;

   public ChannelQueryContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.queryChannels(null, null, false, null, this);
   }
}
