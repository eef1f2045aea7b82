package com.ralnevio.btdevice.ccid;

import java.nio.ByteBuffer;

/**
 * Base class that describes the structure of all commands
 */
public abstract class Command {

    /**
     * The message type.
     */
    public byte bMessageType;
    /**
     * The identifier of the slot being accessed.
     */
    public byte bSlot = 0;
    /**
     * The data block sent by the device.
     */
    public byte[] abData = new byte[0];

    /**
     * Abstract method that returns a command to a device.
     *
     * @param bSeq is the sequence number.
     * @return bytes array
     */
    public abstract byte[] getCommand(byte bSeq);

    /**
     * Get the command ID.
     *
     * @return The command ID.
     */
    public abstract int getCommandID();

    /**
     * Get the type of the message needed for the command.
     *
     * @return the type of the message
     */
    public abstract byte getResponseMessageType();
    /**
     * Get the length of the data field.
     *
     * @return the length of the data field.
     */
    public byte[] dwLength() {
        // dwLength is little-endian. putInt writes big-endian, then the four bytes are reversed,
        // so 300 bytes gives 2C 01 00 00.
        byte[] length = ByteBuffer.allocate(4).putInt(abData.length).array();

        for (int i = 0; i < length.length/2; i++)
        {
            byte temp = length[i];
            length[i] = length[length.length - i - 1];
            length[length.length - i - 1] = temp;
        }

        return length;
    }
}
