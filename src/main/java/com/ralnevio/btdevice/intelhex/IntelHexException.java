package com.ralnevio.btdevice.intelhex;

public class IntelHexException extends Exception {
    public IntelHexException(String message) {
        super(message);
    }
}
