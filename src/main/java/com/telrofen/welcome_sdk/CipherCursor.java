// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class CipherCursor {
    public int index; public int offset;

    public static char[] decode(long key, char[] chars, int offset) {
        return chars;
    }
}
