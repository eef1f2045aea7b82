package com.zenrovan.security.helpers;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class KeyHelper {
    /** The Base64 body of a public key given as PEM text or as Base64 (armour lines and line breaks dropped). */
    public static String buildPublicKeyAsString(String publicKey) {
        return publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
    }

    /** The RSA public key of a Base64 X.509 (SubjectPublicKeyInfo) body; null when it is no such key. */
    public static PublicKey getPublicKeyFromString(String publicKey) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
