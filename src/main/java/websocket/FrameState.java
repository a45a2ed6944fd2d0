/*
 * Mutable parse state for one WebSocket frame: an atomic header stage starting at HEADER0, the raw
 * header bits, the mask key, the payload length and the bytes read so far.
 */
package websocket;

import java.util.concurrent.atomic.AtomicReference;

public final class FrameState {
    public final AtomicReference<HeaderState> headerState = new AtomicReference<>(HeaderState.HEADER0);
    public int opcode;
    public int lengthPrefix;
    public boolean finalFrame;
    public boolean masked;
    public boolean reserved1;
    public boolean reserved2;
    public boolean reserved3;
    public Integer maskKey;
    public long payloadBytes;
    public int bytesRead;

    public final Opcode getOpcode() throws FrameException {
        int code = this.opcode;
        Opcode result;
        // The range check keeps the BY_CODE lookup in bounds. A code of -1 leaves result null, so
        // the exception reads Unsupported opcode ffffffff.
        if (code >= 0 && code <= Opcode.MAX_CODE) {
            result = Opcode.BY_CODE[code];
        } else {
            result = null;
        }
        if (result == null) {
            throw new FrameException("Unsupported opcode " + Integer.toHexString(this.opcode));
        } else {
            return result;
        }
    }
}
