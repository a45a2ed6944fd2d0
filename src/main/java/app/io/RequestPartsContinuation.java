/*
 * Holds the paused state of NavRoutes.readRequestParts: a response, a line list, an optional boxed
 * length, a charset, an output list and a primitive length. Resuming records the value and calls
 * readRequestParts again with this object.
 */
package app.io;

import app.http.HttpResponseBase;
import java.nio.charset.Charset;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestPartsContinuation extends ContinuationImpl {
   public HttpResponseBase response;
   public List lines;
   public Long contentLength;
   public Charset charset;
   public List output;
   public long length;
   public int label;
   public Object result;

   public RequestPartsContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return NavRoutes.readRequestParts(null, null, null, null, this);
   }
}
