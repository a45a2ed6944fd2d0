/*
 * Pools fixed-size ByteBuffers for the BufferPool base: create makes heap buffers for type 0 and
 * direct ones otherwise, clean resets them, and verify checks size and kind.
 */
package app.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// type 0 pools heap buffers, any other type pools direct buffers
class ByteBufferPool(capacity: Int, private val bufferSize: Int, private val type: Int) :
    BufferPool<ByteBuffer>(capacity) {
    override fun create(): ByteBuffer {
        return if (type == 0) ByteBuffer.allocate(bufferSize) else ByteBuffer.allocateDirect(bufferSize)
    }

    override fun clean(instance: ByteBuffer): ByteBuffer? {
        instance.clear()
        // Sets big-endian again, the ByteBuffer default, so a buffer whose order was changed
        // starts from the default.
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun verify(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(instance.isDirect == (type != 0))
    }
}
