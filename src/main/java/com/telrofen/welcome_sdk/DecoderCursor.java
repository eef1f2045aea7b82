// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class DecoderCursor {
    public int count; public int index; public int position; public int seed;
}
