// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class RangeCursor {
    public int index; public int l; public int length;
}
