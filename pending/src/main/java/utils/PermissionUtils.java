/*
 * Permission checks for an Android app. isPermissionGranted asks ContextCompat about the calling
 * app. isPackagePermissionGranted reaches the package manager and a two-parameter check method by
 * reflection, and builds every class and method name with the security decoders from masked key
 * values. runInScope runs a ScopedCheck inside coroutineScope and follows the suspend-function
 * calling convention.
 */
package utils;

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

import app.security.CharCursor;
import security.KeySource;
import security.LabelDecoder;
import security.LiteralDecoder;
import security.MaskSource;
import security.NameDecoder;
import security.SaltSource;
import security.SeedSource;
import security.SymbolDecoder;
import security.TokenDecoder;
import app.security.UnitCodec;

public abstract class PermissionUtils {
    public static Object runInScope(Context context, Continuation continuation) {
        Object result = CoroutineScopeKt.coroutineScope(new ScopedCheck(context, "", 500L, null), continuation);
        // Returns Unit when the scope completes without suspending; otherwise it passes back the
        // COROUTINE_SUSPENDED marker so the caller suspends too.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public static final boolean isPermissionGranted(Context context, String str) {
        // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when the
        // permission is held.
        return ContextCompat.checkSelfPermission(context, str) == 0;
    }

    public static final boolean isPackagePermissionGranted(Application application, String str, String str2) throws Throwable {
        Class<?> cls = Class.forName(LiteralDecoder.decode("", (short) (MaskSource.value() ^ 0xffff8259),
                (short) (MaskSource.value() ^ 0xffff9be8)));
        Class[] clsArr = new Class[0];
        Object[] args = new Object[0];
        Method method = cls.getMethod(SymbolDecoder.decode("",
                (short) (MaskSource.value() ^ 0xffffd8d0)), clsArr);
        Object invoke;
        try {
            method.setAccessible(true);
            invoke = method.invoke(application, args);
        } catch (InvocationTargetException e) {
            // Rethrows the exception thrown by the reflected method itself rather than the
            // reflection wrapper, which is why the method declares throws Throwable.
            throw e.getCause();
        }
        PackageManager packageManager = (PackageManager) invoke;
        Class<?> cls2 = Class.forName(TokenDecoder.decode("", (short) (SeedSource.value() ^ 0xffffb716)));
        Class[] clsArr2 = new Class[2];
        clsArr2[0] = Class.forName(LabelDecoder.decode("", (short) (KeySource.value() ^ 0xffffa2f9),
                (short) (KeySource.value() ^ 0xffffbb39)));
        // Decodes the name of the second parameter type
        short key = (short) (SeedSource.value() ^ 0xffffe718);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int unit = cursor.nextChar();
            UnitCodec codec = UnitCodec.instance(unit);
            // Each unit's offset is reduced by the key plus its index before being turned back
            // into a code point, so the shift grows by one per position.
            codes[i] = codec.decodeUnit(codec.unitOffset(unit) - (key + i));
            i++;
        }
        clsArr2[1] = Class.forName(new String(codes, 0, i));
        // The argument order is str2 then str, so str2 fills the first parameter type and str the
        // second.
        Object[] args2 = {str2, str};
        Method method2 = cls2.getMethod(NameDecoder.decode("", (short) (SaltSource.value() ^ 0x2482)), clsArr2);
        Object result;
        try {
            method2.setAccessible(true);
            result = method2.invoke(packageManager, args2);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // True only when the reflected call returns 0.
        return ((Integer) result).intValue() == 0;
    }
}
