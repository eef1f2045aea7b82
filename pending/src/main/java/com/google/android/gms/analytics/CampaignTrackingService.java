/*
 * Runs as an Android service that takes a string extra from each start intent, clips it to a
 * length cap, hands it to an analytics component and finishes each start through a handler on a
 * looper fetched reflectively. Each start first releases a wake lock shared with
 * CampaignTrackingReceiver, under that class's lock object. The handler is created once per
 * instance and reused, and zzc, zzd and zze each receive it together with the logger and start id.
 * A static Boolean caches the result of zzaos.zzw for the first context checked.
 */
package com.google.android.gms.analytics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.zzamj;
import com.google.android.gms.internal.zzank;
import com.google.android.gms.internal.zzaoc;
import com.google.android.gms.internal.zzaos;
import com.google.android.gms.internal.zzctz;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import security.CharDecoder;
import app.security.CipherUtils;
import security.CodePointIterator;
import security.DualKeyDecoder;
import security.OffsetProvider;
import app.security.RetainedMarker;
import security.SaltProvider;
import security.SeedProvider;
import app.security.SigningUtils;
import security.TextDecoder;
import security.XorKeyProvider;

public class CampaignTrackingService extends Service
{

    /**
     * Computes zzaos.zzw once and stores it in zzadu, so later calls return that first result even
     * for a different context; zzbo.zzu still runs on every call.
     */
    public static boolean zzad(Context context)
    {
        zzbo.zzu(context);
        if(zzadu != null)
        {
            return zzadu.booleanValue();
        } else
        {
            boolean flag = zzaos.zzw(context, "");
            zzadu = Boolean.valueOf(flag);
            return zzadu.booleanValue();
        }
    }

    /**
     * Posts a zze carrying this service, the start id and the logger to the given handler, so its
     * work runs on that handler's thread rather than the caller's.
     */
    protected final void a(zzaoc logger, Handler handler, int startId)
    {
        handler.post(new zze(this, startId, logger));
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returns null, so clients cannot bind and the service is reached only through start
        // requests.
        return null;
    }

    @Override
    @RetainedMarker
    @RequiresPermission(allOf = {"", ""}, anyOf = {}, value = "")
    public void onCreate()
    {
        super.onCreate();
        // Logs through the analytics logger on creation; onDestroy logs the same way before
        // calling super.
        zzamj.zzaf(this).zzkr().zzbo("");
    }

    @Override
    @RetainedMarker
    @RequiresPermission(allOf = {"", ""}, anyOf = {}, value = "")
    public void onDestroy()
    {
        zzamj.zzaf(this).zzkr().zzbo("");
        super.onDestroy();
    }

    @Override
    @RetainedMarker
    @RequiresPermission(allOf = {"", ""}, anyOf = {}, value = "")
    public int onStartCommand(Intent intent, int flags, final int startId)
    {
        try
        {
            // Release the lock held by the receiver; a SecurityException is ignored.
            try
            {
                // Locking on the receiver's shared monitor keeps this release from overlapping the
                // receiver's own use of the lock, and the isHeld check skips a lock that is not
                // currently held.
                synchronized(CampaignTrackingReceiver.a)
                {
                    zzctz wakeLock = CampaignTrackingReceiver.b;
                    if(wakeLock != null && wakeLock.isHeld())
                        wakeLock.release();
                }
            }
            catch(SecurityException ignored)
            {
            }
            final zzamj analytics = zzamj.zzaf(this);
            final zzaoc logger = analytics.zzkr();
            String extra;
            // A null intent leaves extra null, so the empty-extra branch below handles it.
            if(intent == null)
                extra = null;
            else
                extra = intent.getStringExtra(CipherUtils.decodeWithKey("", (short)(SeedProvider.value() ^ 0x1775)));
            // Built only on the first start of this instance, so every later start posts to the
            // same looper.
            if(mHandler == null)
            {
                // Obtain the handler's looper through a reflective call on encoded names.
                short key = (short)(SaltProvider.value() ^ 0xffffbadd);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while(iterator.hasNext())
                {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[length] = decoder.fromValue(key + key + key + length + decoder.toValue(codePoint));
                    length++;
                }
                // The resolved class's public no-argument method is invoked on this service, and
                // its result must be a Looper or the cast below throws ClassCastException.
                Class<?> ownerClass = Class.forName(new String(codePoints, 0, length));
                Class<?>[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = ownerClass.getMethod(DualKeyDecoder.decode("", (short)(XorKeyProvider.value() ^ 0xffffea99), (short)(XorKeyProvider.value() ^ 0xffff9ed2)), parameterTypes);
                Object result;
                try
                {
                    method.setAccessible(true);
                    result = method.invoke(this, arguments);
                }
                catch(InvocationTargetException e)
                {
                    // Unwraps the reflective wrapper so the method's own exception reaches the
                    // outer catch unchanged.
                    throw e.getCause();
                }
                mHandler = new Handler((Looper)result);
            }
            // For a null or empty extra, one of two messages is logged depending on whether the
            // intent was null, and zzc is still scheduled through zzkt so the start is finished
            // with the handler and start id.
            if(TextUtils.isEmpty(extra))
            {
                logger.zzbr(intent == null
                        ? CipherUtils.decodeWithShift("", (short)(SeedProvider.value() ^ 0x3d4b))
                        : TextDecoder.decode("", (short)(XorKeyProvider.value() ^ 0xffff8f34)));
                analytics.zzkt().zzf(new zzc(this, logger, mHandler, startId));
                // 2 is Service.START_NOT_STICKY, so the system does not recreate the service with
                // a null intent after killing it.
                return 2;
            }
            // Clips the extra to zzank.zzlp() characters after logging both lengths; for example,
            // a 150-character extra against a limit of 100 keeps characters 0 through 99.
            int maxLength = zzank.zzlp();
            if(extra.length() > maxLength)
            {
                logger.zzc(SigningUtils.decodeString("", (short)(SaltProvider.value() ^ 0xffff9108), (short)(SaltProvider.value() ^ 0xffff8c6c)), Integer.valueOf(extra.length()), Integer.valueOf(maxLength));
                extra = extra.substring(0, maxLength);
            }
            // Decode the message passed to the logger.
            short shift = (short)(OffsetProvider.value() ^ 0x3b2d);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while(iterator.hasNext())
            {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[length] = decoder.fromValue(decoder.toValue(codePoint) - (shift + length));
                length++;
            }
            // Logs the start id with the clipped extra, then passes the extra to zzkv().zza
            // together with a zzd that carries the handler and start id for the follow-up.
            logger.zza(new String(codePoints, 0, length), Integer.valueOf(startId), extra);
            analytics.zzkv().zza(extra, new zzd(this, logger, mHandler, startId));
            return 2;
        }
        catch(Throwable throwable)
        {
            // Checked exceptions from the reflective steps, including one unwrapped above, leave
            // this method as they are, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so this throws the original object; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T)thrown;
    }

    /**
     * Null until zzad first runs, shared by all instances and never reset.
     */
    private static Boolean zzadu;
    /**
     * Set on this instance's first onStartCommand and reused by later calls.
     */
    private Handler mHandler;
}
