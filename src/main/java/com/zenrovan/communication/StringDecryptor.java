/*
 * Rebuilds plain text from an encoded string by XOR-ing each character with a key that drops after
 * every character. Integers parsed from TextCipher and PairCipher output, keyed by the Seed, Mask,
 * Salt, Offset, Nonce and Key sources, pick the branches. Those branches set the base and shift
 * that form the mask, how far the key moves back before the loop, the first index and the count of
 * characters kept. The caller's string is never changed, because the loop writes only into the
 * array that toCharArray returns.
 */
package com.zenrovan.communication;

import guard.KeySource;
import guard.MaskSource;
import guard.NonceSource;
import guard.OffsetSource;
import guard.PairCipher;
import guard.SaltSource;
import guard.SeedSource;
import guard.TextCipher;

public class StringDecryptor {

    // Decodes an obfuscated string with a key that changes per character.
    public static String decrypt(String encoded, int key) {
        int maskKey = SeedSource.value() ^ 0x74514a4b;
        String flagText = TextCipher.decodeSingle(",", (short) (MaskSource.value() ^ maskKey));
        int flag = Integer.parseInt(flagText);
        int opaque = 0x29ae66f5 ^ 0x74eeb0eb ^ 0x5d40d610;
        int index = 1;
        int base;
        int selector;
        String altText;
        int offset;
        if (flag != 0) {
            base = 0x761248b7 ^ 0x761248b5;
            selector = SaltSource.value() ^ (0xf960820 ^ 0xb3f290c0);
            altText = flagText;
            offset = 0;
        } else {
            base = SeedSource.value() ^ 0x8bae9bcf;
            int firstKey = OffsetSource.value() ^ 0x5fef1cb2;
            int secondKey = NonceSource.value() ^ (0x301e4918 ^ 0x3946558);
            altText = PairCipher.decode("=;", (short) (KeySource.value() ^ firstKey), (short) (KeySource.value() ^ secondKey));
            offset = 1;
            selector = opaque;
        }
        char[] chars = null;
        int shift;
        char[] source;
        int counter;
        int start;
        if (selector != 0) {
            shift = offset + base;
            // On this path the key drops by 12 before the first character is processed, so the
            // first XOR uses key - 12.
            key -= 12;
            source = encoded.toCharArray();
            counter = 0;
            start = 0;
        } else {
            counter = selector + 8;
            shift = base;
            flagText = altText;
            source = null;
            start = 1;
        }
        int check;
        int length;
        if (Integer.parseInt(flagText) != 0) {
            check = counter + opaque;
            length = 1;
        } else {
            length = source.length;
            check = counter + opaque;
        }
        if (check != 0) {
            base <<= shift;
            chars = source;
            index = start;
        }
        // Operator precedence makes this (base - 1) ^ 0x20. For example, a base of 0x10 gives a
        // mask of 0x2F.
        int mask = base - 1 ^ 0x20;
        for (; index != length; index++) {
            // Because a + b equals (a | b) + (a & b), the term key + mask - (key | mask) is
            // exactly key & mask. For example, a key of 0x3C and a mask of 0x2F give 0x2C. The key
            // then falls by 15 before the next character.
            int decoded = chars[index] ^ key + mask - (key | mask);
            key -= 15;
            chars[index] = (char) decoded;
        }
        // Only the first length characters go into the result, and the result is interned.
        return String.valueOf(chars, 0, length).intern();
    }
}
