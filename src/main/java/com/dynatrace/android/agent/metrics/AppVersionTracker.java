/*
 * Reads the version code and version name of the package whose name the supplied Context reports,
 * and wraps them in an AppVersion. The one public method reaches every class and method it calls
 * through reflection, using names built at run time from the helper decoders and seed values. It
 * uses one call shape on API 33 (TIRAMISU) and later and another below it. A missing package
 * returns null, with a debug log when debugging is on; any other failure, including the cause
 * unwrapped from an InvocationTargetException, goes to the caller.
 */
package com.dynatrace.android.agent.metrics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dynatrace.android.agent.Global;
import com.dynatrace.android.agent.util.SdkVersionProvider;
import com.dynatrace.android.agent.util.Utility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.DataUtils;
import app.security.ZipUtil;
import security.CharDecoder;
import app.security.SeedProviderN;
import security.XorKeyProvider;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.AppUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

public class AppVersionTracker {

    /**
     * Tag for the debug log written in the not-found branch.
     */
    private static final String LOGTAG = Global.LOG_PREFIX + "";

    /**
     * The Context on which the reflected no-argument methods are invoked, first for the
     * PackageManager and then for the package name.
     */
    private final Context context;

    /**
     * Gives the device API level. It is read twice: once to pick the lookup branch and once to
     * choose between the long and the int version code.
     */
    private final SdkVersionProvider sdkVersionProvider;

