/*
 * Reports whether the current user is running but still locked, using a UserManager looked up
 * through reflection on the given context. A static flag latches once the user is seen unlocked,
 * after which every call returns false without touching the manager. The first check is done
 * without the lock; the flag is then read again under the class lock, and up to two attempts are
 * made to get the manager and query it. sneakyThrow lets an exception from the reflective call
 * reach the caller without its wrapper.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Process;
import android.os.UserManager;

import androidx.annotation.GuardedBy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ClassNameDecoder;
import app.security.CodePointReader;
import app.security.CodePointTransform;
import app.security.IntSource;
import app.security.KeySource;
import app.security.MaskSource;
import app.security.MethodNameDecoder;
import app.security.Preserve;
import app.security.TypeNameDecoder;
import app.security.XorSeedProvider;

public final class zzcc {
    /**
     * Cached manager shared across calls and only touched under the class lock; it is cleared
     * after an unlocked result or a NullPointerException, so the next attempt fetches it again.
     */
    @Preserve
    @GuardedBy("")
    private static UserManager zza;

    // Set once the user has been seen unlocked; later checks are skipped.
    private static volatile boolean zzb = !zzb();

    private zzcc() {}

    /**
     * Always returns true, so the gate in zza never stops it, and the latch flag starts out false.
     */
    public static boolean zzb() {
        return true;
    }

    /**
     * Returns true while the user is running but not yet unlocked.
     */
    public static boolean zza(final Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Unlocked fast path; the flag is volatile, so a true written under the lock is seen here.
        if (!zzb() || zzb) {
            return false;
        }

        synchronized (zzcc.class) {
            // Checked again because another thread may have latched the flag while this one waited
            // for the lock.
            if (zzb) {
                return false;
            }

            boolean unlocked = false;

            // At most two passes: only the NullPointerException branch goes round again, and it
            // advances i; every other path breaks out.
            int i = 1;
            while (i <= 2) {
                if (zza == null) {
                    // Obtains the UserManager through a reflective call on the context.
                    final Class<?> contextClass = Class.forName(ClassNameDecoder.decode("", (short) (KeySource.nextKey() ^ 0x1689)));
                    final Class<?>[] parameterTypes = {Class.forName(TypeNameDecoder.decode("", (short) (IntSource.nextValue() ^ 0x19a9)))};
                    final Method method = contextClass.getMethod(MethodNameDecoder.decode("", (short) (XorSeedProvider.nextSeed() ^ 0x77a)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        zza = (UserManager) method.invoke(context,UserManager.class);
                    } catch (InvocationTargetException e) {
                        // sneakyThrow always throws; the throw keyword here only marks that this
                        // branch ends.
                        throw zzcc.<RuntimeException>sneakyThrow(e.getCause());
                    }
                }

                // No manager is treated as unlocked, so the method returns false and latches the
                // flag.
                if (zza == null) {
                    unlocked = true;
                    break;
                }

                try {
                    // For example, a running, locked user gives false || !true = false, so the
                    // method returns true; a user that is not running counts as unlocked.
                    unlocked = zza.isUserUnlocked() ||
                            !zza.isUserRunning(Process.myUserHandle());
                } catch (NullPointerException e) {
                    // The decoded messages are not used.
                    final short shift = (short) (MaskSource.nextMask() ^ 0xffffb853);
                    final short offset = (short) (MaskSource.nextMask() ^ 0xffff9b4c);
                    final int[] codePoints = new int["".length()];
                    final CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        final int codePoint = reader.next();
                        final CodePointTransform transform = CodePointTransform.of(codePoint);
                        codePoints[length] = transform.fromValue(transform.toValue(codePoint) - (shift + length) - offset);
                        length++;
                    }
                    new String(codePoints, 0, length);
                    final short step = (short) (MaskSource.nextMask() ^ 0xffffe1d5);
                    final int[] otherCodePoints = new int["".length()];
                    final CodePointReader otherReader = new CodePointReader("");
                    int otherLength = 0;
                    while (otherReader.hasNext()) {
                        final int codePoint = otherReader.next();
                        final CodePointTransform transform = CodePointTransform.of(codePoint);
                        otherCodePoints[otherLength] = transform.fromValue(step + step + otherLength + transform.toValue(codePoint));
                        otherLength++;
                    }
                    new String(otherCodePoints, 0, otherLength);
                    // Dropping the cache makes the next pass look the manager up again; if the
                    // second pass also fails, unlocked stays false and the method returns true
                    // without latching.
                    zza = null;
                    i++;
                    continue;
                }

                if (unlocked) {
                    // The manager is no longer needed once unlocked, since the latched flag skips
                    // all later work.
                    zza = null;
                }
                break;
            }

            // The flag only ever goes from false to true; a locked result leaves it false so later
            // calls query again.
            if (unlocked) {
                zzb = true;
            }

            return !unlocked;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
