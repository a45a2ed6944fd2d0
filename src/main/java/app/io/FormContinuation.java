/*
 * Saves only the resume point and value for NavRoutes.readForm. Resuming marks label with the sign
 * bit and calls readForm again with this object.
 */
package app.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormContinuation extends ContinuationImpl {
   public int label;
   public Object result;

   public FormContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return NavRoutes.readForm(null, null, null, null, null, this);
   }
}
