/*
 * Keeps a LogWriter and a StringBuilder across the suspensions of WriterUtils.writeHeaders.
 * Resuming stores the value, flags label with the sign bit, and enters writeHeaders again with
 * this object.
 */
package app.io;

import app.chat4.WriterUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeaderWriter extends ContinuationImpl {
   public LogWriter writer;
   public StringBuilder builder;
   public Object result;
   public int label;

   public HeaderWriter(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WriterUtils.writeHeaders(null, null, this);
   }
}
