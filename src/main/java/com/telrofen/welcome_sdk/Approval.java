// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class Approval {
    public char current; public char currentChar; public int index; public int position; public int rotation; public int shift; public char sourceChar;
}
