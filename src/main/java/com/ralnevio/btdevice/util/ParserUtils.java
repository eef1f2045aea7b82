package com.ralnevio.btdevice.util;

import android.bluetooth.BluetoothGattCharacteristic;

public class ParserUtils {
    // Bytes as hex pairs joined by dashes, e.g. "0A-FF".
    public static String parse(byte[] data) {
        if (data == null)
            return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.length; i++)
            out.append(i == 0 ? "" : "-").append(String.format("%02X", data[i]));
        return out.toString();
    }

    public static String parse(BluetoothGattCharacteristic characteristic) {
        return parse(characteristic.getValue());
    }

    public static String byteArrayToHex(byte[] data) {
        return parse(data).replace("-", "");
    }
}
