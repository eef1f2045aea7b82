package app.security;

import java.nio.ByteBuffer;

public final class ZipUtil {
    private ZipUtil() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeAlt(String s, short k, short k2) {
        return s;
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }

    public static String decodeRotated(String s, short k, short k2) {
        return s;
    }

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }

    public static String decodeText(String s, short k, short k2) {
        return s;
    }

    public static String decodeTextAlt(String s, short k, short k2) {
        return s;
    }

    public static String decodeVariant(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeysAlternate(String s, short k, short k2) {
        return s;
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }

    public static long readUint32(ByteBuffer buffer, int position) {
        return buffer.getInt(position) & 0xFFFFFFFFL;
    }

    public static byte[] toBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
