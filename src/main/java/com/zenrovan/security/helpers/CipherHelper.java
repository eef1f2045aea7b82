package com.zenrovan.security.helpers;

import com.zenrovan.security.entities.EncryptionType;

import javax.crypto.Cipher;

public interface CipherHelper {
    Cipher getCipher(EncryptionType type);
}
