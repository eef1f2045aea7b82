// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class StreamCursor {
    public int count; public char current; public char previous; public int sourceIndex;
}
