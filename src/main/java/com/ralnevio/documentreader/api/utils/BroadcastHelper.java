/*
 * Sends an Intent only to one package, and only when a string read from the context starts with a
 * prefix built at run time. The public entry point first runs the private prefix check. If the
 * check passes, it reads a package name from the context and sets it on the intent. It then passes
 * the intent to a one-argument method invoked on the context. Every class and method is looked up
 * by reflection, so lookup failures and exceptions thrown by the invoked methods reach the caller
 * as Throwable.
 */
package com.ralnevio.documentreader.api.utils;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoder.CharDecoder;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.ByteSocketUtils;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.CryptoUtils;
import decoder.CodePointIterator;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

public class BroadcastHelper {
    public static final String RFID_EVENT_CHIP_DETECTED = "";
    public static final String RFID_EVENT_READING_ERROR = "";
    public static final String RFID_EXTRA_ERROR_CODE = "";

    /**
     * Returns false for a null context before any reflection. Otherwise it calls a no-argument
     * method on the context and treats the result as a String. If that result is null, startsWith
     * throws a NullPointerException.
     */
    private static boolean isRegulaBroadcast(Context context) throws Throwable {
        if (context == null) return false;
        Class<?> targetClass = Class.forName(NetworkHelper.decode("",
                (short) (SeedProviderZ.seed() ^ 0x7de2), (short) (SeedProviderZ.seed() ^ 0x1444)));
        Method method = targetClass.getMethod(CipherUtils.decode("",
                (short) (SeedProviderX.seed() ^ 0x556d)), new Class<?>[0]);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the exception the invoked method
            // actually threw.
            throw e.getCause();
        }
        String name = (String) result;
        // the expected prefix is decoded at run time
        short shift = (short) (SeedProviderV.seed() ^ 0xffffa7fd);
        // The array is sized by char count, which is at least the code point count, so a surrogate
        // pair still fits; count records how many slots were filled.
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder charDecoder = CharDecoder.forCodePoint(codePoint);
            // Each index is moved back by twice the shift plus the position, so the same character
            // decodes differently at different positions; at position 2 the offset is 2*shift+2.
            codePoints[count] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (shift + shift + count));
            count++;
        }
        return name.startsWith(new String(codePoints, 0, count));
    }

    /**
     * Does nothing when the intent is null or the prefix check fails.
     */
    public static void sendRfidBroadcast(Context context, Intent broadcast) throws Throwable {
        if (broadcast != null) {
            if (isRegulaBroadcast(context)) {
                Class<?> targetClass = Class.forName(SigningUtils.decode("",
                        (short) (SeedProviderX.seed() ^ 0x76d1), (short) (SeedProviderX.seed() ^ 0x1a14)));
                Method method = targetClass.getMethod(ByteUtils.decode("",
                        (short) (SeedProviderZ.seed() ^ 0x615e)), new Class<?>[0]);
                Object name;
                try {
                    method.setAccessible(true);
                    name = method.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Intent.setPackage limits delivery to components of that package, so it must come
                // before the intent is passed on.
                broadcast.setPackage((String) name);
                Class<?> intentTargetClass = Class.forName(CryptoUtils.decode("",
                        (short) (SeedProviderX.seed() ^ 0x5b06)));
                // A one-element parameter array makes getMethod resolve only the overload taking
                // exactly one argument of that type.
                Class<?>[] parameterTypes = {Class.forName(SigningUtils.decodeName("",
                        (short) (SeedProviderV.seed() ^ 0xffffeb14), (short) (SeedProviderV.seed() ^ 0xfffff456)))};
                Method intentMethod = intentTargetClass.getMethod(ByteSocketUtils.decode("",
                        (short) (SeedProviderN.seed() ^ 0xffffe215),
                        (short) (SeedProviderN.seed() ^ 0xffff8cc4)), parameterTypes);
                try {
                    intentMethod.setAccessible(true);
                    intentMethod.invoke(context, new Object[]{broadcast});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
