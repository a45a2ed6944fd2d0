/*
 * Holds the paused state of NavRoutes.drainBody: the content sink and the source and target
 * channels. Resuming stores the incoming value, sets the sign bit of label, and calls drainBody
 * again with this object.
 */
package app.io;

import app.content.EventSink;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BodyDrainContinuation extends ContinuationImpl {
   public EventSink content;
   public io.ktor.utils.io.t_2 source;
   public io.ktor.utils.io.t_2 target;
   public int label;
   public Object result;

   public BodyDrainContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return NavRoutes.drainBody(null, null, null, null, null, this);
   }
}
