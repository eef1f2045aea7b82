package com.ralnevio.documentreader.api.nfc;

import android.nfc.tech.IsoDep;

import com.ralnevio.common.utils.RegulaLog;

import java.io.IOException;

public class IsoDepUniversalWrapper implements IUniversalNfcTag {
    private final IsoDep isoDep;

    public IsoDepUniversalWrapper(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    @Override
    public void connect() {
        try {
            if (!isoDep.isConnected())
                isoDep.connect();
        } catch (IOException e) {
            RegulaLog.d(e);
        }
    }

    @Override
    public byte[] sendApduCommand(byte[] data) {
        try {
            return isoDep.transceive(data);
        } catch (IOException e) {
            RegulaLog.d(e);
            return null;
        }
    }

    @Override
    public int getTranscieveTimeout() {
        return isoDep.getTimeout();
    }

    @Override
    public void setTranscieveTimeout(int timeout) {
        isoDep.setTimeout(timeout);
    }
}
