// Obfuscation state holder: the position that the block decoders read and advance.
package com.telrofen.welcome_sdk;

public final class CipherIndex {
    public int position;
}
