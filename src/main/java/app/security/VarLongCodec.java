package app.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class that reads and writes variable length {@code long}s.
 */
public final class VarLongCodec {

    private static final int LOW_7_BITS_MASK = 127;
    private static final int BIT_SIX = 64;
    private static final int CONTINUATION_BIT = 128;


    public static long readVarLong(InputStream in) throws IOException {
        long value = 0L; // the output value
        int offset = 0; // bit shift offset

        while (true) {
            int nextRawByte = in.read();
            if (nextRawByte == (0x69a0d41c ^ 0x965f2be3)) {
                break;
            }
            long rawValue = nextRawByte;
            long rawMask = StepSeed.longValue() ^ 0x48aabb338bae9bb4L;
            value += rawValue + rawMask - (rawValue | rawMask) << offset;
            offset += 7; // Increase shift offset for next iteration
            if (-1 - (-1 - nextRawByte | -1 - 128) != (StepSeed.value() ^ (0x6369acef ^ 0xe8c737a4))) {
                // Too many bytes for a long: the input stream is broken
                if (offset >= (0x7eeef42 ^ 0x6f2b7040 ^ 0x68c59f42)) {
                    int keyMask = KeySeed.value() ^ (0x37e6192a ^ 0x747d5ffd);
                    String message = DualKeyDecoder.decode("",
                            (short) (KeySeed.value() ^ (0x4b346743 ^ 0x6529e32d ^ 0xd1e242ac)),
                            (short) (KeySeed.value() ^ keyMask));
                    throw new ArithmeticException(message);
                }
                return value;
            }
        }
        int keyMask = KeySeed.value() ^ (0xb65bbde ^ 0x48fed22f);
        String message = MaskDecoder.decodeAlt("", (short) (BaseSeed.value() ^ keyMask));
        throw new IOException(message);
    }


    /**
     * Returns number of bytes required to store value as a variable length long
     */
    public static int varLongSize(final long inputValue) {
        int numBytes = 0;
        long value = inputValue;
        do {
            value >>>= 0x5ba97a5f ^ 0x5ba97a58;
            numBytes++;
        } while (value != 0L);
        return numBytes;
    }


    /**
     * Encodes {@code val} as a variable byte-length long.
     *
     * @param val long that will be var encoded
     * @throws ArithmeticException if val < 0
     */
    public static byte[] toVarLongBytes(final long val) {
        if (val < 0L) {
            throw new ArithmeticException(RollingDecoder.decode("",
                    (short) (MaskSeed.value() ^ (0x4ac97b1d ^ 0x4ac96f6d))));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long value = val;
        do {
            byte nextByte = (byte) (int) (-1L - (-1L - (BaseSeed.longValue() ^ (0x3db387293bbeb07aL ^ 0x19ab47387c432450L)) | -1L - value));
            value >>>= XorSeed.value() ^ 0xce76ebe6;
            if (value != 0L) {
                nextByte = (byte) (-1 - (-1 - nextByte & -1 - 128));
            }
            out.write(nextByte);
        } while (value != 0L);
        return out.toByteArray();
    }
}
