// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class FeistelBlock {
    public int index; public int left; public int right;

    public static void flipKey(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }
}
