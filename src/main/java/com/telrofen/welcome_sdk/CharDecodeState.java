// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class CharDecodeState {
    public char current; public int index; public int length; public int position; public int rotation; public int seed; public int shift;
}
