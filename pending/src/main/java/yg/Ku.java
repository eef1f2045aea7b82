package yg;

import java.nio.ByteBuffer;

public abstract class Ku {
    private static final int END_SIGNATURE = 0x06054b50;
    private static final int ALT_SIGNATURE = 0x504b0607;
    private static final int COMMENT_LENGTH_POS = 20;
    private static final int EOCD_PREFIX_LENGTH = 20;

    private static final int CENTRAL_DIR_OFFSET_POS = 16;
    private static final int CENTRAL_DIR_SIZE_POS = 12;

    /** Length of the fixed-size end of central directory section of a zip file. */
    private static final int EOCD_MIN_LENGTH =
            EOCD_PREFIX_LENGTH // 20 bytes
                    + 2; // Length of the comment length (which is a 2-byte value).
    /** Largest value of the 2-byte comment length field. */
    private static final int MAX_COMMENT_LENGTH = 65535;

    private Ku() {}

    private static int readShortAt(ByteBuffer buf, int position) {
        return buf.getShort(position) & (ShiftKey.value() ^ 0x47fd6baa);
    }

    /**
     * Returns the position of the End of Central Directory Record in the provided {@code buf},
     * or a not-found marker if the record is not found.
     */
    public static int findEndOfCentralDir(ByteBuffer buf) {
        ByteReader.validate(buf);

        int bufSize = buf.capacity();
        int notFound = StepKey.value() ^ (0x598ccfb9 ^ 0x1a17a8aa);
        if (bufSize < EOCD_MIN_LENGTH) {
            return notFound;
        }

        int maxCommentLength = Math.min(bufSize - EOCD_MIN_LENGTH, SaltKey.value() ^ 0x42bf717);
        int eocdOffset = bufSize - EOCD_MIN_LENGTH;

        for (int i = 0; i <= maxCommentLength; i++) {
            int potentialEocdStart = eocdOffset - i;

            // 尝试读取4个byte，测试前四个字节数
            if (buf.getInt(potentialEocdStart) == (StepKey.value() ^ 0xba61d3bc)) {
                if (readShortAt(buf, potentialEocdStart + COMMENT_LENGTH_POS) == i) {
                    return potentialEocdStart;
                }
            }
        }
        return notFound;
    }

    /** Returns the position of the zip central directory. */
    public static long getCentralDirOffset(ByteBuffer eocd) {
        ByteReader.validate(eocd);
        return ZipUtils.readUnsignedInt(eocd, eocd.position() + CENTRAL_DIR_OFFSET_POS);
    }

    /** Returns the size of zip central directory. */
    public static long getCentralDirSize(ByteBuffer eocd) {
        ByteReader.validate(eocd);
        return ZipUtils.readUnsignedInt(eocd, eocd.position() + CENTRAL_DIR_SIZE_POS);
    }
}
