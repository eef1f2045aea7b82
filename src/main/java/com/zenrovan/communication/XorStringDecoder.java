/*
 * Returns an interned string made by XOR-ing each character of a copy of text with a key taken
 * from offset and a mask. A helper string, from ByteUtils.decodeShifted or from shifting code
 * points, is parsed as an integer to choose the branch that sets shift, step, start index and
 * length. The loop walks from the start index to length and lowers offset by 15 after each
 * character.
 */
package com.zenrovan.communication;

import app.security.ByteUtils;
import security.CharDecoder;
import security.CodePointIterator;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import security.XorKeyProvider;

public class XorStringDecoder {
    public static String startsWith(String text, int offset) {
        int seed = SeedProviderV.value() ^ 0x8bae99b0;
        String obfuscatedText = ByteUtils.decodeShifted("5", (short) (SeedProviderX.value() ^ seed));
        int flag = Integer.parseInt(obfuscatedText);
        int table = 0x29ae66f5 ^ 0x74eeb0eb ^ 0x5d40d610;
        int index = 1;
        int shift;
        int step;
        String s;
        int base;
        if (flag != 0) {
            shift = 0x761248b7 ^ 0x761248b5;
            step = XorKeyProvider.value() ^ (0xf960820 ^ 0xb3f290c0);
            s = obfuscatedText;
            base = 0;
        } else {
            shift = SeedProviderV.value() ^ 0x8bae9bcf;
            int keySeed = SeedProviderZ.value() ^ 0xa010bdcc;
            short key = (short) (XorKeyProvider.value() ^ keySeed);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Each code point gains key XOR its position, so position 0 gains key itself.
                codePoints[count] = decoder.encode((key ^ count) + decoder.decode(codePoint));
                count++;
            }
            s = new String(codePoints, 0, count);
            base = 1;
            step = table;
        }
        char[] chars = null;
        int shiftAmount;
        char[] source;
        int counter;
        int startIndex;
        if (step != 0) {
            shiftAmount = base + shift;
            // offset drops by 12 once, only when text's characters are taken, before the loop uses
            // it.
            offset -= 12;
            source = text.toCharArray();
            counter = 0;
            startIndex = 0;
        } else {
            counter = step + 8;
            shiftAmount = shift;
            obfuscatedText = s;
            source = null;
            startIndex = 1;
        }
        int check;
        int length;
        if (Integer.parseInt(obfuscatedText) != 0) {
            check = counter + table;
            length = 1;
        } else {
            length = source.length;
            check = counter + table;
        }
        if (check != 0) {
            shift <<= shiftAmount;
            chars = source;
            index = startIndex;
        }
        // Minus binds tighter than ^, so this is (shift - 1) ^ 0x20, with shift already moved left
        // by shiftAmount when check was nonzero.
        int mask = shift - 1 ^ 0x20;
        // XOR each char with a key that changes by position
        for (; index != length; index++) {
            // offset + mask - (offset | mask) equals offset & mask, because a + b = (a | b) + (a &
            // b); offset 12 and mask 10 give key 8.
            int decoded = chars[index] ^ offset + mask - (offset | mask);
            // Lowering offset by 15 each step gives every position its own key.
            offset -= 15;
            chars[index] = (char) decoded;
        }
        // Only the first length characters are kept, and intern makes equal results share one
        // pooled instance.
        return String.valueOf(chars, 0, length).intern();
    }
}
