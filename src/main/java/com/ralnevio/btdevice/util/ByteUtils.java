package com.ralnevio.btdevice.util;

public class ByteUtils {
    // Big-endian: the most significant byte first.
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] joinByteArray(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] reverseArray(byte[] array) {
        byte[] result = new byte[array.length];
        for (int i = 0; i < array.length; i++)
            result[i] = array[array.length - 1 - i];
        return result;
    }

    public static byte XOR(byte[] data) {
        byte result = 0;
        for (byte b : data)
            result ^= b;
        return result;
    }
}
