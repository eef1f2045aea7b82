package com.zenrovan.vssh_android_core.utils;

import android.util.Base64;

import com.zenrovan.security.entities.EncryptionType;
import com.zenrovan.security.helpers.CipherHelperImp;
import com.zenrovan.utils.VsshLogger;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class CoreSecurityHelper {
    /** RSA-encrypts text with the server's public key, as Base64; null when the cipher refuses it. */
    public String encryptRsa(String text, PublicKey publicKey) {
        try {
            Cipher cipher = new CipherHelperImp().getCipher(EncryptionType.ECB_PKCS1PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            VsshLogger.logError(CoreSecurityHelper.class.getSimpleName(), e.getMessage(), e);
            return null;
        }
    }
}
