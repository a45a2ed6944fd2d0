/*
 * Resume point for hu.b_2.d, with slots for a channel and a count. h records the resumed value,
 * sets the sign bit of label and re-enters d with this object.
 */
package content;

import r10.j;

public final class ReadLoopContinuation extends iy.c_2 {
   public Object result;
   public int label;
   public j channel;
   public int count;
   public final hu.b_2 reader;

   public ReadLoopContinuation(hu.b_2 reader, gy.c_2 continuation) {
      super(continuation);
      this.reader = reader;
   }

   @Override
   public final Object h(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.reader.d(null, this);
   }
}
