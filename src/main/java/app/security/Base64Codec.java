/*
 * Decodes Base64 text into bytes, with every string and key it uses produced at call time from
 * seed providers and decoder helpers. It removes the characters that match a decoded pattern. If
 * the text ends in one or two '=' characters, it replaces that many trailing characters with a
 * decoded substitute. It then turns each group of four characters into three bytes using each
 * character's position in a decoded alphabet, and cuts the result by the length of the substitute.
 * decodeBase64 never reads the scratch or ALPHABET fields.
 */
package app.security;

import java.util.Arrays;

public class Base64Codec {

    /* package */ static char[] scratch;

    private static final String ALPHABET = CryptoUtils.decryptStringXor("",
            (short) (SeedProviderN.seed() ^ (0x560ba788 ^ 0xa9f476a6)));

    /**
     * Translates the specified string of Base64 chars into a byte array.
     *
     * @param source the Base64 string (not null)
     * @return the byte array (not null)
     */
    public static byte[] decodeBase64(String source) {
        String pattern = SigningUtils.decodeStringAlt("",
                (short) (SeedProviderX.seed() ^ (0x2c379d1 ^ 0x6dfd085f ^ 0x6f3e788c)),
                (short) (SeedProviderX.seed() ^ (0x23ee4452 ^ 0x23ee4d41)));
        String a = "";
        source = source.replaceAll(pattern, "");
        // Check special case
        char sChar = source.charAt(source.length() - 1);
        char eqSign = 0x3d;
        // The substitute a stays empty without padding, so the later splice and trim change
        // nothing.
        if (sChar == eqSign) {
            if (source.charAt(source.length() - 2) == eqSign) {
                int seed = SeedProviderZ.seed() ^ (0x4bb396f ^ 0xa4aba0a6);
                a = ByteSocketUtils.decodeString(
                        "", (short) (SeedProviderN.seed() ^ (0x74670d57 ^ 0x8b98c6b0)), (short) (SeedProviderN.seed() ^ seed));
            } else {
                int seed = SeedProviderV.seed() ^ (0x411d4f01 ^ 0xcab3b75c);
                short key33 = (short) (SeedProviderX.seed() ^ seed);
                int[] cBuf0 = new int["".length()];
                CodePointIterator cIt0 = new CodePointIterator("");
                int cBufPos0 = 0;
                while (cIt0.hasNext()) {
                    int cp0 = cIt0.nextCodePoint();
                    CharDecoder cDec0 = CharDecoder.forCodePoint(cp0);
                    int cPos0 = cDec0.shiftOf(cp0);
                    cBuf0[cBufPos0] = cDec0.toChar(key33 + cBufPos0 + cPos0);
                    ++cBufPos0;
                }
                a = new String(cBuf0, 0, cBufPos0);
            }
        }
        // This overwrites the last a.length() characters with a, so the length is kept and each
        // padding position still counts as one input character.
        source = source.substring(0, source.length() - a.length()) + a;
        // The size is rounded down to whole groups, but the loop reads i+1 to i+3, so a length
        // that is not a multiple of four throws.
        byte[] dest = new byte[(source.length() / 4) * 3];
        int d = 0;
        for (int i = 0; i < source.length(); i += 4) {
            char c0 = source.charAt(i);
            // The alphabet is rebuilt for every four-character group, not once per call.
            short key1 = (short) (SeedProviderN.seed() ^ (0x531bdcb5 ^ 0xace46bd0));
            int[] cBuf1 = new int["".length()];
            CodePointIterator cIt1 = new CodePointIterator("");
            int cBufPos1 = 0;
            while (cIt1.hasNext()) {
                int cp1 = cIt1.nextCodePoint();
                CharDecoder cDec1 = CharDecoder.forCodePoint(cp1);
                cBuf1[cBufPos1] = cDec1.toChar(cDec1.shiftOf(cp1) - (key1 ^ cBufPos1));
                ++cBufPos1;
            }
            String alphabet = new String(cBuf1, 0, cBufPos1);
            // Each index holds six bits, and the shifts 18, 12, 6 and 0 pack four of them into a
            // 24-bit value; the three writes below take its high, middle and low eight bits.
            int j = (alphabet.indexOf(c0) << 18) + (alphabet.indexOf(source.charAt(i + 1)) << 12)
                    + (alphabet.indexOf(source.charAt(i + 2)) << 6) + alphabet.indexOf(source.charAt(i + 3));
            dest[d++] = (byte) (j >>> 16);
            dest[d++] = (byte) (j >>> 8);
            dest[d++] = (byte) j;
        }
        // If a has two characters, four input characters give three bytes and one is returned: one
        // byte is dropped for each padding position.
        return Arrays.copyOfRange(dest, 0, dest.length - a.length());
    }
}
