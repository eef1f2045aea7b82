package com.ralnevio.btdevice.util;

import android.util.SparseArray;

import com.ralnevio.btdevice.AdRecord;

import java.util.Arrays;

public class AdRecordUtils {
    // Splits a scan record into its length-type-data structures, keyed by type.
    public static SparseArray<AdRecord> parseScanRecordAsSparseArray(byte[] scanRecord) {
        SparseArray<AdRecord> records = new SparseArray<>();
        int index = 0;
        while (scanRecord != null && index < scanRecord.length) {
            int length = scanRecord[index++] & 0xff;
            if (length == 0 || index + length > scanRecord.length)
                break;
            int type = scanRecord[index] & 0xff;
            records.put(type, new AdRecord(type, Arrays.copyOfRange(scanRecord, index + 1, index + length)));
            index += length;
        }
        return records;
    }
}
