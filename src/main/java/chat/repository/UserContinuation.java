/*
 * Carries an attachment record and a dispatch slot across the suspensions of
 * SuspendDispatch.collectAndNotify. Resuming stores the value, sets the sign bit of label, and
 * calls collectAndNotify again on the dispatch given at construction.
 */
package chat.repository;

import app.attachments.AttachmentRecord;
import app.chat.filters.SuspendDispatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public SuspendDispatch outer;
   public AttachmentRecord record;
   public final SuspendDispatch dispatch;

   public UserContinuation(SuspendDispatch dispatch, Continuation completion) {
      super(completion);
      this.dispatch = dispatch;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.dispatch.collectAndNotify(null, this);
   }
}
