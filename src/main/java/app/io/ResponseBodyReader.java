/*
 * Lets LogWriter.readBody resume on the writer given at construction. Only the resume point and
 * the incoming value are stored.
 */
package app.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseBodyReader extends ContinuationImpl {
   public Object result;
   public int label;
   public final LogWriter writer;

   public ResponseBodyReader(LogWriter writer, ContinuationImpl completion) {
      super(completion);
      this.writer = writer;
   }

   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.writer.readBody(this);
   }
}
