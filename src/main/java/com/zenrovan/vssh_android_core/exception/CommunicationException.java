package com.zenrovan.vssh_android_core.exception;

public class CommunicationException extends Exception {
    public CommunicationException(String message) {
        super(message);
    }

    public CommunicationException(int code) {
        super(String.valueOf(code));
    }
}
