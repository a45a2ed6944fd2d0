/*
 * Keeps the suspended state of ChunkUtils.writeChunked, namely the content sink and the channel.
 * Each resume records the value it was given and calls writeChunked again, passing this object in
 * place of the real arguments.
 */
package app.io;

import app.chat4.ChunkUtils;
import app.content.EventSink;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChunkedBodyWriter extends ContinuationImpl {
   public EventSink content;
   public io.ktor.utils.io.m_2 channel;
   public Object result;
   public int label;

   public ChunkedBodyWriter(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ChunkUtils.writeChunked(null, null, this);
   }
}
