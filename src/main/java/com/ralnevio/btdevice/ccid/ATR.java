/*
 * Holds the answer-to-reset bytes as given and returns that same array, without copying it.
 */
package com.ralnevio.btdevice.ccid;

public class ATR {
    private final byte[] atrBytes;

    public ATR(byte[] atrBytes) {
        this.atrBytes = atrBytes;
    }

    public byte[] getAtrBytes() {
        return atrBytes;
    }
}
