/*
 * Flow collector that passes each emitted value to navigate on the held NavController. Every kind
 * does the same thing, and emit returns Unit without suspending.
 */
package app.channels;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultSink implements FlowCollector {
   public final int kind;
   public final NavController target;

   public ResultSink(NavController target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0:
            // The value reaches navigate unchanged; any exception from navigate propagates out of
            // emit to the coroutine collecting the flow.
            this.target.navigate(value);
            return Unit.INSTANCE;
         case 1:
            this.target.navigate(value);
            return Unit.INSTANCE;
         default:
            this.target.navigate(value);
            return Unit.INSTANCE;
      }
   }
}
