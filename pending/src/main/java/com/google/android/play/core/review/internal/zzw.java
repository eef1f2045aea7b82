/*
 * Checks, through reflection on a Context, whether a package is installed with a set boolean
 * ApplicationInfo field and with a signature whose zzv.zza string matches an expected value. zza
 * first builds the package name, then reaches a PackageManager twice by looking up classes and
 * methods from decoded names, reading ApplicationInfo with flags 0 and PackageInfo with flags 64.
 * A PackageManager.NameNotFoundException thrown by any reflected call is unwrapped from
 * InvocationTargetException and turned into false, while other causes from those calls propagate
 * out of zza. The only shared state is the static zzi, which receives a message when no signatures
 * come back.
 */
package com.google.android.play.core.review.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoder.CharCodec;
import decoder.CodePointIterator;
import decoder.CrossDecoder;
import decoder.DigestDecoder;
import decoder.DualDecoder;
import decoder.MaskSource;
import decoder.MixedDecoder;
import decoder.NameDecoder;
import decoder.OffsetSource;
import decoder.PadSource;
import decoder.PairDecoder;
import decoder.SaltSource;
import decoder.SeedSource;
import decoder.ShiftSource;
import decoder.ShortDecoder;
import decoder.TagDecoder;
import decoder.TextDecoder;
import decoder.TweakSource;
import decoder.TwinDecoder;

public final class zzw {
    /**
     * Shared logger, used only on the path where the PackageInfo holds a null or empty signatures
     * array.
     */
    private static final zzi zza = new zzi("");

