package com.ralnevio.documentreader.api.nfc;

// A tag with no chip behind it: it answers no command.
public class EmptyTag implements IUniversalNfcTag {
    @Override
    public void connect() {
    }

    @Override
    public byte[] sendApduCommand(byte[] data) {
        return null;
    }

    @Override
    public int getTranscieveTimeout() {
        return 0;
    }

    @Override
    public void setTranscieveTimeout(int timeout) {
    }
}
