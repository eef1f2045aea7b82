/*
 * Integer codes for lighting schemes, plus a getTranslation that labels only two of them. It gets
 * a Resources object through the same reflective no-argument call on the Context. Full white and
 * UV get localized strings, and every other value comes back as its decimal text.
 */
package com.ralnevio.documentreader.api.enums;

import android.content.Context;
import android.content.res.Resources;

import com.ralnevio.documentreader.api.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.CertificateLoader;
import app.security.DataUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderJ;

public class eRPRM_Lights {

    public static final int RPRM_LIGHT_WHITE_FULL = 6;
    /**
     * In decimal, IR is 16777216 and OVD is 67108864.
     */
    public static final int RPRM_LIGHT_IR = 0x1000000;
    public static final int RPRM_LIGHT_UV = 128;
    public static final int RPRM_LIGHT_OVD = 0x4000000;

    public static final int RPRM_Light_IR_SIDE = 16;
    public static final int RPRM_Light_IR_TOP = 8;
    /**
     * 24 is the sum of TOP (8) and SIDE (16).
     */
    public static final int RPRM_Light_IR_Full = 24;
    public static final int NONE = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LightValues {
    }

    /**
     * A null context returns an empty string. Reflection failures propagate, with the invoked
     * method's own exception unwrapped.
     */
    public static String getTranslation(Context context, int value) throws Throwable {
        if (context == null) return "";

        // Class and method names are resolved reflectively from encoded strings
        Class<?> targetClass = Class.forName(DataUtils.decodeKeyedString("", (short) (SeedProviderJ.getKey() ^ 0x5919), (short) (SeedProviderJ.getKey() ^ 0xe2b)));

        Class<?>[] paramTypes = new Class<?>[0];
        Object[] params = new Object[0];
        Method getter = targetClass.getMethod(CertificateLoader.decodeKeyed("", (short) (SeedProviderA.getKey() ^ 0xffffb60f)), paramTypes);
        Object result;
        try {
            getter.setAccessible(true);
            result = getter.invoke(context, params);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        Resources resources = (Resources) result;

        // Only exact matches get a label: 6 gives strVisibleLight and 128 gives strUV. A
        // combination such as 6 + 128 = 134, or IR, falls to the default and returns "134" or
        // "16777216".
        switch (value) {
            case RPRM_LIGHT_WHITE_FULL:
                return resources.getString(R.string.strVisibleLight);
            case RPRM_LIGHT_UV:
                return resources.getString(R.string.strUV);
            default:
                return String.valueOf(value);
        }

    }
}