    public AppVersionTracker(Context context, SdkVersionProvider sdkVersionProvider) {
        this.context = context;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    /**
     * Declared as throwing Throwable because each reflective call rethrows the cause of an
     * InvocationTargetException unchanged, so checked exceptions from the target methods escape as
     * they are.
     */
    @SuppressLint("NewApi")
    public AppVersion determineAppVersion() throws Throwable {
        PackageInfo pInfo;
        try {
            // On API 33 and later the package-info method is looked up with a second parameter
            // class resolved by name and called with a PackageInfoFlags value. The older branch
            // uses a plain int parameter with the value 0.
            if (sdkVersionProvider.sdkVersion() >= Build.VERSION_CODES.TIRAMISU) {
                Class<?> contextClass = Class.forName(ZipUtil.decode("",
                        (short) (SeedProviderA.value() ^ 0xffffe351), (short) (SeedProviderA.value() ^ 0xffffaf76)));
                Method getManagerMethod = contextClass.getMethod(DataUtils.decode("",
                        (short) (SeedProviderN.value() ^ 0xffffe47f), (short) (SeedProviderN.value() ^ 0xffffaa0b)), new Class[0]);
                Object managerResult;
                try {
                    // setAccessible is called before every invoke, so access checks do not block
                    // the reflective call.
                    getManagerMethod.setAccessible(true);
                    managerResult = getManagerMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException invocationException) {
                    throw invocationException.getCause();
                }
                // The no-argument result is cast straight to PackageManager; a result of any other
                // type fails here with ClassCastException, which is not caught.
                PackageManager packageManager = (PackageManager) managerResult;

                Class<?> nameOwnerClass = Class.forName(CertificateLoader.decode("", (short) (SeedProviderA.value() ^ 0xffffc034)));
                Method getNameMethod = nameOwnerClass.getMethod(CipherUtils.decode("", (short) (SeedProviderJ.value() ^ 0x4ff4)), new Class[0]);
                Object nameResult;
                try {
                    getNameMethod.setAccessible(true);
                    nameResult = getNameMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException invocationException) {
                    throw invocationException.getCause();
                }
                String packageName = (String) nameResult;
                // A flags value of zero asks for no optional PackageInfo fields, which matches the
                // int 0 passed in the older branch.
                PackageManager.PackageInfoFlags packageInfoFlags = PackageManager.PackageInfoFlags.of(0L);

                // decode the obfuscated class name
                short nameKey = (short) (SeedProviderA.value() ^ 0xffffe2c8);
                int[] nameCodes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // Each code point is shifted by three times the key plus its position. For key
                    // k, the value at position 2 is offset by 3k + 2 before fromCode maps it back.
                    nameCodes[index] = decoder.fromCode(nameKey + nameKey + nameKey + index + decoder.toCode(codePoint));
                    index++;
                }
                // Only the first index entries written by the loop go into the String, so the
                // array may be sized above the number of values produced.
                Class<?> packageManagerClass = Class.forName(new String(nameCodes, 0, index));
                Class<?>[] parameterTypes = new Class[2];
                parameterTypes[0] = Class.forName(NetworkHelper.decode("",
                        (short) (SeedProviderZ.value() ^ 0xd7c), (short) (SeedProviderZ.value() ^ 0x78d1)));
                parameterTypes[1] = Class.forName(CipherUtils.decodeSecondary("", (short) (SeedProviderZ.value() ^ 0x4b68)));
                // The argument order must match parameterTypes: package name first, flags second.
                // Otherwise invoke throws IllegalArgumentException.
                Object[] arguments = new Object[]{packageName, packageInfoFlags};
                Method getInfoMethod = packageManagerClass.getMethod(AppUtils.decode("", (short) (SeedProviderX.value() ^ 0x7010)), parameterTypes);
                Object infoResult;
                try {
                    getInfoMethod.setAccessible(true);
                    infoResult = getInfoMethod.invoke(packageManager, arguments);
                } catch (InvocationTargetException invocationException) {
                    // Rethrowing the target's own exception instead of the reflective wrapper lets
                    // a NameNotFoundException from the lookup reach the catch below.
                    throw invocationException.getCause();
                }
                pInfo = (PackageInfo) infoResult;
            } else {
                Class<?> contextClass = Class.forName(SigningUtils.decode("",
                        (short) (SeedProviderZ.value() ^ 0x57dd), (short) (SeedProviderZ.value() ^ 0x643c)));
                Method getManagerMethod = contextClass.getMethod(ByteUtils.decode("", (short) (XorKeyProvider.value() ^ 0xffffb8f1)), new Class[0]);
                Object managerResult;
                try {
                    getManagerMethod.setAccessible(true);
                    managerResult = getManagerMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException invocationException) {
                    throw invocationException.getCause();
                }
                PackageManager packageManager = (PackageManager) managerResult;

                Class<?> nameOwnerClass = Class.forName(CryptoUtils.decode("", (short) (SeedProviderX.value() ^ 0x6e66)));
                // decode the obfuscated method name
                short firstKey = (short) (SeedProviderJ.value() ^ 0x4de);
                short secondKey = (short) (SeedProviderJ.value() ^ 0x23);
                int[] nameCodes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // Here the offset is firstKey plus the position minus secondKey. For example,
                    // at position 1 the shift is firstKey + 1 − secondKey, unlike the tripled key
                    // in the other branch.
                    nameCodes[index] = decoder.fromCode(firstKey + index + decoder.toCode(codePoint) - secondKey);
                    index++;
                }
                Method getNameMethod = nameOwnerClass.getMethod(new String(nameCodes, 0, index), new Class[0]);
                Object nameResult;
                try {
                    getNameMethod.setAccessible(true);
                    nameResult = getNameMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException invocationException) {
                    throw invocationException.getCause();
                }
                String packageName = (String) nameResult;

                Class<?> packageManagerClass = Class.forName(ByteSocketUtils.decode("",
                        (short) (SeedProviderJ.value() ^ 0x7ed0), (short) (SeedProviderJ.value() ^ 0x4734)));
                Class<?>[] parameterTypes = new Class[2];
                parameterTypes[0] = Class.forName(CryptoUtils.decodeSecondary("", (short) (SeedProviderV.value() ^ 0xffff8816)));
                parameterTypes[1] = int.class;
                // The 0 is autoboxed to Integer, and Method.invoke unboxes it for the int
                // parameter declared just above.
                Object[] arguments = new Object[]{packageName, 0};
                Method getInfoMethod = packageManagerClass.getMethod(ByteUtils.decodeSecondary("", (short) (SeedProviderZ.value() ^ 0x4531)), parameterTypes);
                Object infoResult;
                try {
                    getInfoMethod.setAccessible(true);
                    infoResult = getInfoMethod.invoke(packageManager, arguments);
                } catch (InvocationTargetException invocationException) {
                    throw invocationException.getCause();
                }
                pInfo = (PackageInfo) infoResult;
            }

            // A null PackageInfo from the reflected call returns null without building an
            // AppVersion.
            if (pInfo == null) return null;

            // versionCode has been deprecated on Android 9 (Pie), use getLongVersionCode instead.
            return AppVersion.createAppVersion(
                    sdkVersionProvider.sdkVersion() >= Build.VERSION_CODES.P ? pInfo.getLongVersionCode() : pInfo.versionCode,
                    pInfo.versionName
            );
        } catch (PackageManager.NameNotFoundException e) {
            // The message is built and logged only when Global.DEBUG is set. Otherwise the
            // exception is swallowed and the method falls through to return null.
            if (Global.DEBUG) {
                // decode the obfuscated log message
                short messageKey = (short) (SeedProviderE.value() ^ 0x9d6);
                int[] messageCodes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // This loop subtracts the position-dependent offset (three times the key plus
                    // the position), where the name loops add theirs. At position 0 the shift is
                    // minus 3 × messageKey.
                    messageCodes[index] = decoder.fromCode(decoder.toCode(codePoint) - (messageKey + messageKey + messageKey + index));
                    index++;
                }
                Utility.zlogD(LOGTAG, new String(messageCodes, 0, index), e);
            }
        }
        // Reached only after the not-found catch, because the try block returns on every other
        // path.
        return null;
    }
}
