// Obfuscation state holder: the plain fields that the block decoders read and advance.
package com.telrofen.welcome_sdk;

public final class BlockState {
    public int position;
}
