package com.zenrovan.vssh_android_core.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.zenrovan.vssh_android_core.model.response.ProcessImageResponse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncodeHelper {
    public static String getHexSha256FromString(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The image as JPEG (full quality) in Base64, without line breaks; null for no image. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Splits the encoded image: its first segmentLength characters (the part that is RSA-encrypted) and the rest;
     * null when there is no image or it is not longer than the segment.
     */
    public static ProcessImageResponse segmentImage(String imageBase64, int segmentLength) {
        if (imageBase64 == null || segmentLength <= 0 || imageBase64.length() <= segmentLength) {
            return null;
        }
        ProcessImageResponse response = new ProcessImageResponse();
        response.setFirstPart(imageBase64.substring(0, segmentLength));
        response.setSecondPart(imageBase64.substring(segmentLength));
        return response;
    }
}
