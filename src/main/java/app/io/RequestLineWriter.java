/*
 * Keeps a StringBuilder and a Charset while WriterUtils.writeRequestLine is suspended. Resuming
 * stores the value, sets the sign bit of label, and calls writeRequestLine again with this
 * continuation.
 */
package app.io;

import app.chat4.WriterUtils;
import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestLineWriter extends ContinuationImpl {
   public StringBuilder builder;
   public Charset charset;
   public int label;
   public Object result;

   public RequestLineWriter(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WriterUtils.writeRequestLine(null, null, null, this);
   }
}
