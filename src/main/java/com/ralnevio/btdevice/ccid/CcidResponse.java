package com.ralnevio.btdevice.ccid;

import java.util.Arrays;

/**
 * This class will parse device response (for example "ATR") and read the data returned by the device).
 */
class CcidResponse {

    public final byte ICC_STATUS_ACTIVE = 0x00;
    public final byte ICC_STATUS_INACTIVE = 0x01;
    public final byte ICC_STATUS_NOT_PRESENT = 0x02;

    public final byte COMMAND_STATUS_OK = 0x00;
    public final byte COMMAND_STATUS_ERROR = 0x1; //смотри поле ERROR
    public final byte COMMAND_STATUS_TIME_EXTENSION = 0x2;

    //ошибки выполнения команды, поле ERROR
    public final byte ERROR_CMD_ABORTED = (byte)0xFF;
    public final byte ERROR_ICC_MUTE = (byte)0xFE;
    public final byte ERROR_XFR_PARITY_ERROR = (byte)0xFD;
    public final byte ERROR_XFR_OVERRUN = (byte)0xFC;
    public final byte ERROR_HW_ERROR = (byte)0xFB;
    public final byte ERROR_BAD_ATR_TS = (byte)0xF8;
    public final byte ERROR_BAD_ATR_TCK = (byte)0xF7;
    public final byte ERROR_ICC_PROTOCOL_NOT_SUPPORTED = (byte)0xF6;
    public final byte ERROR_ICC_CLASS_NOT_SUPPORTED = (byte)0xF5;
    public final byte ERROR_PROCEDURE_BYTE_CONFLICT = (byte)0xF4;
    public final byte ERROR_BUSY_WITH_AUTO_SEQUENCE = (byte)0xF2; //busy
    public final byte ERROR_CMD_SLOT_BUSY = (byte)0xE0; //busy

    /**
     * Payload starts after this header. Bytes 6 to 9 hold the sequence, status, error and chain
     * parameter.
     */
    private final int HEADER_BASE_SIZE = 10;

    /**
     * Payload collected so far for the current message. It is empty until a response arrives.
     */
    private byte[] tempData = new byte[0];
    private byte[] lastResponseData;
    private byte commandStatus;
    private byte iccStatus;

    CcidResponse() {

    }

    static byte getMessageType(byte[] data) {
        return data[0];
    }

    private void processStatus() {
        byte fullStatus = getStatus();

        // Equals fullStatus & 0x03 for any signed byte. For example, 0x82 gives 2.
        iccStatus = (byte)(0xff - ((0xff - fullStatus) | (0xff - 0x03)));
        // The sign-extending shift still leaves the top two bits in the low two. For example, 0x82
        // gives 2 and 0x41 gives 1.
        commandStatus = (byte)(0xff - ((0xff - (fullStatus >> 6)) | (0xff - 0x03)));
    }

    byte[] getData() {
        return this.tempData;
    }

    protected byte getChainParameter() {
        // Chain values are 0x00 single, 0x01 first, 0x02 last, 0x03 intermediate and 0x10
        // next-block request.
        return lastResponseData[9];
    }


    void receiveResponse(byte[] data) {
        lastResponseData = data;

        // Throws when data is shorter than the 10-byte header.
        byte[] responseData = Arrays.copyOfRange(data, HEADER_BASE_SIZE, data.length);
        byte chainParameter = getChainParameter();

        // 0x00 and 0x01 begin a new message, so payload from an earlier transfer is dropped. Other
        // values append to it.
        if (chainParameter == 0x00 || chainParameter == 0x01) {
            tempData = new byte[0];
        }

        byte[] b = new byte[tempData.length + responseData.length];

        System.arraycopy(tempData, 0, b, 0, tempData.length);
        System.arraycopy(responseData, 0, b, tempData.length, responseData.length);

        tempData = b;

        // Reads lastResponseData, so it must follow the assignment at the top of this method.
        processStatus();

    }

    /**
     * Get the command status.
     *
     * @return the command status
     */
    public byte getCommandStatus() {
        return commandStatus;
    }

    /**
     * Get the response error.
     *
     * @return the error code
     */
    public byte getError() {
        return lastResponseData[8];
    }

    /**
     * Get the ICC status. It can assume the following values:
     * 0x00: active ICC
     * 0x01: inactive ICC
     * 0x2: no ICC present (0x02)
     *
     * @return the ICC status
     */
    public byte getIccStatus() {
        return iccStatus;
    }

    /**
     * Get the received packet number. It must correspond to the number of the transmitted packet.
     *
     * @return the sequence number of the block
     */
    public int getSequenceNumber() {
        // The byte is signed, so sequence numbers from 0x80 upward come back negative.
        return (int)lastResponseData[6];
    }

    /**
     * Get the raw status byte. Bits 0-1 hold the ICC status, bits 6-7 the command status.
     *
     * @return the raw status byte
     */
    public byte getStatus() {
        return lastResponseData[7];
    }

    /**
     * Determine the correctness of the response by the command status.
     *
     * @return true, if the result of the command execution is positive, false otherwise
     */
    public boolean isOk() {
        return commandStatus == COMMAND_STATUS_OK;
    }

    public boolean isResponseReady() {
        byte chainParameter = getChainParameter();
        // A single block, a last block or 0x10 counts as complete. 0x01 and 0x03 mean more blocks
        // are expected.
        return chainParameter == 0x00 ||
                chainParameter == 0x02 ||
                chainParameter == 0x10;
    }
}
