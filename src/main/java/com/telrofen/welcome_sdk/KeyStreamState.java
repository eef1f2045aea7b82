// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class KeyStreamState {
    public char current; public int index; public int offset; public int position;

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
