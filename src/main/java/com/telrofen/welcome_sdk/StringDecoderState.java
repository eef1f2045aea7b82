// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class StringDecoderState {
    public int index; public int offset;

    public static char[] transform(long key, char[] chars, int offset) {
        return chars;
    }
}
