package com.ralnevio.documentreader.api.params.rfid;

public class PKDCertificate {
    public byte[] binaryData;
    public byte[] privateKey;
}
