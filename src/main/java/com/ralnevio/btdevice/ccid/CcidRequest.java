/*
 * Splits the request bytes into blocks no longer than a given size. It records a state byte that
 * tells whether the last block was the whole data (0x00) or the first (0x01), a middle (0x03) or
 * the last (0x02) block of a chain.
 */
package com.ralnevio.btdevice.ccid;

class CcidRequest {

    private byte[] currentData;
    private byte currentState = 0x00;

    CcidRequest(byte[] data) {
        currentData = data;
    }

    byte[] getChunk(int maxOutputData, int startFrom) {
        byte[] answer;

        int chunkSize;

        // The test is strictly greater, so data exactly maxOutputData long is sent as a chain
        // starting with state 0x01.
        if (maxOutputData > currentData.length) {
            // the whole data fits into a single block
            currentState = 0x00;
            return currentData;
        } else if (startFrom == 0) {
            chunkSize = maxOutputData;
            currentState = 0x01;
        } else if (currentData.length - startFrom - maxOutputData > 0) {
            chunkSize = maxOutputData;
            currentState = 0x03;
        } else {
            chunkSize = currentData.length - startFrom;
            currentState = 0x02;
        }

        answer = new byte[chunkSize];

        System.arraycopy(currentData, startFrom, answer, 0, chunkSize);
        return answer;
    }

    byte getState() {
        return currentState;
    }

}
