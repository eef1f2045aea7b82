package com.telrofen.welcome_sdk.commons.utils;

import java.nio.charset.StandardCharsets;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps sensitive values unreadable in the SDK's preferences: values are encrypted (AES-GCM, the IV
 * first) with this process's key, and preference names are stored as their digest.
 */
public final class SecurityUtils {
    private static SecretKey encryptionKey;
    private static String secret;

    private SecurityUtils() {
    }

    public static synchronized SecretKey getEncryptionKey() {
        if (encryptionKey == null) {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                encryptionKey = generator.generateKey();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return encryptionKey;
    }

    public static byte[] encrypt(String value, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(byte[] data, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The secret the SDK's request keys come from: this process's own random value (not the storage key), in Base64. */
    public static synchronized String getSecret() {
        if (secret == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            secret = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return secret;
    }

    /** The credentials sent with the liveness statistics and the blocklist request: the secret. */
    public static String getSecurityInfo() {
        return getSecret();
    }

    public static String getSecurityToken() {
        return getSecret();
    }

    public static String getBlocklistKey() {
        return getSecret();
    }

    /** The key a payload is sealed with: the SHA-256 digest of the secret. */
    public static byte[] buildKey(String payload, String secret) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payload sealed with the key (AES-GCM, the IV first), in Base64. */
    public static String encrypt(String value, byte[] key) {
        return Base64.encodeToString(encrypt(value, new SecretKeySpec(key, "AES")), Base64.NO_WRAP);
    }

    /** The stored name of a preference (args[0]): its SHA-256 digest in hex. */
    public static Object dispatch(Object[] args, int key, int mask, int seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(((String) args[0]).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
