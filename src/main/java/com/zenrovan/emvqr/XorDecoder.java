package com.zenrovan.emvqr;

import app.security.AppUtils;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderZ;
import app.security.ZipUtil;

public class XorDecoder {
    public static String decode(int a, String input) {
        int flag = SeedProviderJ.getSeed() ^ (0x6e6f0e09 ^ 0x6a444f46);
        String flagStr = ZipUtil.decodeText("S", (short) (SeedProviderJ.getSeed() ^ (0x2b891bcb ^ 0x2b891ef9)),
                (short) (SeedProviderJ.getSeed() ^ flag));
        int flagValue = Integer.parseInt(flagStr);
        int mode = SeedProviderN.getSeed() ^ 0xce76f78f;
        String baseStr = AppUtils.decodeStringKeyed("\u0005\t",
                (short) (SeedProviderE.getSeed() ^ mode),
                (short) (SeedProviderE.getSeed() ^ (0x4355a68f ^ 0x599c4bf6 ^ 0x1ac9f45c)));

        int start = 1;
        int m;
        int b;
        String s;
        int pad;
        if (flagValue != 0) {
            m = 0x4a7f9842 ^ 0x4a7f9840;
            b = 0x276dbb22 ^ 0x276dbb29;
            s = flagStr;
            pad = 0;
        } else {
            m = SeedProviderZ.getSeed() ^ (0x7dfda412 ^ 0x2212cb25);
            b = 0x532472e3 ^ 0x1867fd1b ^ 0x4b438ff1;
            s = baseStr;
            pad = 1;
        }

        int step;
        int shift;
        if (b != 0) {
            s = flagStr;
            step = 0;
            shift = pad + m;
            pad = 0;
        } else {
            step = b + 15;
            shift = m;
        }

        int value = Integer.parseInt(s);
        char[] arr = null;
        int phase;
        char[] chars;
        if (value != 0) {
            phase = step + 15;
            pad = 1;
            baseStr = s;
            chars = null;
        } else {
            a += 13;
            chars = input.toCharArray();
            phase = step + 5;
        }

        int len;
        if (phase != 0) {
            len = chars.length;
        } else {
            flagStr = baseStr;
            len = 1;
        }

        if (Integer.parseInt(flagStr) == 0) {
            m <<= shift;
            arr = chars;
            start = pad;
        }

        // decode loop
        int mask = m - 1 ^ 0x20;
        for (; start != len; start++) {
            int out = arr[start] ^ a & mask;
            a -= 7;
            arr[start] = (char) out;
        }

        return String.valueOf(arr, 0, len).intern();
    }

    public static String indexOf(int k, String s) {
        return s;
    }
}
