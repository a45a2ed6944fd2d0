/*
 * Keeps the response and a channel while NavRoutes.readResponseChannel is suspended. Resuming
 * stores the value, sets the sign bit of label, and calls readResponseChannel again with this
 * object.
 */
package app.io;

import app.http.HttpResponseBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseChannelContinuation extends ContinuationImpl {
   public HttpResponseBase response;
   public io.ktor.utils.io.t_2 channel;
   public int label;
   public Object result;

   public ResponseChannelContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return NavRoutes.readResponseChannel(null, null, null, null, null, this);
   }
}
