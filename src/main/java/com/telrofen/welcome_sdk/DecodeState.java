// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class DecodeState {
    public int count; public char current; public int cursor; public char firstChar; public int firstColumn; public int firstRow; public int index; public int length; public int offset; public int position; public char previous; public int rotation; public char secondChar; public int secondColumn; public int secondRow; public int shift;

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
