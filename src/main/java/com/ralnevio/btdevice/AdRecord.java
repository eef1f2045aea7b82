package com.ralnevio.btdevice;

// One advertisement data structure of a scan record: its type and data.
public class AdRecord {
    private final int type;
    private final byte[] data;

    public AdRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
