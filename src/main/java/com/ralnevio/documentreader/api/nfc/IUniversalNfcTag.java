package com.ralnevio.documentreader.api.nfc;

public interface IUniversalNfcTag {
    void connect();

    byte[] sendApduCommand(byte[] data);

    int getTranscieveTimeout();

    void setTranscieveTimeout(int timeout);
}
