// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class StringDecodeState {
    public int count; public char current; public char currentChar; public int index; public int length; public int position; public char previous; public char previousChar; public int sourceIndex;
}
