// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class GridCipherState {
    public char first; public int position; public char second;
    public int firstColumn; public int firstRow; public int secondColumn; public int secondRow;
}
