package com.ralnevio.btdevice.ccid;

/**
 * The CCID manager. Helps to read and write data to the device. Responsible for generating commands and splitting bytes into blocks.
 */
public class CcidManager {

    /**
     * A class describing the response type to the command.
     */
    class LevelRespond {
        // 0x00 data fits in a single block
        // 0x01 first block of a chain
        // 0x02 last block of a chain
        // 0x03 intermediate block of a chain
        // 0x10 request for the next response block
    }

    /**
     * Offset of the next chunk in the request data. It advances by the size of the chunk last
     * sent, held in currentBlockLength.
     */
    private int previousBlockLength = 0;
    private int currentBlockLength = 0;
    CcidRequest request;
    CcidResponse response;
    /**
     * Subtracted, together with the 10-byte command header, from maxOut when sizing each chunk.
     */
    final int headerExtraLength = 3;
    
    public CcidManager(byte[] data) {
        request = new CcidRequest(data);
        response = new CcidResponse();
    }

    /**
     * Get the response type (according to CCID specification) by response data.
     * @param data response bytes
     * @return response type (definition can be obtained from CCID specification)
     */
    public static byte getResponseType(byte[] data) {
        // Reads byte 0 of the message and throws on an empty array.
        return CcidResponse.getMessageType(data);
    }

    /**
     * Generate command to device (according to the CCID specification)
     *
     * @param maxOut is the maximum size of the block. Chunks in real data length after the header.
     * @return the generated command.
     */
    public XfrBlockCommand getRequestCommand(int maxOut) {
        // For example, maxOut 64 gives 64 - 10 - 3 = 51 payload bytes per block. A maxOut of 13 or
        // less leaves no room for payload.
        byte[] chunk = request.getChunk(maxOut - 10 - headerExtraLength, previousBlockLength);
        currentBlockLength = chunk.length;

        XfrBlockCommand command = new XfrBlockCommand();

        // getChunk has just set the chain state sent here, so it must run before this line.
        command.wLevelParameter = new byte[] {request.getState(),0x00};

        command.abData = chunk;

        return command;
    }

    /**
     * Generate command to device (according to the CCID specification) to get data blocks.
     *
     * @return generated command.
     */
    public XfrBlockCommand getResponseCommand() {
        XfrBlockCommand command = new XfrBlockCommand();

        // 0x10 asks the device for the next block of a chained response, and no payload is sent.
        command.wLevelParameter = new byte[] {0x10,0x00};

        return command;
    }

    /**
     * Get the received data when the transfer is complete.
     *
     * @return device response
     */
    public byte[] getResponseData() {
        return this.response.getData();
    }

    /**
     * Determine if the data transfer is complete.
     *
     * @return true if there is data to read, false if there is no data to read
     */
    public boolean isContinueReadData() {
        // Reads the last response, so at least one response must have been received first.
        return !response.isResponseReady();
    }

    /**
     * Determine if the data transfer is complete.
     *
     * @return true if there is data to write, false if there is no data to write
     */
    public boolean isContinueWriteData() {
        // Only 0x01 and 0x03 are set by CcidRequest, meaning more request blocks follow.
        byte state = request.getState();
        return state == 0x01 ||
                state == 0x03 ||
                state == 0x10;
    }

    /**
     * Processing of the new response
     * @param response in the byte representation
     */
    public void newResponse(byte[] response) {
        this.response.receiveResponse(response);
        if (isContinueWriteData()) {
            // The offset moves only after the device answers, so the next chunk starts right after
            // the acknowledged bytes. After a single or last block, both counters reset for the
            // next transfer.
            previousBlockLength += currentBlockLength;
        } else {
            previousBlockLength = 0;
            currentBlockLength = 0;
        }
    }
}
