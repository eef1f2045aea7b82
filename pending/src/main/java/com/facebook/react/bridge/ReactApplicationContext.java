package com.facebook.react.bridge;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import yg.QK;
import yg.QY;
import yg.Zj;
import yg.jl;
import yg.ql;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context reactContext) throws Throwable {
        super((Context) invokeContextMethod(reactContext));
    }

    // Decodes a class and method name, then invokes that method on the given context
    // to obtain the context that is wrapped.
    private static Object invokeContextMethod(Context context) throws Throwable {
        Object obj = Zj.Kd("", (short) (QY.Xd() ^ -13462));
        short xorKey = (short) (jl.Xd() ^ 14615);
        short multiplier = (short) (jl.Xd() ^ 18929);
        int[] iArr = new int["".length()];
        ql reader = new ql("");
        short s = (short) 0;
        while (reader.iK()) {
            int unit = reader.wK();
            QK codec = QK.Xd(unit);
            iArr[s] = codec.GX((s * multiplier ^ xorKey) + codec.HX(unit));
            s = (short) (s + 1);
        }
        Method declaredMethod = Class.forName((String) obj).getMethod(new String(iArr, 0, s), new Class[0]);
        try {
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
