package com.zenrovan.communication.models;

public class ExchangeRequestData {
    private String publicKey;

    public ExchangeRequestData(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() { return publicKey; }
}
