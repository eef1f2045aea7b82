/*
 * Builds a ten-byte power-off message: type 0x63, the little-endian length from the base class,
 * slot, sequence number and three reserved zero bytes, with no payload appended.
 */
package com.ralnevio.btdevice.ccid;

import java.nio.ByteBuffer;

/**
 * This class represents the command to power off the card.
 */
public class PowerOffCommand extends Command {

    byte[] abRFU = {0x00,0x00,0x00};

    public PowerOffCommand() {
        this.bMessageType = 0x63;
    }

    @Override
    public byte[] getCommand(byte bSeq) {
        // 1 + 4 + 2 + 3 gives the ten-byte header and leaves no room for data.
        ByteBuffer bytes = ByteBuffer.allocate(1+dwLength().length+2+abRFU.length);

        bytes.put(bMessageType);
        bytes.put(dwLength());
        bytes.put(bSlot);
        bytes.put(bSeq);
        bytes.put(abRFU);

        return bytes.array();
    }

    @Override
    public int getCommandID() {
        return 0;
    }

    @Override
    public byte getResponseMessageType() {
        return (byte)0x82;
    }
}
