/*
 * Keeps the paused state of NavRoutes.copyBody between suspensions. The fields hold the body, both
 * channels, the length, the charset, a buffer and loop counters, and invokeSuspend stores the
 * resumed value before calling copyBody again.
 */
package app.io;

import app.body.BodyRef;
import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BodyCopyContinuation extends ContinuationImpl {
   public BodyRef body;
   public io.ktor.utils.io.t_2 output;
   public Long contentLength;
   public Charset charset;
   public byte[] buffer;
   public io.ktor.utils.io.m_2 input;
   public int count;
   public int index;
   public int label;
   public Object result;

   public BodyCopyContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the low bits of label as they were and marks the next call as
      // a resume rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return NavRoutes.copyBody(null, null, null, null, null, this);
   }
}
