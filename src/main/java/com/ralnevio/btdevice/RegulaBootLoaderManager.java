/*
 * Sends firmware records to a device's boot loader in chunks sized from the MTU, and confirms each
 * chunk by an XOR value the device sends back. The caller hands over the list with setHexList. It
 * then repeats moveToNextRecord, buildAddressPacket and checkXor with the device's reply.
 * generalSentDataSize, the confirmed byte offset into the current record, moves only when the XOR
 * matches. After more than 10 mismatches in a row, no record is offered.
 */
package com.ralnevio.btdevice;

import com.ralnevio.btdevice.intelhex.RegulaHexRecord;
import com.ralnevio.btdevice.util.ByteUtils;

import java.util.List;

class RegulaBootLoaderManager {

    private List<RegulaHexRecord> currentHexList;
    private RegulaHexRecord currentHexRecord;
    private int currentHexListIndex;
    private int generalSentDataSize = 0;
    private int currentLength = 0;
    private byte currentXOR = 0;
    private int differentXORCounter = 0;

    RegulaBootLoaderManager() {
    }

    /**
     * Empties the same list object passed to setHexList, so the caller's list is cleared too.
     */
    void clear() {
        if (currentHexRecord != null) {
            currentHexRecord = null;
        }

        if (currentHexList != null && currentHexList.size() > 0) {
            currentHexList.clear();
        }
    }


    byte getCurrentXor() {
        return currentXOR;
    }

    byte[] buildAddressPacket(int mtu) {
        if (currentHexRecord == null) {
            // With no record selected, only a zero address is returned and no data follows.
            return new byte[]{0, 0, 0, 0};
        }

        byte[] dataChunk = getDataChunk(mtu);

        int curLocalAddress = currentHexRecord.address + generalSentDataSize;
        int ULBA = currentHexRecord.upperAddress;

        // a + b - (a & b) equals a | b, so upper 0x10000 and local 0x20 give 0x10020.
        int address = (ULBA + curLocalAddress - (ULBA & curLocalAddress));

        byte[] addressByteArray = ByteUtils.intToByteArray(address);
        byte[] reversedArray = ByteUtils.reverseArray(addressByteArray);

        return ByteUtils.joinByteArray(reversedArray, dataChunk);
    }

    byte[] getDataChunk(int mtu) {
        // MTU minus 3, rounded down to a multiple of 4
        int packetSize = ((mtu - 3) / 4) * 4;

        // Dynamic packet size feature.
        int packetArrayRest = currentHexRecord.getArray().length - generalSentDataSize;
        // With mtu 23, packetSize is 20 and each chunk carries up to 12 data bytes.
        int packetArraySize = packetSize - 8;

        // A remainder that fits is sent whole: a 30-byte record with 24 bytes confirmed gives a
        // 6-byte chunk.
        if ((packetArrayRest - packetArraySize) <= 0) {          // if the rest fits into one packet
            packetArraySize = currentHexRecord.getArray().length - generalSentDataSize;
        }

        byte[] dataChunk = currentHexRecord.getArray(generalSentDataSize, packetArraySize);
        // Kept for checkXor, which compares the device's reply with this value and, on a match,
        // advances by currentLength.
        currentXOR = ByteUtils.XOR(dataChunk);
        currentLength = dataChunk.length;

        return dataChunk;
    }

    // Move to the next record to send
    boolean moveToNextRecord() {
        if ((currentHexRecord = findNextHexRecord()) == null) return false;

        if (isTooManyErrors()) return false;

        return true;
    }

    boolean isTooManyErrors() {
        return differentXORCounter > 10;
    }

    void setHexList(List<RegulaHexRecord> currentHexList) {
        this.currentHexList = currentHexList;
        resetData();
    }

    private RegulaHexRecord findNextHexRecord() {
        // A nonzero offset keeps the partly sent record until all its bytes are confirmed, then
        // steps past it.
        if (generalSentDataSize != 0) {
            RegulaHexRecord hexRecord = currentHexList.get(currentHexListIndex);
            if (hexRecord.getArray().length == generalSentDataSize) {
                currentHexListIndex++;
            } else {
                return hexRecord;
            }
        }

        for (int i = currentHexListIndex; i < currentHexList.size(); i++) {
            RegulaHexRecord record = currentHexList.get(i);

            // Records whose combined address lies outside 0 to 8388608 are skipped. At offset zero
            // the scan starts at the current index and returns the same record, so a first chunk
            // with a bad XOR is resent.
            int startAddress = (record.upperAddress | record.address);

            if (startAddress >= 0 && startAddress <= 8388608) {
                currentHexListIndex = i;
                generalSentDataSize = 0;
                return record;
            }
        }


        return null;
    }

    boolean checkXor(byte xor) {
        if (currentXOR == xor) {
            differentXORCounter = 0;

            generalSentDataSize += currentLength;
            return true;        // XOR matched: the chunk counts as sent
        }

        // Only a match resets this count, so it counts consecutive failures.
        differentXORCounter++;

        return false;
    }

    private void resetData() {
        currentHexListIndex = 0;
        generalSentDataSize = 0;
        currentXOR = 0;
        currentLength = 0;
    }

    /**
     * Restarts at the first entry, which becomes current even if findNextHexRecord would skip its
     * address.
     */
    void rewind() {
        if (currentHexList != null && currentHexList.size() > 0) {
            resetData();
            currentHexRecord = currentHexList.get(currentHexListIndex);
        }
    }

}
