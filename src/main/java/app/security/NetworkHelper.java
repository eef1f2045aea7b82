package app.security;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeOffsetString(String s, short k, short k2) {
        return s;
    }

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }

    public static void requireLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
