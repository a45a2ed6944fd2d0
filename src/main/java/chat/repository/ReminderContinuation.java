/*
 * Keeps a PollSource and a MessageReminder while ChannelRepository.scheduleReminder is suspended.
 */
package chat.repository;

import io.getstream.chat.android.models.MessageReminder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public PollSource outer;
   public MessageReminder reminder;
   public final ChannelRepository repository;

   public ReminderContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags the call below as a resume and leaves the stored resume point in the
      // low bits.
      this.label |= Integer.MIN_VALUE;
      // Whatever scheduleReminder returns is passed back to the caller.
      return this.repository.scheduleReminder(null, null, null, this);
   }
}
