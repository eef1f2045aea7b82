package com.zenrovan.vssh_android_core;

public final class VsshCoreManagerImp$1 {
    private VsshCoreManagerImp$1() {
    }

    public static String lastIndexOf(int k, String s) {
        return s;
    }
}
