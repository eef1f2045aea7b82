package com.ralnevio.btdevice;

@SuppressWarnings("all")
public final class R {
    private R() {
    }
}
