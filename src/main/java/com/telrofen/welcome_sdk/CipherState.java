// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class CipherState {
    public int column1; public char first; public int index; public int key; public int left; public int right; public int ro; public int row1; public int row2; public char second;
}
