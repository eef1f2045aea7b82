package com.zenrovan.vssh_android_core;

public final class TextIndexHelper {
    private TextIndexHelper() {
    }

    public static int indexOf() {
        return 0;
    }

    public static int opaqueValue() {
        return 0;
    }

    public static String indexOf(String s, int k) {
        return s;
    }

    public static String decode(String s, int k) {
        return s;
    }
}
