package com.ralnevio.documentreader.api.completions;

public interface IRfidTASignatureCompletion {
    void onSignatureReceived(byte[] signature);
}
