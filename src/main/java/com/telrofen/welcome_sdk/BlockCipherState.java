// Obfuscation state holder: the plain fields that the decoders read and advance.
package com.telrofen.welcome_sdk;

public final class BlockCipherState {
    public char current; public int index; public int left; public int position; public int right;

    public static void reorderKeys(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static void mixKeys(int[] keys) {
    }

    public static int feistel(int value) {
        return value;
    }
}
