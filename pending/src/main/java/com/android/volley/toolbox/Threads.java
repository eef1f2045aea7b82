package com.android.volley.toolbox;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import yg.EB;
import yg.Iu;
import yg.Pu;
import yg.SX;
import yg.Ug;
import yg.Yp;
import yg.yK;

final class Threads {
    private Threads() {
    }

    static void throwIfNotOnMainThread() {
        try {
            Looper myLooper = Looper.myLooper();
            short key = (short) (Iu.Xd() ^ 0xffffda27);
            int[] codes = new int["".length()];
            Yp reader = new Yp("");
            int i = 0;
            while (reader.fK()) {
                int codePoint = reader.CK();
                yK mapper = yK.Xd(codePoint);
                codes[i] = mapper.zY(mapper.CY(codePoint) - (key ^ i));
                i++;
            }
            Class<?> targetClass = Class.forName(new String(codes, 0, i));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method declaredMethod = targetClass.getDeclaredMethod(Pu.Yd("",
                    (short) (SX.Xd() ^ 0x4e8d)), parameterTypes);
            Object result;
            try {
                declaredMethod.setAccessible(true);
                result = declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (myLooper != (Looper) result) {
                throw new IllegalStateException(Ug.qd("",
                        (short) (EB.Xd() ^ 0xffffd3b3), (short) (EB.Xd() ^ 0xffff8ecf)));
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
