/*
 * Holds one shared ByteBufferPool, created once with fixed constructor arguments.
 */
package buffers;

import app.buffer.ByteBufferPool;

public abstract class BufferPoolHolder {

    public static final ByteBufferPool POOL = new ByteBufferPool(2048, 4098, 0);
}
