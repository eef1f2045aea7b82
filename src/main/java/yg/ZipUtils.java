package yg;

import java.nio.ByteBuffer;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static long readUnsignedInt(ByteBuffer buffer, int position) {
        return buffer.getInt(position) & 0xFFFFFFFFL;
    }
}
