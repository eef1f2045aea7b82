package com.telrofen.welcome_sdk.data.secure;

/** A generated key and the index string it was made from. */
public final class SecretKeyInfo {
    private final String keyIndex;
    private final byte[] key;

    public SecretKeyInfo(String keyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        this.key = key;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public byte[] getKey() {
        return key;
    }
}
