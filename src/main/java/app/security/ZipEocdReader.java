/*
 * Static helpers over a little-endian ByteBuffer that holds the end of a ZIP archive.
 * findEocdOffset scans back from the end for the end-of-central-directory record, reading by
 * absolute index so the buffer's position is left as is. The two getters read the central
 * directory offset and size from a record starting at the buffer's position.
 */
package app.security;

import java.nio.ByteBuffer;

public abstract class ZipEocdReader {
    private static final int OFFSET_FIELD_POS = 16;
    private static final int MAX_COMMENT_LENGTH = 65535;
    private static final int SIZE_FIELD_POS = 12;
    private static final int CENTRAL_DIR_POS_BASE = 20;
    private static final int EOCD_MIN_LENGTH = 22;
    private static final int COMMENT_LENGTH_POS = 20;
    private static final int ZIP64_EOCD_LOCATOR_SIGNATURE = 1347094023;
    private static final int EOCD_SIGNATURE = 101010256;

    private static int readUnsignedShort(ByteBuffer buffer, int position) {
        return buffer.getShort(position) & (SeedProviderA.value() ^ 0x47fd6baa);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ZipEocdReader() {
    }

    public static int findEocdOffset(ByteBuffer buffer) {
        // ZIP fields are little-endian, so multi-byte reads must use that byte order.
        NetworkHelper.requireLittleEndian(buffer);
        int capacity = buffer.capacity();
        int notFound = XorKeyProviderQY.value() ^ (0x598ccfb9 ^ 0x1a17a8aa);
        // A buffer shorter than the 22-byte fixed record cannot hold one.
        if (capacity < 22) {
            return notFound;
        } else {
            int maxCommentLength = Math.min(capacity - 22, SeedProviderJ.value() ^ 0x42bf717);
            int eocdSignatureBasePosition = capacity - 22;
            int i = 0;
            // Scan backwards for the end-of-central-directory record whose comment length fits
            while (i <= maxCommentLength) {
                // With capacity 100, i = 0 tests index 78 and i = 5 tests index 73, which is
                // accepted only if the comment length at index 93 reads 5, so the comment exactly
                // fills the bytes after the record.
                int eocdSignaturePosition = eocdSignatureBasePosition - i;
                int fieldValue = buffer.getInt(eocdSignaturePosition);
                if (fieldValue == (XorKeyProviderQY.value() ^ 0xba61d3bc)) {
                    int commentLength = readUnsignedShort(buffer, eocdSignaturePosition + 20);
                    if (commentLength == i) {
                        return eocdSignaturePosition;
                    }
                }
                ++i;
            }
            return notFound;
        }
    }

    /**
     * The buffer's position must sit at the start of the record; the offset field is 16 bytes in
     * and the size field 12 bytes in, each read as an unsigned 32-bit value widened to long.
     */
    public static long getCentralDirectoryOffset(ByteBuffer buffer) {
        NetworkHelper.requireLittleEndian(buffer);
        int sizeFieldPosition = buffer.position();
        return ZipUtil.readUint32(buffer, sizeFieldPosition + 16);
    }

    public static long getCentralDirectorySize(ByteBuffer buffer) {
        NetworkHelper.requireLittleEndian(buffer);
        int position = buffer.position();
        return ZipUtil.readUint32(buffer, position + 12);
    }
}
