/*
 * Lazily builds one process-wide instance that reads single keys through zzcb.zza on a
 * ContentResolver got by reflection from the stored context. a(context) creates it once under the
 * class lock. When the permission check returns 0, it keeps the context and observes zzcb.zza and
 * its descendants. Otherwise it builds an empty instance whose zzb always returns null. c()
 * removes that observer and clears the singleton so the next a() builds a fresh one. zzb returns
 * null when zzcc.zza(context) is true or when the lookup throws IllegalStateException,
 * SecurityException or NullPointerException.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;

import androidx.annotation.GuardedBy;
import androidx.core.content.PermissionChecker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

import security.BaseKeySource;
import app.security.ByteTransforms;
import app.security.CertificateLoader;
import app.security.CharCursor;
import app.security.CryptoUtil;
import security.ExtraKeySource;
import app.security.Marker4;
import security.MixRandom;
import app.security.TwisterRandom;
import app.security.UnitCodec;
import app.security.XorShiftRandom;

final class zzco implements zzcl {
   @Nullable
   private final Context zzb;
   @Nullable
   private final ContentObserver zzc;
   @Marker4
   @GuardedBy("")
   private static zzco zza;

   /**
    * Empty instance: null context and observer, so zzb returns null for every key.
    */
   private zzco() {
      this.zzb = null;
      this.zzc = null;
   }

   /**
    * The resolver comes from a no-argument method, resolved by name through reflection and invoked
    * on context. InvocationTargetException is unwrapped so the method's own failure propagates.
    */
   private zzco(Context context) throws Throwable {
      this.zzb = context;
      this.zzc = new zzcn(this, null);
      Class<?> contextClass = Class.forName(ByteTransforms.decodeWithKey("", (short) (TwisterRandom.nextInt() ^ 0xffffd603),
            (short) (TwisterRandom.nextInt() ^ 0xffffd8ff)));
      Class[] parameterTypes = new Class[0];
      Object[] arguments = new Object[0];
      Method method = contextClass.getMethod(CertificateLoader.decodeStringWithKey("", (short) (BaseKeySource.nextInt() ^ 0x6a3f)),
            parameterTypes);
      Object resolver;
      try {
         method.setAccessible(true);
         resolver = method.invoke(context, arguments);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }

      ((ContentResolver) resolver).registerContentObserver(zzcb.zza, true, this.zzc);
   }

   static zzco a(Context context) throws Throwable {
      synchronized (zzco.class) {
         if (zza == null) {
            // A result of 0 means the permission is granted; any other result gives the empty
            // instance.
            zza = PermissionChecker.checkSelfPermission(context, "") == 0 ? new zzco(context)
                  : new zzco();
         }

         return zza;
      }
   }

   static synchronized void c() throws Throwable {
      zzco instance = zzco.zza;
      if (instance != null) {
         Context context = instance.zzb;
         // Only the full instance registered an observer, so only it has one to remove.
         if (context != null && instance.zzc != null) {
            Class<?> contextClass = Class.forName(CryptoUtil.decodeChars("",
                  (short) (XorShiftRandom.nextInt() ^ 0xffffc6cc)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method method = contextClass.getMethod(ByteTransforms.decodeString("", (short) (ExtraKeySource.nextInt() ^ 0x64bb)),
                  parameterTypes);
            Object resolver;
            try {
               method.setAccessible(true);
               resolver = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            ((ContentResolver) resolver).unregisterContentObserver(zzco.zza.zzc);
         }
      }

      // Cleared even for the empty instance, so the next a() re-checks permission.
      zzco.zza = null;
   }

   @Override
   @Nullable
   public final String zzb(String key) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      Context context = this.zzb;
      // A null context marks the empty instance.
      if (context != null && !zzcc.zza(context)) {
         try {
            // zzcj.zza runs the lambda and its result is cast to String.
            return (String) zzcj.zza(() -> {
               try {
                  Context currentContext = this.zzb;
                  short shift = (short) (TwisterRandom.nextInt() ^ 0xffffa1ba);
                  short offset = (short) (TwisterRandom.nextInt() ^ 0xffffa9c2);
                  int[] decoded = new int["".length()];
                  CharCursor cursor = new CharCursor("");
                  int i = 0;
                  while (cursor.hasNext()) {
                     int codePoint = cursor.nextCodePoint();
                     UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                     // Each code point is shifted back by shift plus its index and offset within
                     // its codec's range; the decoded text names the class to resolve.
                     decoded[i] = codec.decodeUnit(codec.unitOffset(codePoint) - (shift + i) - offset);
                     i++;
                  }

                  Class<?> contextClass = Class.forName(new String(decoded, 0, i));
                  Class[] parameterTypes = new Class[0];
                  Object[] arguments = new Object[0];
                  Method method = contextClass.getMethod(CryptoUtil.decodeCodePoints("",
                        (short) (MixRandom.nextInt() ^ 0xffffd809)), parameterTypes);
                  Object resolver;
                  try {
                     method.setAccessible(true);
                     resolver = method.invoke(currentContext, arguments);
                  } catch (InvocationTargetException e) {
                     throw e.getCause();
                  }

                  // Null is passed as zzcb.zza's third argument.
                  return zzcb.zza((ContentResolver) resolver, key, null);
               } catch (Throwable thrown) {
                  // Turns checked throwables from reflection into exits the lambda may throw.
                  throw rethrow(thrown);
               }
            });
         } catch (IllegalStateException | SecurityException | NullPointerException e) {
            "".concat(String.valueOf(key));
            return null;
         }
      }

      return null;
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so any Throwable, checked or not, leaves unchanged. The
      // RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
