package com.zenrovan.vssh_android_core;

public final class BuildConfig$1 {
    private BuildConfig$1() {
    }

    public static int indexOf() {
        return 0;
    }

    public static String indexOf(String s, int k) {
        return s;
    }

    public static String indexOf(int k, String s) {
        return s;
    }
}
