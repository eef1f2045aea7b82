/*
 * Serializes an escape message: type byte 0x6b, the four-byte little-endian data length, slot,
 * sequence number, three reserved zero bytes, and then the payload.
 */
package com.ralnevio.btdevice.ccid;

import java.nio.ByteBuffer;

/**
 * This class represents the device control command.
 */
public class EscapeCommand extends Command {

    private byte[] abRFU = {0x00,0x00,0x00};

    public EscapeCommand() {
        this.bMessageType = 0x6b;
    }

    @Override
    public byte[] getCommand(byte bSeq) {
        // 1 + 4 + 2 + 3 is the ten-byte header, plus the payload, so the puts below fill the
        // buffer exactly.
        ByteBuffer bytes = ByteBuffer.allocate(1+dwLength().length+2+abRFU.length+abData.length);

        bytes.put(bMessageType);
        bytes.put(dwLength());
        bytes.put(bSlot);
        bytes.put(bSeq);
        bytes.put(abRFU);
        bytes.put(abData);

        return bytes.array();
    }

    @Override
    public int getCommandID() {
        return 7;
    }

    @Override
    public byte getResponseMessageType() {
        return 0x50;
    }

}
