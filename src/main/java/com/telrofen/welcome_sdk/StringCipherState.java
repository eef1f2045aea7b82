// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class StringCipherState {
    public int index; public int offset;

    public static char[] decrypt(long key, char[] chars, int offset) {
        return chars;
    }
}
