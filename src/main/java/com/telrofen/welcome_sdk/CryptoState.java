// Obfuscation state holder: the plain fields that the decoders read and advance; its helpers return their input.
package com.telrofen.welcome_sdk;

public final class CryptoState {
    public int index; public int left; public int right;

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }
}
