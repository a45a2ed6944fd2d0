/*
 * Frame subtype that passes fin, a caller-chosen opcode, the payload and three reserved bits
 * unchanged to Frame.
 */
package websocket;

public final class BinaryFrame extends Frame {
    public BinaryFrame(boolean fin, Opcode opcode, byte[] payloadData, boolean rsv1, boolean rsv2, boolean rsv3) {
        super(fin, opcode, payloadData, rsv1, rsv2, rsv3);
    }
}
