/*
 * Extracts installer, version, signing and permission details from a PackageInfo. The installer
 * lookup gets the package manager from the context by reflection and builds each class and method
 * name with the security decoders. From SDK 30 it reads the initiating package of an
 * InstallSourceInfo; below 30 it calls a one-String method whose result is already the installer
 * name. Version code, signatures and requested permissions come straight from PackageInfo fields,
 * with fallbacks when newer fields are absent.
 */
package utils;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import apps.Permission;
import platform.PlatformSupport;
import app.security.CharCursor;
import security.EntryDecoder;
import security.FieldDecoder;
import security.KeySource;
import security.KeyTable;
import security.NameDecoder;
import security.NonceSource;
import security.OffsetSource;
import security.PadSource;
import security.PhraseDecoder;
import security.SaltSource;
import security.SeedSource;
import security.ShiftSource;
import security.TermDecoder;
import security.TokenDecoder;
import app.security.UnitCodec;
import security.WordDecoder;

public abstract class PackageInfoUtils {

    /**
     * Never returns null: a missing installer becomes an empty string. Exceptions raised inside
     * reflected calls are rethrown unwrapped.
     */
    public static final String getInstallerPackageName(PackageInfo packageInfo, Context context) throws Throwable {
        String installer;
        if (Build.VERSION.SDK_INT >= 30) {
            // Decodes the name of the class that provides the package manager
            short s1 = (short) (SeedSource.value() ^ 0xffffa4b6);
            short s2 = (short) (SeedSource.value() ^ 0xffffcb47);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int unit = cursor.nextChar();
                UnitCodec codec = UnitCodec.instance(unit);
                // Each unit offset is combined with s1 plus its index minus s2, so the shift rises
                // by one per character.
                codes[i] = codec.decodeUnit(s1 + i + codec.unitOffset(unit) - s2);
                i++;
            }
            String contextClassName = new String(codes, 0, i);
            try {
                Class cls = Class.forName(contextClassName);
                // The looked-up method takes no parameters and is invoked on the given context;
                // its result is cast to PackageManager.
                Method method = cls.getMethod(PhraseDecoder.decode("", (short) (KeySource.value() ^ 0xffffadea),
                        (short) (KeySource.value() ^ 0xffffc941)), new Class[0]);
                Object invoke;
                try {
                    method.setAccessible(true);
                    invoke = method.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PackageManager manager = (PackageManager) invoke;
                String packageName = packageInfo.packageName;
                Class cls2 = Class.forName(NameDecoder.unscramble("", (short) (NonceSource.value() ^ 0xffffa0ea)));
                Class[] clsArr = new Class[1];
                clsArr[0] = Class.forName(WordDecoder.decode("", (short) (ShiftSource.value() ^ 0x23d7)));
                // The package name is the only argument, matching the one-element parameter type
                // array.
                Object[] args = new Object[]{packageName};
                Method method2 = cls2.getMethod(TermDecoder.decode("", (short) (OffsetSource.value() ^ 0x7a5f)), clsArr);
                Object sourceInfo;
                try {
                    method2.setAccessible(true);
                    sourceInfo = method2.invoke(manager, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // getInitiatingPackageName may return null, which the final return turns into an
                // empty string.
                installer = ((InstallSourceInfo) sourceInfo).getInitiatingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        } else {
            // Decodes the name of the class that provides the package manager
            short s1 = (short) (SaltSource.value() ^ 0x449e);
            short s2 = (short) (SaltSource.value() ^ 0x5d15);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int unit = cursor.nextChar();
                UnitCodec codec = UnitCodec.instance(unit);
                // Same scheme as the SDK 30 branch with the signs swapped: s1 plus the index is
                // subtracted and s2 is added.
                codes[i] = codec.decodeUnit(codec.unitOffset(unit) - (s1 + i) + s2);
                i++;
            }
            String contextClassName = new String(codes, 0, i);
            try {
                Class cls = Class.forName(contextClassName);
                Method method = cls.getMethod(TokenDecoder.decode("", (short) (PadSource.value() ^ 0x2394),
                        (short) (PadSource.value() ^ 0x633a)), new Class[0]);
                Object invoke;
                try {
                    method.setAccessible(true);
                    invoke = method.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                PackageManager manager = (PackageManager) invoke;
                String packageName = packageInfo.packageName;
                Class cls2 = Class.forName(EntryDecoder.decode("", (short) (OffsetSource.value() ^ 0x56b8),
                        (short) (OffsetSource.value() ^ 0x4a50)));
                Class[] clsArr = new Class[1];
                clsArr[0] = Class.forName(FieldDecoder.decode("", (short) (SaltSource.value() ^ 0x5aa9),
                        (short) (SaltSource.value() ^ 0xc48)));
                Object[] args = new Object[]{packageName};
                // Decodes the name of the installer lookup method
                short key = (short) (PadSource.value() ^ 0x2ab8);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int j = 0;
                while (cursor2.hasNext()) {
                    int unit = cursor2.nextChar();
                    UnitCodec codec = UnitCodec.instance(unit);
                    // The shift also mixes in a KeyTable entry, which repeats with j modulo the
                    // table length. Because + binds tighter than ^, the XOR applies to key + j as
                    // a whole.
                    codes2[j] = codec.decodeUnit(codec.unitOffset(unit) - (KeyTable.values[j % KeyTable.values.length] ^ key + j));
                    j++;
                }
                Method method2 = cls2.getMethod(new String(codes2, 0, j), clsArr);
                Object result;
                try {
                    method2.setAccessible(true);
                    result = method2.invoke(manager, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                installer = (String) result;
            } catch (IllegalArgumentException e) {
                return "";
            }
        }
        return installer == null ? "" : installer;
    }

    /**
     * getLongVersionCode exists from SDK 28 and also carries the major version bits; older levels
     * fall back to the int versionCode field.
     */
    public static final String getVersionCodeString(PackageInfo packageInfo) {
        return Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
                : String.valueOf(packageInfo.versionCode);
    }

    public static final List getSigningCertificates(PackageInfo packageInfo) {
        Signature[] signatures;
        List list;
        if (!PlatformSupport.supportsSigningInfo()) {
            // Without signing-info support, the legacy signatures array is used as it is.
            return ArraysKt.toList(packageInfo.signatures);
        }
        try {
            SigningInfo signingInfo = packageInfo.signingInfo;
            // With multiple signers this takes the current APK signers. With a single signer it
            // takes the rotation history, which also lists past certificates. A null signingInfo
            // falls back to the legacy array.
            signatures = signingInfo == null ? packageInfo.signatures : signingInfo.hasMultipleSigners() ? packageInfo.signingInfo.getApkContentsSigners() : packageInfo.signingInfo.getSigningCertificateHistory();
            list = ArraysKt.toList(signatures);
        } catch (RuntimeException e) {
            // Any RuntimeException while reading signing data yields an empty list; the message is
            // read but not kept.
            e.getMessage();
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * Pairs each requested permission name with the flag at the same index, so
     * requestedPermissionsFlags must be at least as long as requestedPermissions.
     */
    public static final List getRequestedPermissions(PackageInfo packageInfo) {
        String[] permissions = packageInfo.requestedPermissions;
        List result;
        // A null or zero-length array gives an empty list rather than null.
        if (permissions == null || permissions.length == 0) {
            result = CollectionsKt.emptyList();
        } else {
            ArrayList list = new ArrayList();
            int length = packageInfo.requestedPermissions.length;
            for (int i = 0; i < length; i++) {
                list.add(new Permission(packageInfo.requestedPermissions[i], packageInfo.requestedPermissionsFlags[i]));
            }
            result = CollectionsKt.toList(list);
        }
        return result;
    }
}
