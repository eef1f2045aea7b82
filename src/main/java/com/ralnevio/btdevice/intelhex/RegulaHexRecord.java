package com.ralnevio.btdevice.intelhex;

import java.util.Arrays;

// The data of one Intel HEX data record with its address and the upper (extended linear) address in force.
public class RegulaHexRecord {
    public int address;
    public int upperAddress;
    private final byte[] data;

    RegulaHexRecord(int upperAddress, int address, byte[] data) {
        this.upperAddress = upperAddress;
        this.address = address;
        this.data = data;
    }

    public byte[] getArray() {
        return data;
    }

    public byte[] getArray(int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
