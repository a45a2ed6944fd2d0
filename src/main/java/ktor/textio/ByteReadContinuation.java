/*
 * Continuation that holds a byte buffer, a channel and three ints for yt.g_2.e. On resume it saves
 * the result, sets the sign bit of label, and calls e again with null, 0 and itself.
 */
package ktor.textio;

import gy.Continuation;

import io.ktor.utils.io.m0;

import iy.c_2;

public final class ByteReadContinuation extends c_2 {
    public byte[] buf;
    public Object result;
    public int I$0;
    public m0 channel;
    public int I$1;
    public int I$2;
    public int label;

    public ByteReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return yt.g_2.e(null, 0, this);
    }
}
