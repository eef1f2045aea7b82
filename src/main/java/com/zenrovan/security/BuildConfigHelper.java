package com.zenrovan.security;

public final class BuildConfigHelper {
    private BuildConfigHelper() {
    }

    public static String equals(String s, int k) {
        return s;
    }
}
