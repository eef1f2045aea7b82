/*
 * Encodes non-negative longs as variable-length byte sequences, lowest bit groups first, with
 * CONTINUATION_BIT marking every byte that is followed by another, and reads them back from a
 * stream. Masks, group width and limits are computed at run time from XORed constants and seed
 * providers.
 */
package app.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class VarLong {

    private static final int PAYLOAD_MASK = 0x7F;
    private static final int SIGN_BIT     = 0x40;
    private static final int CONTINUATION_BIT = 0x80;

    public static long readVarLong(InputStream stream) throws IOException {
        long result = 0;
        int shift = 0;

        while (true) {
            int b = stream.read();
            // Breaking leaves the loop without a result and reaches the IOException after it.
            if (b == (0x69a0d41c ^ 0x965f2be3)) {
                break;
            }

            // Each byte lands seven bits above the previous one, so earlier bytes fill the lower
            // bits.
            result += ((long) b & (SeedProviderV.seedLong() ^ 0x48aabb338bae9bb4L)) << shift;
            shift += 7;

            if ((b & CONTINUATION_BIT) != (SeedProviderV.seedHigh() ^ (0x6369acef ^ 0xe8c737a4))) {
                // The limit is checked only on the final byte; values spread over too many bytes
                // raise ArithmeticException.
                if (shift >= (0x7eeef42 ^ 0x6f2b7040 ^ 0x68c59f42)) {
                    int messageKey = XorKeyProviderQY.mask() ^ (0x37e6192a ^ 0x8b82ca2c);
                    throw new ArithmeticException(ZipUtil.decodeText("", (short) (SeedProviderJ.seedValue() ^ (0x4b346743 ^ 0x6529e32d ^ 0x2e1ddc45)), (short) (SeedProviderJ.seedValue() ^ messageKey)));
                }
                return result;
            }
        }

        // the stream ended before the last byte of the value
        int firstKey = XorKeyProviderQY.mask() ^ (0xb65bbde ^ 0x48fee85e);
        int secondKey = SeedProviderA.seedValue() ^ (0x3725becd ^ 0x8f27c334);
        throw new IOException(AppUtils.decodeStringKeyed("", (short) (SeedProviderV.seedHigh() ^ firstKey), (short) (SeedProviderV.seedHigh() ^ secondKey)));
    }

    public static int varLongLength(long value) {
        int length = 0;
        // The do-while counts at least one byte, so zero has length 1, and the unsigned shift lets
        // negative values reach zero too.
        do {
            value >>>= SeedProviderV.seedHigh() ^ (0x693aaa2e ^ 0xe29431e2);
            length++;
        } while (value != 0L);
        return length;
    }

    public static byte[] toVarLongBytes(long value) {
        if (value < 0L) {
            int messageKey = SeedProviderE.seedValue() ^ (0x345e2d6c ^ 0x5a1a67ef);
            throw new ArithmeticException(ZipUtil.decodeKeyed("", (short) (SeedProviderE.seedValue() ^ (0x5ba97a5f ^ 0x5ba97258)), (short) (SeedProviderE.seedValue() ^ messageKey)));
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        do {
            byte b = (byte) (int) (value & (SeedProviderQ.seedLong() ^ 0x244931dce76eb9eL));
            value >>>= 0x4ac97b1d ^ 0x4ac97b1a;
            // A value needing three groups yields two bytes with CONTINUATION_BIT set followed by
            // one without.
            if (value != 0L) {
                b = (byte) (b | CONTINUATION_BIT);
            }
            buffer.write(b);
        } while (value != 0L);

        return buffer.toByteArray();
    }
}
