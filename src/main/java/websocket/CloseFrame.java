/*
 * Builds a final CLOSE frame with all reserved bits off, either from raw bytes or from a
 * CloseReason whose code, written with writeShort, precedes its message text.
 */
package websocket;

import bytes.PacketBuilder;
import bytes.Packets;
import text.TextWriter;

public final class CloseFrame extends Frame {
    public CloseFrame(CloseReason reason) {
        // The payload is built inside the this(...) call because a chained constructor call must
        // come first and can only take an expression.
        this(Packets.readBytes(buildPayload(reason), -1));
    }

    public CloseFrame(byte[] payloadData) {
        super(true, Opcode.CLOSE, payloadData, false, false, false);
    }

    // Writes the close code followed by the reason text.
    private static PacketBuilder buildPayload(CloseReason reason) {
        PacketBuilder builder = new PacketBuilder();
        builder.writeShort(reason.code);
        TextWriter.writeText(builder, reason.message, 0, 14);
        return builder;
    }
}
