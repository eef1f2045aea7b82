package com.zenrovan.emvqr;

public final class a4 {
    private a4() {
    }

    public static String indexOf(int k, String s) {
        return s;
    }
}
