/*
 * Computes a Boolean about the running app and caches it per application context. isInstantApp
 * gets a context by reflection and returns the cached answer when that same object was seen last.
 * Otherwise it recomputes: on O and later through a reflected PackageManager method, earlier by
 * whether a decoded class name loads through the context's class loader. The two static fields are
 * shared state guarded by the synchronized method, and every throwable is rethrown unchecked.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoding.BiasSource;
import decoding.CharDecoder;
import decoding.CodePointIterator;
import decoding.KeySource;
import decoding.KeyTable;
import decoding.MaskSource;
import decoding.OffsetSource;
import decoding.SeedSource;
import decoding.ShiftSource;
import decoding.StringMixer;
import decoding.StringRestorer;
import decoding.StringShifter;
import decoding.StringTransposer;
import decoding.StringUnwrapper;
import decoding.TweakSource;

@KeepForSdk
public class InstantApps {
    /**
     * Cleared before each recompute and set only when one succeeds, so null means the next call
     * must recompute.
     */
    @Nullable
    private static Boolean zzb;
    /**
     * Compared by identity, so an equal but distinct context still triggers a recompute.
     */
    private static Context zza;

    /**
     * Synchronized on the class, so the check, compute and store on the two static fields cannot
     * interleave across threads.
     */
    @KeepForSdk
    public static synchronized boolean isInstantApp(@NonNull Context context) {
        try {
            Class<?> contextClass = Class.forName(StringUnwrapper.decode("", (short) (TweakSource.seed() ^ 0xfffffe2d)));
            Method applicationContextMethod = contextClass.getMethod(StringTransposer.decode("", (short) (OffsetSource.seed() ^ 0xffff842c), (short) (OffsetSource.seed() ^ 0xffffa8f5)), new Class[0]);
            Object applicationContextResult;
            try {
                applicationContextMethod.setAccessible(true);
                applicationContextResult = applicationContextMethod.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Context applicationContext = (Context) applicationContextResult;
            // The cached answer is reused only for the same application context.
            Context lastContext = zza;
            if (lastContext != null) {
                Boolean cachedInstantApp = zzb;
                // A hit needs both a stored answer and the very same context object.
                if (cachedInstantApp != null && lastContext == applicationContext) {
                    return cachedInstantApp;
                }
            }
            zzb = null;
            // Picks the path by platform level; the two paths ask different questions of the
            // system.
            if (PlatformVersion.isAtLeastO()) {
                Class<?> applicationContextClass = Class.forName(StringShifter.decode("", (short) (MaskSource.seed() ^ 0xffffdef7), (short) (MaskSource.seed() ^ 0xfffffc40)));
                Method packageManagerMethod = applicationContextClass.getMethod(StringTransposer.reveal("", (short) (BiasSource.seed() ^ 0xffffc5f3), (short) (BiasSource.seed() ^ 0xffffa73a)), new Class[0]);
                Object packageManagerResult;
                try {
                    packageManagerMethod.setAccessible(true);
                    packageManagerResult = packageManagerMethod.invoke(applicationContext, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PackageManager packageManager = (PackageManager) packageManagerResult;
                Class<?> packageManagerClass = Class.forName(StringMixer.decode("", (short) (KeySource.seed() ^ 0x4840), (short) (KeySource.seed() ^ 0x5525)));
                Method instantAppMethod = packageManagerClass.getMethod(StringUnwrapper.reveal("", (short) (KeySource.seed() ^ 0x1930)), new Class[0]);
                Object instantAppResult;
                try {
                    instantAppMethod.setAccessible(true);
                    instantAppResult = instantAppMethod.invoke(packageManager, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A null reflective result would throw NullPointerException on unboxing.
                zzb = ((Boolean) instantAppResult).booleanValue();
            } else {
                // Success of loadClass alone means true; only ClassNotFoundException maps to
                // false, and other failures propagate.
                try {
                    short classSeed = (short) (SeedSource.seed() ^ 0x21b6);
                    int[] classChars = new int["".length()];
                    CodePointIterator classIterator = new CodePointIterator("");
                    int classLength = 0;
                    while (classIterator.hasNext()) {
                        int codePoint = classIterator.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        int decodedValue = decoder.toValue(codePoint);
                        // The shift keys[i % keys.length] ^ (2 * seed + i) is added to each code
                        // point, not subtracted.
                        classChars[classLength] = decoder.fromValue((KeyTable.keys[classLength % KeyTable.keys.length] ^ classSeed + classSeed + classLength) + decodedValue);
                        classLength++;
                    }
                    Class<?> contextType = Class.forName(new String(classChars, 0, classLength));
                    Method classLoaderMethod = contextType.getMethod(StringMixer.reveal("", (short) (BiasSource.seed() ^ 0xfffffe77)), new Class[0]);
                    Object classLoaderResult;
                    try {
                        classLoaderMethod.setAccessible(true);
                        classLoaderResult = classLoaderMethod.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ((ClassLoader) classLoaderResult)
                            .loadClass(StringRestorer.decode("", (short) (ShiftSource.seed() ^ 0x5b89), (short) (ShiftSource.seed() ^ 0x13fc)));
                    zzb = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    zzb = Boolean.FALSE;
                }
            }
            // Stored only after an answer exists, so a failed run never pairs a new context with
            // an old answer.
            zza = applicationContext;
            return zzb;
        } catch (Throwable throwable) {
            // Checked reflection exceptions leave this method without being declared or wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
