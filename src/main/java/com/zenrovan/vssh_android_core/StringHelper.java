package com.zenrovan.vssh_android_core;

public final class StringHelper {
    private StringHelper() {
    }

    public static int lastIndexOf() {
        return 0;
    }

    public static String lastIndexOf(int k, String s) {
        return s;
    }

    public static int opaqueValue() {
        return 0;
    }

    public static String decode(int k, String s) {
        return s;
    }
}
