/*
 * Builds a power-on message: type 0x62, little-endian length, slot, sequence number, one
 * power-select byte and two reserved zero bytes. The header stays ten bytes because powerSelect
 * takes one of the three positions after the sequence number.
 */
package com.ralnevio.btdevice.ccid;

import java.nio.ByteBuffer;

/**
 * This class represents the command to power on the card.
 */
public class PowerOnCommand extends Command {
    public static final int ID_COMMAND = 0;
    byte powerSelect = 0x00;

    byte[] abRFU = {0x00,0x00};

    public PowerOnCommand() {
        this.bMessageType = 0x62;
    }

    @Override
    public byte[] getCommand(byte bSeq) {
        // The 3 counts the slot, sequence and power-select bytes.
        ByteBuffer bytes = ByteBuffer.allocate(1+dwLength().length+3+this.abRFU.length);

        bytes.put(bMessageType);
        bytes.put(dwLength());
        bytes.put(bSlot);
        bytes.put(bSeq);
        bytes.put(powerSelect);
        bytes.put(abRFU);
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
