/*
 * Saves the state of LogWriter.appendPath across a suspension. The writer is fixed at
 * construction, and resuming calls appendPath again on that same writer with this object.
 */
package app.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestPathBuilder extends ContinuationImpl {
   public Object result;
   public String path;
   public int label;
   public final LogWriter writer;

   public RequestPathBuilder(LogWriter writer, ContinuationImpl completion) {
      super(completion);
      this.writer = writer;
   }

   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.writer.appendPath(null, this);
   }
}
