/*
 * Answers permission questions and starts a coroutine scope. checkPermission gets a PackageManager
 * from the Application by reflection. It then invokes a method, found by a name decoded at run
 * time, with the package name and the permission, and treats an int result of 0 as granted.
 * hasPermission asks ContextCompat about the calling app itself. delayScope runs a DelayScopeBlock
 * built with the context and the value 500L inside coroutineScope.
 */
package util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import app.security.AppUtils;
import decode.CharDecoder;
import app.security.CipherUtils;
import decode.CodePointIterator;
import app.security.CryptoUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderJ;
import app.security.SeedProviderV;
import app.security.SigningUtils;
import app.security.ByteUtils;

public abstract class PermissionUtils {

    /**
     * Every invoke rethrows the unwrapped cause, so exceptions from the reflected getter or check
     * surface unchanged; class and method lookup failures are not caught either.
     */
    public static final boolean checkPermission(Application application, String permission, String packageName) throws Throwable {
        // obtain the PackageManager reflectively
        Class applicationClass = Class.forName(CipherUtils.getObject("", (short) (SeedProviderA.seed() ^ 0xffffc1c1)));
        Class[] noParams = new Class[0];
        Object[] noArgs = new Object[0];
        Method getter = applicationClass.getMethod(AppUtils.decodeString("", (short) (SeedProviderA.seed() ^ 0xffffbd76)), noParams);
        Throwable throwable;
        Object result;
        try {
            getter.setAccessible(true);
            result = getter.invoke(application, noArgs);
        } catch (InvocationTargetException e) {
            throwable = e.getCause();
            throw throwable;
        }

        PackageManager packageManager = (PackageManager) result;
        // Each code point's offset gets base ^ (index * step) added, since * binds tighter than ^:
        // at index 0 the shift is just base, and at index 2 it is base ^ (2 * step).
        short base = (short) (SeedProviderV.seed() ^ 0xffffcb66);
        short step = (short) (SeedProviderV.seed() ^ 0xffff84ab);
        int[] codePoints = new int["".length()];
        Class objectClass;
        Class[] objectFloatParams;
        Object[] permissionPackage;
        CodePointIterator codePointIterator = new CodePointIterator("");

        // decode the class name one code point at a time
        int index;
        for (index = 0; codePointIterator.hasNext(); ++index) {
            int codePoint = codePointIterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[index] = decoder.mapChar(decoder.offsetOf(codePoint) + (base ^ index * step));
        }

        objectClass = Class.forName(new String(codePoints, 0, index));
        // Both parameter types are resolved by name, and the arguments are passed as packageName
        // then permission, so this order must match the order of the resolved types.
        objectFloatParams = new Class[]{Class.forName(ByteUtils.getObject("", (short) (SeedProviderV.seed() ^ 0xfffff27b))), Class.forName(CryptoUtils.decryptStringXor("", (short) (SeedProviderV.seed() ^ 0xfffff5c5)))};
        permissionPackage = new Object[]{packageName, permission};
        Method check = objectClass.getMethod(SigningUtils.decodeStringAlt("", (short) (SeedProviderJ.seed() ^ 27372), (short) (SeedProviderJ.seed() ^ 26335)), objectFloatParams);
        Throwable cause;
        Object checkResult;
        try {
            check.setAccessible(true);
            checkResult = check.invoke(packageManager, permissionPackage);
        } catch (InvocationTargetException e) {
            cause = e.getCause();
            throw cause;
        }

        // True only when the invoked method returns a Number whose int value is 0; any other value
        // means not granted, and a non-Number result fails the cast.
        return ((Number) checkResult).intValue() == 0;
    }

    public static final boolean hasPermission(Context context, String permission) {
        // Checks the calling app's own grant; 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static Object delayScope(Context context, Continuation continuation) {
        // Follows the suspend calling convention by hand: if coroutineScope suspends, the
        // COROUTINE_SUSPENDED marker is passed back so the caller suspends too; otherwise Unit is
        // returned and the block's value is dropped.
        Object result = CoroutineScopeKt.coroutineScope(new DelayScopeBlock(context, "", 500L, null), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
