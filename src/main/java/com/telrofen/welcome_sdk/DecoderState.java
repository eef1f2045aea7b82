// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class DecoderState {
    public int count; public int counter; public char current; public int index; public int keyIndex; public char previous; public int seed;

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