    /**
     * Returns true at the first signature whose zzv.zza string equals the first expected value, or
     * equals the second expected value while Build.TAGS contains either of two decoded tags.
     * Returns false when the package is not found, when the boolean field is false, or when no
     * signature matches.
     */
    public static boolean zza(Context context) throws Throwable {
        // Decode the package name that is looked up below.
        short packageKey = (short) (SaltSource.value() ^ 0x5bca);
        short packageStep = (short) (SaltSource.value() ^ 0x2171);
        // Sized by the literal's char count; a string never has more code points than chars, so
        // packageLength cannot run past the array.
        int[] packageCodes = new int["".length()];
        CodePointIterator packageIterator = new CodePointIterator("");
        int packageLength = 0;
        while (packageIterator.hasNext()) {
            int codePoint = packageIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Java binds * before ^, so the shift added to each ordinal is (index * packageStep) ^
            // packageKey. Index 0 shifts by packageKey alone, and index 3 by (3 * packageStep) ^
            // packageKey. CharCodec.of picks the codec per code point, so the shift applies to its
            // ordinal rather than to the raw value.
            packageCodes[packageLength] = codec.fromOrdinal((packageLength * packageStep ^ packageKey) + codec.toOrdinal(codePoint));
            packageLength++;
        }
        // Only the first packageLength entries are copied, which matters when surrogate pairs
        // leave the array longer than the result.
        String packageName = new String(packageCodes, 0, packageLength);

        // Obtain the PackageManager from the context via reflection.
        String contextClassName = TextDecoder.decode("", (short) (SeedSource.value() ^ 0xffffc95c));
        Class contextClass;
        Class[] managerParameterTypes;
        Object[] managerArguments;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            contextClass = Class.forName(contextClassName);
            managerParameterTypes = new Class[0];
            managerArguments = new Object[0];
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String managerMethodName = NameDecoder.decode("",
                (short) (SeedSource.value() ^ 0xffffd7b5));
        PackageManager packageManager;
        try {
            // getMethod finds public methods only, inherited ones included. With empty parameter
            // types it targets a no-argument method, and invoking it on context yields the
            // PackageManager cast below.
            Method managerMethod = contextClass.getMethod(managerMethodName, managerParameterTypes);
            Object result;
            try {
                managerMethod.setAccessible(true);
                result = managerMethod.invoke(context, managerArguments);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets the catch below see a NameNotFoundException raised by
                // the target itself instead of its reflective wrapper. Any other cause leaves zza,
                // as its throws Throwable clause allows.
                throw e.getCause();
            }
            packageManager = (PackageManager) result;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Fetch the ApplicationInfo of the package.
        String managerClassName = PairDecoder.decode("", (short) (MaskSource.value() ^ 0x23ee),
                (short) (MaskSource.value() ^ 0x132f));
        Class managerClass;
        Class[] infoParameterTypes;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            managerClass = Class.forName(managerClassName);
            infoParameterTypes = new Class[2];
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String nameClassName = DualDecoder.decode("", (short) (MaskSource.value() ^ 0x18ab), (short) (MaskSource.value() ^ 0x20f9));
        Object[] infoArguments;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            infoParameterTypes[0] = Class.forName(nameClassName);
            // The second parameter is primitive int, so the boxed 0 in infoArguments is unboxed
            // when the method is invoked.
            infoParameterTypes[1] = int.class;
            infoArguments = new Object[]{packageName, 0};
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String infoMethodName = NameDecoder.unmask("", (short) (ShiftSource.value() ^ 0x5879));
        ApplicationInfo applicationInfo;
        try {
            Method infoMethod = managerClass.getMethod(infoMethodName, infoParameterTypes);
            Object result;
            try {
                infoMethod.setAccessible(true);
                // Called on the packageManager obtained above with the package name and flags 0; a
                // missing package surfaces as NameNotFoundException and gives false.
                result = infoMethod.invoke(packageManager, infoArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            applicationInfo = (ApplicationInfo) result;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Read a boolean field of the ApplicationInfo.
        String infoClassName = TextDecoder.unmask("", (short) (OffsetSource.value() ^ 0xffffcb36));
        String fieldName = ShortDecoder.decode("", (short) (OffsetSource.value() ^ 0xffffc687));
        Object fieldValue = null;
        try {
            Class<?> infoClass = Class.forName(infoClassName);
            Field field;
            if (1 != 0) {
                // getField resolves public fields only, including those inherited from
                // superclasses.
                field = infoClass.getField(fieldName);
            } else {
                field = infoClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            fieldValue = field.get(applicationInfo);
        } catch (Throwable e) {}
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // A false field value ends the check before any signature is fetched.
            if (!(Boolean) fieldValue) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Obtain the PackageManager again for the signature lookup.
        String signatureContextClassName = TwinDecoder.decode("", (short) (PadSource.value() ^ 0xffff855d),
                (short) (PadSource.value() ^ 0xffffc9fe));
        Class signatureContextClass;
        Class[] signatureManagerParameterTypes;
        Object[] signatureManagerArguments;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // The context class and PackageManager lookup is repeated in full instead of reusing
            // packageManager; signaturePackageManager is the object the PackageInfo call runs on.
            signatureContextClass = Class.forName(signatureContextClassName);
            signatureManagerParameterTypes = new Class[0];
            signatureManagerArguments = new Object[0];
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String signatureManagerMethodName = CrossDecoder.decode("", (short) (PadSource.value() ^ 0xffffa133), (short) (PadSource.value() ^ 0xffffc203));
        PackageManager signaturePackageManager;
        try {
            Method signatureManagerMethod = signatureContextClass.getMethod(signatureManagerMethodName, signatureManagerParameterTypes);
            Object result;
            try {
                signatureManagerMethod.setAccessible(true);
                result = signatureManagerMethod.invoke(context, signatureManagerArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            signaturePackageManager = (PackageManager) result;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Fetch the PackageInfo with signatures (flag 64).
        String signatureManagerClassName = TwinDecoder.unmask("", (short) (SeedSource.value() ^ 0xffff80fa),
                (short) (SeedSource.value() ^ 0xffffc2d5));
        Class signatureManagerClass;
        Class[] packageInfoParameterTypes;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            signatureManagerClass = Class.forName(signatureManagerClassName);
            packageInfoParameterTypes = new Class[2];
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String signatureNameClassName = MixedDecoder.decode("", (short) (OffsetSource.value() ^ 0xffff9471),
                (short) (OffsetSource.value() ^ 0xffffafe1));
        Object[] packageInfoArguments;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            packageInfoParameterTypes[0] = Class.forName(signatureNameClassName);
            packageInfoParameterTypes[1] = int.class;
            // 64 is the value of PackageManager.GET_SIGNATURES, which asks for
            // PackageInfo.signatures to be filled in.
            packageInfoArguments = new Object[]{packageName, 64};
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String packageInfoMethodName = ShortDecoder.unmask("", (short) (PadSource.value() ^ 0xffffc01e));
        // The labelled block lets a null signatures array leave early and fall through to the
        // logging path. An empty array reaches the same path once the length test below fails.
        verify: {
            Signature[] signatures;
            try {
                Method packageInfoMethod = signatureManagerClass.getMethod(packageInfoMethodName, packageInfoParameterTypes);
                Object result;
                try {
                    packageInfoMethod.setAccessible(true);
                    result = packageInfoMethod.invoke(signaturePackageManager, packageInfoArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                signatures = ((PackageInfo) result).signatures;
                if (signatures == null) {
                    break verify;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            int length = signatures.length;
            if (length != 0) {
                // Signatures are tried in array order, and the first match returns at once.
                for (int signatureIndex = 0; signatureIndex < length; signatureIndex++) {
                    String digest = zzv.zza(signatures[signatureIndex].toByteArray());
                    // Precedence groups this as first || ((tagA || tagB) && second). The first
                    // expected value is accepted on any build, but the second only when Build.TAGS
                    // contains one of the two decoded tags.
                    if (DigestDecoder.decode("",
                            (short) (OffsetSource.value() ^ 0xffff917b)).equals(digest)
                            || (Build.TAGS.contains(MixedDecoder.unmask("",
                            (short) (SeedSource.value() ^ 0xffffa762))) || Build.TAGS.contains(TagDecoder.decode("",
                            (short) (TweakSource.value() ^ 0x144d), (short) (TweakSource.value() ^ 0x1508))))
                            && DigestDecoder.unmask("",
                            (short) (PadSource.value() ^ 0xffffd289)).equals(digest)) {
                        return true;
                    }
                }
                // Signatures existed but none matched, so false is returned without a log message.
                return false;
            }
        }

        // No signatures were found: log and fail.
        zzi logger = zzw.zza;
        short messageKey = (short) (MaskSource.value() ^ 0x3e95);
        int[] messageCodes = new int[""
                .length()];
        CodePointIterator messageIterator = new CodePointIterator("");
        int messageLength = 0;
        while (messageIterator.hasNext()) {
            int codePoint = messageIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each ordinal is lowered by 2 * messageKey + index. For index 2 the offset is
            // messageKey + messageKey + 2, so each later character shifts one step further.
            messageCodes[messageLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (messageKey + messageKey + messageLength));
            messageLength++;
        }
        logger.zze(new String(messageCodes, 0, messageLength));
        // Logging does not change the result: a missing or empty signature list counts as a failed
        // check.
        return false;
    }
}
