/*
 * Builds a data-transfer message that carries one payload chunk. CcidManager sets wLevelParameter
 * to the chain state and abData to the chunk before getCommand is called.
 */
package com.ralnevio.btdevice.ccid;

import java.nio.ByteBuffer;

/**
 * This class represents the command to transfer data.
 */
public class XfrBlockCommand extends Command {
    public static final int ID_COMMAND = 3;

    private byte bBWI = 0x00;
    public byte[] wLevelParameter = {0x00,0x00};

    public XfrBlockCommand() {
        super.bMessageType = 0x6f;
    }

    @Override
    public byte[] getCommand(byte bSeq) {

        // The 3 covers bBWI and the two wLevelParameter bytes, giving a ten-byte header plus the
        // payload; wLevelParameter must stay two bytes long or the put overflows the buffer.
        ByteBuffer bytes = ByteBuffer.allocate(3+1+dwLength().length+2+abData.length);

        bytes.put(super.bMessageType);
        bytes.put(dwLength());
        bytes.put(bSlot);
        bytes.put(bSeq);
        bytes.put(bBWI);
        bytes.put(wLevelParameter);
        bytes.put(abData);
        return bytes.array();
    }

    @Override
    public int getCommandID() {
        return ID_COMMAND;
    }

    @Override
    public byte getResponseMessageType() {
        return (byte)0x80;
    }
}
