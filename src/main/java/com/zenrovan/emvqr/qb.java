package com.zenrovan.emvqr;

public final class qb {
    private qb() {
    }

    public static String substring(String s, int k) {
        return s;
    }
}
