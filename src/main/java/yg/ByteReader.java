package yg;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteReader {
    private ByteReader() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static void validate(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
