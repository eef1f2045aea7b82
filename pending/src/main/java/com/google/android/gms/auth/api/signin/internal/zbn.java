/*
 * Keeps one process-wide cache of the saved default Google sign-in account and options, read from
 * Storage when the instance is built. zbc maps the caller's context to another Context by a
 * reflective call before reaching the singleton, so only the first call's context is ever used.
 * Reads return the cached fields, while zbe and zbd write through to Storage and then update or
 * clear the cache under the instance lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ByteUtils;
import app.security.CertificateLoader;
import security.MaskProvider;
import security.SeedProvider;

public final class zbn
{

    private zbn(Context context)
    {
        a = Storage.getInstance(context);
        b = a.getSavedDefaultGoogleSignInAccount();
        c = a.getSavedDefaultGoogleSignInOptions();
    }

    /**
     * The invoked method's result must be a Context, and any exception from the lookup or the call
     * is rethrown as it is.
     */
    public static synchronized zbn zbc(@NonNull Context context)
    {
        try
        {
            // Resolve the context to use through a reflective call on encoded names.
            Class<?> contextClass = Class.forName(ByteUtils.decodeXored("", (short)(SeedProvider.value() ^ 0xeb6)));
            Class<?>[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method method = contextClass.getMethod(CertificateLoader.decodeShifted("", (short)(MaskProvider.value() ^ 0x442f)), parameterTypes);
            Object result;
            try
            {
                method.setAccessible(true);
                result = method.invoke(context, arguments);
            }
            catch(InvocationTargetException e)
            {
                throw e.getCause();
            }
            return zbf((Context)result);
        }
        catch(Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    private static synchronized zbn zbf(Context context)
    {
        // Later calls ignore their context and return the first instance.
        if(zbd != null)
            return zbd;
        zbd = new zbn(context);
        return zbd;
    }

    @Nullable
    public final synchronized GoogleSignInAccount zba()
    {
        return b;
    }

    @Nullable
    public final synchronized GoogleSignInOptions zbb()
    {
        return c;
    }

    public final synchronized void zbd()
    {
        // Clears storage, then the cached fields, so zba and zbb return null until zbe runs.
        a.clear();
        b = null;
        c = null;
    }

    public final synchronized void zbe(GoogleSignInOptions options, GoogleSignInAccount account)
    {
        // Saves to storage first; if that throws, the cached fields keep their old values.
        a.saveDefaultGoogleSignInAccount(account, options);
        b = account;
        c = options;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }

    @Nullable
    private static zbn zbd = null;
    @VisibleForTesting
    final Storage a;
    @Nullable
    @VisibleForTesting
    GoogleSignInAccount b;
    @Nullable
    @VisibleForTesting
    GoogleSignInOptions c;
}
