/*
 * Turns an encoded string into text by XORing each character with a running key. decrypt takes
 * control values from seed providers and from a decoded string parsed as an integer, and uses them
 * to pick the char array, start index, length and mask. It then rewrites the chars in place and
 * returns an interned string, while substring hands its string back as is.
 */
package com.zenrovan.emvqr;

import app.security.CertificateLoader;
import app.security.DataUtils;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderV;
import app.security.SeedProviderZ;

public class TextDecryptor {
    public static String decrypt(String input, int a) {
        // key derived from seed providers
        int k1 = SeedProviderZ.getSeed();
        int k2 = k1 ^ (0x75c33f8a ^ 0x2a2c0f55);
        int k3 = SeedProviderJ.getSeed() ^ (0x74a39240 ^ 0x7088c562);
        String k4 = DataUtils.decodeKeyedString("\u0011", (short) (SeedProviderE.getSeed() ^ k2), (short) (SeedProviderE.getSeed() ^ k3));
        // Integer.parseInt throws NumberFormatException unless the decoded text is an integer, so
        // the seeds must yield digits.
        int k5 = Integer.parseInt(k4);
        int base = 4;
        int ph;
        String src;
        int sh;
        if (k5 != 0) {
            ph = 0x66771bee ^ 0x557d6399 ^ 0x330a7878;
            src = k4;
            sh = 4;
        } else {
            sh = 5;
            ph = 9;
            src = CertificateLoader.decodeString("g", (short) (SeedProviderV.getSeed() ^ (0x546d1eb2 ^ 0x6e5b50fe ^ 0xc5c9c286)));
        }

        char[] arr = null;
        int ix = 1;
        char[] chars;
        int step;
        int start;
        if (ph != 0) {
            a -= 2;
            chars = input.toCharArray();
            step = 0;
            start = 0;
        } else {
            step = ph + 6;
            k4 = src;
            chars = null;
            start = 1;
        }

        int ln;
        if (Integer.parseInt(k4) != 0) {
            step += 8;
            ln = 1;
        } else {
            ln = chars.length;
            step += 4;
        }

        if (step != 0) {
            base = 4 << sh;
            arr = chars;
            ix = start;
        }

        // XOR each char with a running key
        int mask = base - 1 ^ 0x20;
        for (; ix != ln; ix++) {
            // Because x + y - (x | y) equals x & y, and + and - bind tighter than ^, each char is
            // XORed with a & mask.
            int val = arr[ix] ^ a + mask - (a | mask);
            // The key falls by 3 per char, so a start of 10 gives keys 10, 7 and 4.
            a -= 3;
            arr[ix] = (char) val;
        }
        // Interning makes equal results share one String instance.
        return String.valueOf(arr, 0, ln).intern();
    }

    public static String substring(String s, int k) {
        // Returns s unchanged and ignores k.
        return s;
    }
}
