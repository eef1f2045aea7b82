// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class PairCipherState {
    public char first; public char firstChar; public int index; public char second; public char secondChar; public int secondColumn; public int firstColumn; public int firstRow; public int secondRow;
}
