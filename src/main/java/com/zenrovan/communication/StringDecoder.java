/*
 * Turns an encoded string back into text by XOR-ing each character with a key that shifts as the
 * loop runs. Before the loop, strings from StringMask and CharShifter, keyed by KeySource and
 * SeedSource, are parsed as integers. Those integers choose the base, the shift, the start index,
 * the source array and the length, so the result depends on those outside sources. Each call makes
 * a new character array from the input, so separate calls share no state.
 */
package com.zenrovan.communication;

import guard.CharShifter;
import guard.KeySource;
import guard.SeedSource;
import guard.StringMask;

public class StringDecoder {

    // Decodes an obfuscated string with a key that changes per character.
    public static String decode(int key, String encoded) {
        String flagText = StringMask.reveal("D", (short) (KeySource.value() ^ (0x22f4745f ^ 0x22f446b6)));
        int flag = Integer.parseInt(flagText);
        int maskKey = KeySource.value() ^ 0x91bbbd14;
        String altText = CharShifter.decode("\u0011", (short) (SeedSource.value() ^ maskKey));
        int base;
        int selector;
        String checkText;
        int index;
        if (flag != 0) {
            base = KeySource.value() ^ 0x6e4413d8;
            selector = 0x7aa37e3f ^ 0x69291b65 ^ 0x138a6557;
            checkText = flagText;
            index = 0;
        } else {
            base = SeedSource.value() ^ 0x8bae9bcf;
            selector = 0x690b839e ^ 0x690b8396;
            checkText = altText;
            index = 1;
        }
        int counter;
        int shift;
        if (selector != 0) {
            checkText = flagText;
            counter = 0;
            shift = index + base;
            index = 0;
        } else {
            counter = selector + 14;
            shift = base;
        }
        int check = Integer.parseInt(checkText);
        char[] chars = null;
        int step;
        char[] source;
        if (check != 0) {
            step = counter + 9;
            index = 1;
            altText = checkText;
            source = null;
        } else {
            key--;
            source = encoded.toCharArray();
            step = counter + 9;
        }
        int length;
        if (step != 0) {
            length = source.length;
        } else {
            flagText = altText;
            length = 1;
        }
        if (Integer.parseInt(flagText) != 0) {
            index = 1;
        } else {
            base <<= shift;
            chars = source;
        }
        // Subtraction binds tighter than XOR, so this computes (base - 1) ^ 0x20. For example, a
        // base of 0x41 gives a mask of 0x60.
        int mask = base - 1 ^ 0x20;
        for (; index != length; index++) {
            // The expression -1 - x equals ~x, so the whole term reduces to key & mask. For
            // example, a key of 0x35 and a mask of 0x0F give an XOR value of 0x05. The key then
            // rises by 11 for each character.
            int decoded = chars[index] ^ -1 - (-1 - key | -1 - mask);
            key += 11;
            chars[index] = (char) decoded;
        }
        // Interning the result makes every equal decoded string share one pooled instance.
        return String.valueOf(chars, 0, length).intern();
    }
}
