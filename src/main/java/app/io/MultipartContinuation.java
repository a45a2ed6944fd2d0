/*
 * Carries the paused state of NavRoutes.readMultipart across suspensions: the content sink, the
 * headers, the request info, the line list, the length, the charset and the output list. Resuming
 * records the value and calls readMultipart again with this object.
 */
package app.io;

import app.content.EventSink;
import app.http.HeaderValues;
import app.http.RequestInfo;
import java.nio.charset.Charset;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultipartContinuation extends ContinuationImpl {
   public EventSink content;
   public HeaderValues headers;
   public RequestInfo requestInfo;
   public List lines;
   public Long contentLength;
   public Charset charset;
   public List output;
   public int label;
   public Object result;

   public MultipartContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resume and keeps the stored resume point in the low bits
      // of label.
      this.label |= Integer.MIN_VALUE;
      return NavRoutes.readMultipart(null, null, null, null, null, null, null, this);
   }
}
