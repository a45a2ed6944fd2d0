/*
 * Resume point for JsonContentConverter.b, holding the source, charset, type info and value. h
 * stores the result, sets the sign bit of label and calls b again with this object.
 */
package content;

import java.nio.charset.Charset;

public final class SerializeContinuation extends iy.c_2 {
   public wt.e_2 source;
   public Charset charset;
   public qu.a_2 typeInfo;
   public Object value;
   public Object result;
   public int label;
   public final JsonContentConverter bodyReader;

   public SerializeContinuation(JsonContentConverter bodyReader, iy.c_2 continuation) {
      super(continuation);
      this.bodyReader = bodyReader;
   }

   @Override
   public final Object h(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.bodyReader.b(null, null, null, null, this);
   }
}
