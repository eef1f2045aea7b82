// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class ShiftCipherState {
    public char current; public int index; public int rotation;
}
