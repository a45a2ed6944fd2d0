/*
 * Holds the state of the static ChannelRepository.loadMembers between suspensions: a channel
 * record, an iterator and the current member. Resuming passes the repository given at construction
 * back in explicitly, together with this object.
 */
package chat.repository;

import app.members.MemberRecord;
import app.records.ChannelRecord;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelRepository outer;
   public ChannelRecord record;
   public Iterator iterator;
   public MemberRecord member;
   public final ChannelRepository repository;

   public MemberLoadContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ChannelRepository.loadMembers(this.repository, null, null, this);
   }
}
