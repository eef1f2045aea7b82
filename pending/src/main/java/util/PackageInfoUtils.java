/*
 * Reads install-time facts about a package from a PackageInfo: the installer package name, the
 * requested permissions paired with their flags, the signing signatures and the version code as
 * text. The installer lookup picks one of two reflective paths by API level. Each path first gets
 * a PackageManager from the Context and then invokes a method on it with the package name. From
 * level 30 it reads the initiating package from an InstallSourceInfo; below 30 the invoked method
 * returns the String directly. A null installer, and the exception caught on each path, give an
 * empty string instead of null.
 */
package util;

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

import app.security.AppUtils;
import app.security.ByteSocketUtils;
import app.security.CertificateLoader;
import decode.CharDecoder;
import app.security.CipherUtils;
import decode.CodePointIterator;
import app.security.CryptoUtils;
import decode.KeyTable;
import app.security.SeedProviderN;
import app.security.SeedProviderA;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import decode.XorKeyProvider;
import app.security.ZipUtil;

import permissions.RequestedPermission;
import platform.PlatformSupport;

public abstract class PackageInfoUtils {
    /**
     * Declared to throw Throwable because every reflective invoke rethrows the cause unwrapped
     * from InvocationTargetException, so the invoked method's own exception reaches the caller
     * unchanged; lookup failures also propagate except where a catch below turns them into an
     * empty string.
     */
    public static final String getInstallerPackage(PackageInfo pack, Context context) throws Throwable {
        // InstallSourceInfo, used on this branch, exists only from API level 30, so its use must
        // stay behind this check.
        boolean usesInstallSourceInfo = Build.VERSION.SDK_INT >= 30;
        String installerPackageName;
        PackageManager packageManager;
        String packageName;
        if (usesInstallSourceInfo) {
            // Class and method names on this path are rebuilt at run time by seeded decoders; the
            // getter resolved from this class must return a PackageManager, since its result is
            // cast to one.
            String contextClassName = ByteSocketUtils.decodeString("", (short) (SeedProviderX.seed() ^ 0x4c32), (short) (SeedProviderX.seed() ^ 0x65ff));

            try {
                // obtain the PackageManager reflectively
                Class contextClass = Class.forName(contextClassName);
                Class[] noParams = new Class[0];
                Object[] noArgs = new Object[0];
                Method getter = contextClass.getMethod(CryptoUtils.decryptStringAdd("", (short) (XorKeyProvider.seed() ^ 0xfffff72b)), noParams);
                Object managerResult;
                try {
                    getter.setAccessible(true);
                    managerResult = getter.invoke(context, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                packageManager = (PackageManager) managerResult;
                packageName = pack.packageName;
                // The shift subtracted from each code point depends on its position: at index 0 it
                // is key, at index 1 it is key ^ 1, so the same input character can decode
                // differently at different places.
                short key = (short) (SeedProviderX.seed() ^ 0x24f6);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;

                // decode the class name one code point at a time
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.mapChar(decoder.offsetOf(codePoint) - (key ^ index));
                    ++index;
                }

                // The single parameter type is also resolved by name and must match the one
                // packageName argument passed to invoke.
                Class managerClass = Class.forName(new String(codePoints, 0, index));
                Class[] stringParam = new Class[1];
                stringParam[0] = Class.forName(CertificateLoader.decodeShifted("", (short) (SeedProviderX.seed() ^ 0x7125)));
                Object[] packageArgs = new Object[]{packageName};

                Method sourceGetter = managerClass.getMethod(ZipUtil.decodeText("", (short) (SeedProviderA.seed() ^ 0xfffff537), (short) (SeedProviderA.seed() ^ 0xffffb70c)), stringParam);
                Object sourceResult;
                try {
                    sourceGetter.setAccessible(true);
                    sourceResult = sourceGetter.invoke(packageManager, packageArgs);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause rather than the wrapper is what lets a
                    // NameNotFoundException from the invoked method reach the catch that returns
                    // an empty string.
                    throw e.getCause();
                }

                // The invoked method must return an InstallSourceInfo for this cast to succeed;
                // the initiating package name may be null, which is handled below.
                installerPackageName = ((InstallSourceInfo) sourceResult).getInitiatingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                // A package the manager does not know yields an empty installer name rather than
                // an exception.
                return "";
            }

            if (installerPackageName == null) {
                return "";
            }
        } else {
            // Below API level 30 each reflective step is wrapped so that an
            // IllegalArgumentException ends the lookup with an empty string; other exceptions,
            // such as a class that cannot be found, still propagate.
            String contextClassName = AppUtils.decodeStringKeyed("", (short) (SeedProviderV.seed() ^ 0xffffe66f), (short) (SeedProviderV.seed() ^ 0xffffb131));
            Class contextClass;
            Class[] noParams;
            Object[] noArgs;
            try {
                contextClass = Class.forName(contextClassName);
                noParams = new Class[0];
                noArgs = new Object[0];
            } catch (IllegalArgumentException e) {
                return "";
            }

            // obtain the PackageManager reflectively
            String getterName = ZipUtil.decodeKeyed("", (short) (SeedProviderV.seed() ^ 0xffffbf7e), (short) (SeedProviderV.seed() ^ 0xffff91e0));
            try {
                Method getter = contextClass.getMethod(getterName, noParams);
                Object managerResult;
                try {
                    getter.setAccessible(true);
                    managerResult = getter.invoke(context, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                packageManager = (PackageManager) managerResult;
                packageName = pack.packageName;
            } catch (IllegalArgumentException e) {
                return "";
            }

            // Two seeds feed the position key used below: base is added twice and step is scaled
            // by the index.
            short base = (short) (XorKeyProvider.seed() ^ 0xffffc4f0);
            short step = (short) (XorKeyProvider.seed() ^ 0xffff9961);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;

            // decode the class name one code point at a time
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int offset = decoder.offsetOf(codePoint);

                // Because + binds tighter than ^, this reads keyBytes[i] ^ (base + base + index *
                // step), and the result is added to the offset; the modulo wraps the table index,
                // so names longer than the table reuse its bytes from the start.
                codePoints[index] = decoder.mapChar((KeyTable.keyBytes[index % KeyTable.keyBytes.length] ^ base + base + index * step) + offset);
                ++index;
            }

            String managerClassName = new String(codePoints, 0, index);
            Class managerClass;
            Class[] stringParam;
            try {
                managerClass = Class.forName(managerClassName);
                stringParam = new Class[1];
            } catch (IllegalArgumentException e) {
                return "";
            }

            // The parameter type must be resolved and stored in stringParam before the method
            // lookup below, which matches on it.
            String stringClassName = CertificateLoader.decodeKeyed("", (short) (XorKeyProvider.seed() ^ 0xffffda62));
            Object[] packageArgs;
            try {
                stringParam[0] = Class.forName(stringClassName);
                packageArgs = new Object[]{packageName};
            } catch (IllegalArgumentException e) {
                return "";
            }

            String installerGetterName = CipherUtils.decodeWithKey("", (short) (SeedProviderN.seed() ^ 0xffffc6b7));
            try {
                Method installerGetter = managerClass.getMethod(installerGetterName, stringParam);
                Object installerResult;
                try {
                    installerGetter.setAccessible(true);
                    installerResult = installerGetter.invoke(packageManager, packageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // On this older path the invoked method yields the installer name directly, so its
                // result is cast to String instead of going through an info object.
                installerPackageName = (String) installerResult;
                if (installerPackageName == null) {
                    return "";
                }
            } catch (IllegalArgumentException e) {
                return "";
            }
        }

        // Only reached with a non-null name, since both branches return an empty string on null.
        return installerPackageName;
    }

    /**
     * Pairs each requested permission with the flag at the same index, so
     * requestedPermissionsFlags must be at least as long as the names array; a null or empty names
     * array gives an empty list, otherwise a copy made by toList is returned.
     */
    public static final List getRequestedPermissions(PackageInfo packageInfo) {
        String[] permissions = packageInfo.requestedPermissions;
        if (permissions != null && permissions.length != 0) {
            ArrayList list = new ArrayList();

            for (int i = 0; i < packageInfo.requestedPermissions.length; ++i) {
                RequestedPermission permission = new RequestedPermission(packageInfo.requestedPermissions[i], packageInfo.requestedPermissionsFlags[i]);
                list.add(permission);
            }

            return CollectionsKt.toList(list);
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Without SigningInfo support the legacy signatures array is converted as is. With it, a null
     * SigningInfo falls back to that array, multiple signers return the current APK content
     * signers, and a single signer returns the signing certificate history, which can include
     * earlier certificates after key rotation.
     */
    public static final List getSignatures(PackageInfo packageInfo) {
        List signatures;
        if (!PlatformSupport.supportsSigningInfo()) {
            Signature[] legacySignatures = packageInfo.signatures;
            return ArraysKt.toList(legacySignatures);
        } else {
            try {
                SigningInfo signingInfo = packageInfo.signingInfo;
                Signature[] signers;
                if (signingInfo == null) {
                    signers = packageInfo.signatures;
                    signatures = ArraysKt.toList(signers);
                } else {
                    if (signingInfo.hasMultipleSigners()) {
                        signers = packageInfo.signingInfo.getApkContentsSigners();
                        signatures = ArraysKt.toList(signers);
                    } else {
                        signers = packageInfo.signingInfo.getSigningCertificateHistory();
                        signatures = ArraysKt.toList(signers);
                    }
                }
            } catch (RuntimeException e) {
                // Any runtime failure while reading signing data is reported to the caller only as
                // an empty list.
                e.getMessage();
                signatures = CollectionsKt.emptyList();
            }

            return signatures;
        }
    }

    /**
     * getLongVersionCode exists from API level 28 and also carries the major version in its upper
     * bits, so it can differ from the int versionCode; either value is returned as a decimal
     * string.
     */
    public static final String getVersionCode(PackageInfo packageInfo) {
        return Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
    }
}
