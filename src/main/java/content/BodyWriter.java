/*
 * Writes one value as a body. b wraps the collector with the stored converter holder, charset,
 * type info and value in a CharsetBodyConverter, then passes it to channelWriter.b.
 */
package content;

import cy.c0_2;
import java.nio.charset.Charset;
import r10.i_2;
import r10.j;

public final class BodyWriter implements i_2 {
   public final cq.c_2 channelWriter;
   public final wt.e_2 converterHolder;
   public final Charset charset;
   public final qu.a_2 typeInfo;
   public final Object value;

   public BodyWriter(cq.c_2 channelWriter, wt.e_2 converterHolder, Charset charset, qu.a_2 typeInfo, Object value) {
      this.channelWriter = channelWriter;
      this.converterHolder = converterHolder;
      this.charset = charset;
      this.typeInfo = typeInfo;
      this.value = value;
   }

   @Override
   public final Object b(j collector, gy.c_2 continuation) {
      qu.a_2 typeInfo = this.typeInfo;
      Object value = this.value;
      wt.e_2 converterHolder = this.converterHolder;
      Charset charset = this.charset;
      CharsetBodyConverter converter = new CharsetBodyConverter(collector, converterHolder, charset, typeInfo, value);
      Object result = this.channelWriter.b(converter, continuation);
      // If channelWriter.b suspends, the COROUTINE_SUSPENDED marker is returned so the caller
      // suspends too; any other result is replaced by the unit value c0_2.a.
      if (result == hy.a_2.COROUTINE_SUSPENDED) {
         return result;
      }
      return c0_2.a;
   }
}
