// Obfuscation decoder stand-in: returns what it is given.
package com.telrofen.welcome_sdk;

public final class CharCipher {
    public int index;
    public int position;

    public static char[] decode(long key, char[] chars, int offset) {
        return chars;
    }

    public static char[] decrypt(long key, char[] chars, int offset) {
        return chars;
    }
}
