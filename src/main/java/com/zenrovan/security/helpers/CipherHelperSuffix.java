/*
 * Rebuilds a string from the characters of in by XOR-ing each with bits from a seed that grows by
 * 13 per character, then returns the interned result. An integer parsed from a decoded string x
 * selects the mask, start index and branch. Catching the shown exception type ends in a null
 * return.
 */
package com.zenrovan.security.helpers;

import app.security.CharDecoder;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.SeedProviderJ;
import app.security.CodePointIterator;

public class CipherHelperSuffix {

    public static String concat(int seed, String in) {
        String x = ByteSocketUtils.decode(":", (short) (SeedProviderE.seed() ^ (0x14d45cdd ^ 0x1472d998 ^ 0xa68ed8)),
                (short) (SeedProviderE.seed() ^ (0x8778c4e ^ 0x8778cc3)));
        int y;
        try {
            y = Integer.parseInt(x);
        } catch (CipherHelperImp$ParseException e) {
            return null;
        }
        short key = (short) (SeedProviderJ.seed() ^ (0x7763d516 ^ 0x7271d918 ^ 0x512097d));
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codes[count] = decoder.charOf(key + count + decoder.codeOf(codePoint));
            count++;
        }
        String decoded = new String(codes, 0, count);
        int index = 1;
        int mask;
        int step;
        String flag;
        int start;
        if (y != 0) {
            mask = 0x5bccd096 ^ 0x745bbb68 ^ 0x2f976bfc;
            step = 0xa51cf83 ^ 0xa51cf89;
            flag = x;
            start = 0;
        } else {
            mask = 0x6c0335f2 ^ 0x6c0335f6;
            step = 0xa702ea0 ^ 0xa702ea7;
            flag = decoded;
            start = 1;
        }
        int shift;
        // step is non-zero after either branch above, so this path always runs. It sets shift to
        // start plus mask and resets step and start to 0.
        if (step != 0) {
            shift = start + mask;
            flag = x;
            step = 0;
            start = 0;
        } else {
            step += 6;
            shift = mask;
        }
        try {
            int counter;
            char[] arr;
            if (Integer.parseInt(flag) != 0) {
                counter = step + 9;
                arr = null;
                start = 1;
                decoded = flag;
            } else {
                seed++;
                arr = in.toCharArray();
                counter = step + 11;
            }
            int length;
            if (counter != 0) {
                length = arr.length;
            } else {
                x = decoded;
                length = 1;
            }
            if (Integer.parseInt(x) != 0) {
                arr = null;
            } else {
                // When y is zero, mask is 4 and start was 1, so shift is 5 and mask becomes 128.
                // bits is then 127 ^ 0x20, which is 95.
                mask <<= shift;
                index = start;
            }
            int bits = mask - 1 ^ 0x20;
            // XOR each character with a key derived from the running seed
            for (; index != length; index++) {
                // Because -1 - a equals ~a, the mask reduces to seed & bits; with bits 95 and seed
                // 200 that is 72.
                int c = arr[index] ^ -1 - (-1 - seed | -1 - bits);
                seed += 13;
                arr[index] = (char) c;
            }
            // Interning makes equal results share one String instance.
            return String.valueOf(arr, 0, length).intern();
        } catch (CipherHelperImp$ParseException e) {
            // falls through to null
        }
        return null;
    }

}
