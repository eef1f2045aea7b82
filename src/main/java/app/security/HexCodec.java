/*
 * Converts between hex text and bytes. decodeHex takes characters in pairs. For each character it
 * calls, by reflection, a static char-to-int method whose class and method names are decoded at
 * run time, then combines the two results as high and low nibble. encodeHex maps each byte's two
 * nibbles through HEX_DIGITS, which is built once when the class loads.
 */
package app.security;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class HexCodec {

    /**
     * encodeHex indexes this with values 0 to 15, so it needs at least sixteen bytes.
     */
    private static final byte[] HEX_DIGITS =
            CryptoUtils.decryptStringXor(
                    "", (short) (SeedProviderZ.seed() ^ (0x5218f399 ^ 0x5218bd42)))
                    .getBytes(StandardCharsets.UTF_8);

    // Invoked reflectively from decodeHex.
    private static int hexDigitValue(char c) {
        // The range bounds come from seeds, but the result is always counted from the character
        // itself: here c - 48 is the offset from '0'.
        if ((SeedProviderJ.seed() ^ (0x7c387e5d ^ 0x78137685)) <= c && c <= (0x88c8bbd ^ 0xb0840b9 ^ 0x384cb3d)) {
            return c - 48;
        }
        if ((SeedProviderX.seed() ^ (0x38459200 ^ 0xbcfacb1)) <= c && c <= (0x4c09f8ec ^ 0x1769df0a ^ 0x5b6027a0)) {
            return c - 65 + 10;
        }
        // For example, 'b' (98) in this range gives 98 - 97 + 10 = 11.
        if ((SeedProviderJ.seed() ^ (0xb087214 ^ 0xf237a9d)) <= c && c <= (SeedProviderZ.seed() ^ (0xae62c2f ^ 0x5509437a))) {
            return c - 97 + 10;
        }
        // A character in none of the three ranges gets this seed-derived value, and decodeHex uses
        // it as is.
        return SeedProviderZ.seed() ^ (0x7aa9a6a4 ^ 0xdab93668);
    }

    public static byte[] decodeHex(String str) throws Throwable {
        int len = str.length();
        // The size rounds down, and an odd length makes charAt(i + 1) throw on the last pair:
        // length 5 reads index 5.
        byte[] decoded_bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            char c1 = str.charAt(i);
            // The class and method are looked up again for each character of each pair.
            Class<?> k = Class.forName(CryptoUtils.decryptStringAdd("",
                    (short) (SeedProviderV.seed() ^ (0xe5bcce0 ^ 0x5371069c ^ 0xa2d57360))));
            Class[] types = {char.class};
            Object[] args = {c1};
            short key11 = (short) (SeedProviderX.seed() ^ (0x70072b7c ^ 0x5c16b6 ^ 0x705b66ed));
            int[] cBuf0 = new int["".length()];
            CodePointIterator cIt0 = new CodePointIterator("");
            int cBufPos0 = 0;
            while (cIt0.hasNext()) {
                int cp0 = cIt0.nextCodePoint();
                CharDecoder cDec0 = CharDecoder.forCodePoint(cp0);
                cBuf0[cBufPos0] = cDec0.toChar(cDec0.shiftOf(cp0) - (key11 ^ cBufPos0));
                ++cBufPos0;
            }
            Method m2 = k.getDeclaredMethod(new String(cBuf0, 0, cBufPos0), types);
            Object result;
            try {
                m2.setAccessible(true);
                result = m2.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the called method's own exception leave decodeHex, which
                // declares Throwable.
                throw e.getCause();
            }
            int n1 = (Integer) result;

            char c2 = str.charAt(i + 1);
            Class<?> q2 = Class.forName(CertificateLoader.decodeShifted("",
                    (short) (SeedProviderZ.seed() ^ (0x1aeb533b ^ 0x1aeb5227))));
            Class[] types1 = {char.class};
            Object[] args1 = {c2};
            Method r1 = q2.getDeclaredMethod(TextDecoder.decodeAlt("",
                    (short) (SeedProviderA.seed() ^ (0x3a574bd8 ^ 0xc5a8b2de)),
                    (short) (SeedProviderA.seed() ^ (0x353bd5d7 ^ 0xcac44e55))), types1);
            Object result1;
            try {
                r1.setAccessible(true);
                result1 = r1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int n3 = (Integer) result1;
            // Values 15 and 15 give 255, which the byte cast stores as -1; larger results lose
            // their high bits in the cast.
            decoded_bytes[i / 2] = (byte) ((n1 * 16) + n3);
        }
        return decoded_bytes;
    }

    /**
     * encodeHex converts byte data to hex.
     */
    public static byte[] encodeHex(byte[] data) {
        int len = data.length;
        byte[] encoded = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            // Masking turns a signed byte into 0 to 255, so -1 becomes 255 and the shift gives
            // index 15, not a negative one.
            int value = ((data[i] & 255) & 255);
            encoded[2 * i] = HEX_DIGITS[value >>> 4];
            encoded[2 * i + 1] = HEX_DIGITS[value & 15];
        }
        return encoded;
    }
}
