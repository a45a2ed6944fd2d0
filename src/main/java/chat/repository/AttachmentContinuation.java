/*
 * Carries the state of ChannelRepository.attachFiles across suspensions. The fields hold the
 * channel record, an iterator, the current attachment and its record, and two loose slots.
 * Resuming stores the value and calls attachFiles on the repository fixed at construction.
 */
package chat.repository;

import app.attachments.AttachmentRecord;
import app.records.ChannelRecord;
import io.getstream.chat.android.models.CustomObject;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AttachmentContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelRepository outer;
   public ChannelRecord record;
   /**
    * Keeping the iterator here lets the loop go on from the same element after each resume.
    */
   public Iterator iterator;
   public Object arg1;
   public Object arg2;
   public CustomObject attachment;
   public AttachmentRecord attachmentRecord;
   public final ChannelRepository repository;

   public AttachmentContinuation(ChannelRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.attachFiles(null, this);
   }
}
