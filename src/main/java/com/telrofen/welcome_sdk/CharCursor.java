// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class CharCursor {
    public int index; public int key; public int length; public int pos; public int position;
}
