/*
 * Stores the state of LogWriter.appendQuery across a suspension. The writer is fixed at
 * construction, and resuming calls appendQuery on that same writer with this object.
 */
package app.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryBuilder extends ContinuationImpl {
   public String query;
   public int label;
   public Object result;
   public final LogWriter writer;

   public QueryBuilder(LogWriter writer, ContinuationImpl completion) {
      super(completion);
      this.writer = writer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.writer.appendQuery(null, this);
   }
}
