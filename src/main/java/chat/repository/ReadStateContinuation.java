package chat.repository;

import app.records.ChannelRecord;
import app.sync.LockHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the channel record and a lock handle while the static ChannelRepository.loadReadState is
 * suspended. Resuming stores the value and passes the repository given at construction back in
 * with this object.
 */
public final class ReadStateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelRepository outer;
   public ChannelRecord record;
   /**
    * Storing the held lock here keeps it reachable across a suspension until the resumed function
    * is done with it.
    */
   public LockHandle lock;
   public final ChannelRepository repository;

   public ReadStateContinuation(ChannelRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ChannelRepository.loadReadState(this.repository, null, this);
   }
}
