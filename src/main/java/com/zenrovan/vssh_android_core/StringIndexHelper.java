package com.zenrovan.vssh_android_core;

public final class StringIndexHelper {
    private StringIndexHelper() {
    }

    public static int indexOf() {
        return 0;
    }

    public static String indexOf(String s, int k) {
        return s;
    }
}
