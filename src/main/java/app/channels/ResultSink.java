package app.channels;

import cy.c0_2;
import u9.y_2;

public final class ResultSink implements r10.j {
   public final int kind;
   public final y_2 target;

   public ResultSink(y_2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object d(Object value, gy.c_2 continuation) {
      // All three kinds forward value to target in the same way, so kind does not change the
      // result.
      switch (this.kind) {
         case 0:
            y_2.b(this.target, value);
            return c0_2.a;
         case 1:
            y_2.b(this.target, value);
            return c0_2.a;
         default:
            y_2.b(this.target, value);
            return c0_2.a;
      }
   }
}
