/*
 * Lazily creates one PackageManagerWrapper and gives the same instance to every later caller. The
 * static packageManager delegates to a single shared instance, whose synchronized zza builds the
 * wrapper on first use. The wrapper gets a context from a second reflective call on the given
 * context when the first such call returns non-null, and otherwise the given context itself. Once
 * set, the wrapper is never replaced, so contexts passed in later calls are ignored.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoding.CharDecoder;
import decoding.CodePointIterator;
import decoding.MaskSource;
import decoding.SaltSource;
import decoding.StringTransposer;
import decoding.StringUnscrambler;
import decoding.StringUnwrapper;
import decoding.TweakSource;

@KeepForSdk
public class Wrappers {
    /**
     * Every static call goes through this one instance, so its field acts as process-wide state.
     */
    private static final Wrappers zza = new Wrappers();
    @Nullable
    private PackageManagerWrapper zzb = null;

    @KeepForSdk
    @NonNull
    public static PackageManagerWrapper packageManager(@NonNull Context context) {
        return zza.zza(context);
    }

    @NonNull
    @VisibleForTesting
    public final synchronized PackageManagerWrapper zza(@NonNull Context context) {
        try {
            if (this.zzb == null) {
                Class<?> contextClass = Class.forName(StringUnscrambler.reveal("", (short) (SaltSource.seed() ^ 0x5710)));
                Method applicationContextMethod = contextClass.getMethod(StringUnwrapper.decode("", (short) (SaltSource.seed() ^ 0x2fdc)), new Class[0]);
                Object applicationContextResult;
                try {
                    applicationContextMethod.setAccessible(true);
                    applicationContextResult = applicationContextMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Prefers the application context when there is one.
                if ((Context) applicationContextResult != null) {
                    Class<?> contextType = Class.forName(StringTransposer.decode("", (short) (TweakSource.seed() ^ 0xffffa639), (short) (TweakSource.seed() ^ 0xffff98bd)));
                    short nameSeed = (short) (MaskSource.seed() ^ 0xffffae23);
                    short nameStep = (short) (MaskSource.seed() ^ 0xfffff288);
                    int[] nameChars = new int["".length()];
                    CodePointIterator nameIterator = new CodePointIterator("");
                    int nameLength = 0;
                    while (nameIterator.hasNext()) {
                        int codePoint = nameIterator.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        // Each code point loses (i * step) ^ seed, so the shift changes with the
                        // index.
                        nameChars[nameLength] = decoder.fromValue(decoder.toValue(codePoint) - (nameLength * nameStep ^ nameSeed));
                        nameLength++;
                    }
                    Method contextMethod = contextType.getMethod(new String(nameChars, 0, nameLength), new Class[0]);
                    Object contextResult;
                    try {
                        contextMethod.setAccessible(true);
                        // The second call is made on the caller's context, not on the result of
                        // the first call.
                        contextResult = contextMethod.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    context = (Context) contextResult;
                }
                // When the first call returned null, the caller's context is wrapped as given.
                this.zzb = new PackageManagerWrapper(context);
            }
            return this.zzb;
        } catch (Throwable throwable) {
            // Checked reflection exceptions leave without being declared or wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
