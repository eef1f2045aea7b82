// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class PairCursor {
    public char first; public int firstColumn; public int firstRow; public int index; public int position; public char second;
    public int secondColumn; public int secondRow;
}
