/*
 * Resume point for CharsetBodyConverter.d, the converter BodyWriter builds. h stores the result,
 * sets the sign bit of label and re-enters d with this object.
 */
package content;

import r10.j;

public final class WriteLoopContinuation extends iy.c_2 {
   public Object result;
   public int label;
   public j channel;
   public int count;
   public final CharsetBodyConverter writer;

   public WriteLoopContinuation(CharsetBodyConverter writer, gy.c_2 continuation) {
      super(continuation);
      this.writer = writer;
   }

   @Override
   public final Object h(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.writer.d(null, this);
   }
}
