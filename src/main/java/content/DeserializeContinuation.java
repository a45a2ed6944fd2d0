/*
 * Resume point for JsonContentConverter.deserialize, with fields for the charset, type info, input
 * channel and serializer. h stores the result, sets the sign bit of label and calls deserialize
 * again with this object.
 */
package content;

import io.ktor.utils.io.ByteReadChannel;
import java.nio.charset.Charset;
import kotlinx.serialization.KSerializer;

public final class DeserializeContinuation extends iy.c_2 {
   public Charset charset;
   public qu.a_2 typeInfo;
   public ByteReadChannel input;
   public KSerializer serializer;
   public Object result;
   public int label;
   public final JsonContentConverter bodyReader;

   public DeserializeContinuation(JsonContentConverter bodyReader, iy.c_2 continuation) {
      super(continuation);
      this.bodyReader = bodyReader;
   }

   @Override
   public final Object h(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.bodyReader.deserialize(null, null, null, this);
   }
}
