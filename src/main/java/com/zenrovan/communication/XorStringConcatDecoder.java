/*
 * Returns an interned string made by XOR-ing each character of a copy of text with a key built
 * from n and a mask. First, two helper strings are built, one by SigningUtils and one by shifting
 * code points. Each is parsed as an integer, and those values pick the branches that set the start
 * index, end index, shift and source array. The loop then runs from the start index to the end
 * index, and n grows by 11 per character, so each position gets a different key.
 */
package com.zenrovan.communication;

import security.CharDecoder;
import security.CodePointIterator;
import app.security.SeedProviderE;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SigningUtils;

public class XorStringConcatDecoder {
    public static String concat(int n, String text) {
        int key = SeedProviderE.value() ^ 0x6e44178c;
        String decodeStringAlt = SigningUtils.decodeStringAlt("", (short) (SeedProviderE.value() ^ (0x22f4745f ^ 0x22f46006)), (short) (SeedProviderE.value() ^ key));
        // The helper string must parse as a decimal integer, or Integer.parseInt throws
        // NumberFormatException; its value only chooses a branch below.
        int flag = Integer.parseInt(decodeStringAlt);
        int firstSeed = SeedProviderE.value() ^ 0x6e444a76;
        short firstKey = (short) (SeedProviderX.value() ^ firstSeed);
        short secondKey = (short) (SeedProviderX.value() ^ (0x7aa37e3f ^ 0x69291b65 ^ 0x138a6143));
        int[] codePoints = new int["%".length()];
        CodePointIterator iterator = new CodePointIterator("%");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Each code point moves forward by firstKey + secondKey plus its position, so the one
            // at position 2 moves two more than the one at position 0.
            codePoints[count] = decoder.encode(firstKey + count + decoder.decode(codePoint) + secondKey);
            count++;
        }
        String decodeStringLength = new String(codePoints, 0, count);
        int table2;
        int step;
        String current;
        int decodeStringStartIndex;
        if (flag != 0) {
            table2 = SeedProviderV.value() ^ 0x8bae9bc9;
            step = 0x690b839e ^ 0x690b8393;
            current = decodeStringAlt;
            decodeStringStartIndex = 0;
        } else {
            table2 = 0x4f03bb1c ^ 0x4f03bb18;
            step = 0x1be4636d ^ 0x464cbfdd ^ 0x5da8dcb8;
            current = decodeStringLength;
            decodeStringStartIndex = 1;
        }
        int offset;
        int shiftAmount;
        if (step != 0) {
            current = decodeStringAlt;
            offset = 0;
            shiftAmount = decodeStringStartIndex + table2;
            decodeStringStartIndex = 0;
        } else {
            offset = step + 14;
            shiftAmount = table2;
        }
        int parsed = Integer.parseInt(current);
        char[] chars = null;
        int counter;
        char[] source;
        if (parsed != 0) {
            counter = offset + 9;
            decodeStringStartIndex = 1;
            decodeStringLength = current;
            source = null;
        } else {
            // n is lowered once, only on the path that copies text, so the first key uses n - 1.
            n--;
            // toCharArray gives a fresh copy, so the loop rewrites that copy and text itself stays
            // unchanged.
            source = text.toCharArray();
            counter = offset + 9;
        }
        int decodeStringEndIndex;
        if (counter != 0) {
            decodeStringEndIndex = source.length;
        } else {
            decodeStringAlt = decodeStringLength;
            decodeStringEndIndex = 1;
        }
        if (Integer.parseInt(decodeStringAlt) != 0) {
            decodeStringStartIndex = 1;
        } else {
            table2 <<= shiftAmount;
            chars = source;
        }
        // Binary minus binds tighter than ^, so this is (table2 - 1) ^ 0x20.
        int mask = table2 - 1 ^ 0x20;
        // XOR each char with a key that changes by position
        for (; decodeStringStartIndex != decodeStringEndIndex; decodeStringStartIndex++) {
            // Since -1 - x equals ~x, the key is ~(~n | ~mask), which is n & mask; with n = 13 and
            // mask = 6 the character is XOR-ed with 4.
            int decoded = chars[decodeStringStartIndex] ^ -1 - (-1 - n | -1 - mask);
            n += 11;
            chars[decodeStringStartIndex] = (char) decoded;
        }
        // Only the first decodeStringEndIndex characters are kept, and intern returns the pooled
        // instance, so equal results share one object.
        return String.valueOf(chars, 0, decodeStringEndIndex).intern();
    }
}
