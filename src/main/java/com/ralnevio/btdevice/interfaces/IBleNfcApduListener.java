package com.ralnevio.btdevice.interfaces;

public interface IBleNfcApduListener {
    void onResponseApduAvailable(byte[] response);
}
