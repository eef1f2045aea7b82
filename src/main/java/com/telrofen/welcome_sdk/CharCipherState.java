// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class CharCipherState {
    public int index; public int key; public int left; public int offset; public int position; public int right;

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
