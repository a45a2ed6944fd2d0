package chat.repository;

import io.getstream.chat.android.models.Message;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the message and a PollSource while ChannelRepository.sendMessage is suspended. Resuming
 * records the value, sets the sign bit of label, and calls sendMessage on the repository fixed at
 * construction.
 */
public final class MessageSendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public PollSource outer;
   public Message message;
   public final ChannelRepository repository;

   public MessageSendContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendMessage(null, null, this);
   }
}
