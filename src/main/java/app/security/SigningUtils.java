package app.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SigningUtils {
    public static int readShort() {
        byte[] data = CipherUtils.constantTable();
        int hi = data[0x6A];
        int lo = data[SeedProviderJ.seed() ^ 0x42B0884];
        return ((~(~hi | ~0xFF)) << 8) + (~(~lo | ~0xFF));
    }

    public static int mergeBits(int a, int b, int c) {
        int x = (a + b) - (a | b);
        int y = (a + c) - (a | c);
        return (x + y) - (x & y) | ~(~b | ~c);
    }

    public static boolean isAboveThreshold(float value) {
        return value > Constants2.value;
    }

    public static Registry loadSharedInstance() {
        String taglineClass = DataUtils.decodeString(
                "",
                (short) (SeedProviderN.seed()
                        ^ (0x2CEBCECC ^ 0x23F4CF67 ^ 0xF0E0A9D7))
        );
        int keySalt = SeedProviderA.seed() ^ 0x47FD9218;
        short plainKey = (short) (SeedProviderJ.seed()
                ^ (0x610050D3 ^ 0x45FBE541 ^ 0x24FBCA0B));
        short xorKey = (short) (SeedProviderJ.seed() ^ keySalt);

        int[] packed = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int idx = 0;
        while (it.hasNext()) {
            int encoded = it.next();
            CharDecoder decoder = CharDecoder.of(encoded);
            int decoded = decoder.offsetOf(encoded) - (plainKey + idx) - xorKey;
            packed[idx++] = decoder.decode(decoded);
        }
        String taglineField = new String(packed, 0, idx);

        Object tagline = null;
        try {
            Class<?> clazz = Class.forName(taglineClass);
            Field field;
            boolean fetchDeclared = 0 != 0;
            if (fetchDeclared) {
                field = clazz.getField(taglineField);
            } else {
                field = clazz.getDeclaredField(taglineField);
            }
            field.setAccessible(true);
            tagline = field.get(null);
        } catch (Throwable ignored) { }
        return (Registry) tagline;
    }

    /**
     * Opens the given archive and parses the matching entries as X.509 certificates.
     * Failures are swallowed; whatever was read so far is returned.
     */
    public static List loadCertificates(String str1) {
        ArrayList certs = new ArrayList();
        String zipFileClazz = CipherUtils.decodeWithKeyAlt(
                "",
                (short) (SeedProviderV.seed()
                        ^ (0x449C841F ^ 0xBB637D5F))
        );
        Class<?> ruin;
        Class[] classArray;
        try {
            ruin = Class.forName(zipFileClazz);
            classArray = new Class[1];
        } catch (Throwable throwable) {
            return certs;
        }
        String stringClazz = AppUtils.decodeString(
                "",
                (short) (SeedProviderY.seed()
                        ^ (0x2823905 ^ 0xFD7D81B1))
        );
        ZipFile zipFile;
        try {
            classArray[0] = Class.forName(stringClazz);
            Object[] objectArray = new Object[1];
            objectArray[0] = str1;
            Constructor<?> ctor = ruin.getConstructor(classArray);
            Object object;
            try {
                ctor.setAccessible(true);
                object = ctor.newInstance(objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getCause();
            }
            zipFile = (ZipFile) object;
        } catch (Throwable throwable) {
            return certs;
        }
        String cerFactoryName = decodeIndexed(
                "",
                (short) (SeedProviderE.seed()
                        ^ (0x69D31861 ^ 0x2971D180 ^ 0x40A28718)),
                (short) (SeedProviderE.seed()
                        ^ (0x1E82ED70 ^ 0x1E829FBC))
        );
        // Set when reading the archive fails; the archive is then closed before returning.
        Throwable failure;
        scan:
        {
            CertificateFactory cf;
            try {
                cf = CertificateFactory.getInstance(cerFactoryName);
            } catch (Throwable throwable) {
                failure = throwable;
                break scan;
            }
            String zipFileClassName = ByteUtils.decodeShifted(
                    "",
                    (short) (SeedProviderJ.seed()
                            ^ (0x6841B208 ^ 0x45072579 ^ 0x2D46999B))
            );
            Class<?> zipClazz;
            Class[] entriesTypes;
            Object[] entriesArgs;
            try {
                zipClazz = Class.forName(zipFileClassName);
                entriesTypes = new Class[0];
                entriesArgs = new Object[0];
            } catch (Throwable throwable) {
                failure = throwable;
                break scan;
            }
            String getEnts = CryptoUtils.decryptStringXor(
                    "",
                    (short) (SeedProviderJ.seed()
                            ^ (0x75F94CDC ^ 0x75F9194D))
            );
            Enumeration entredZips;
            try {
                Method entries = zipClazz.getMethod(getEnts, entriesTypes);
                Object object;
                try {
                    entries.setAccessible(true);
                    object = entries.invoke(zipFile, entriesArgs);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                entredZips = (Enumeration) object;
            } catch (Throwable throwable) {
                failure = throwable;
                break scan;
            }
            while (true) {
                next:
                {
                    ZipEntry zipEntry;
                    try {
                        if (!entredZips.hasMoreElements()) {
                            break next;
                        }
                        zipEntry = (ZipEntry) entredZips.nextElement();
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    String entryClazzName = decodeStringAlt(
                            "",
                            (short) (SeedProviderZ.seed()
                                    ^ (0x37555A51 ^ 0x2C023EBF ^ 0x1B573E0B)),
                            (short) (SeedProviderZ.seed()
                                    ^ (0x205648FF ^ 0x20561E39))
                    );
                    Class<?> entryClazz;
                    Class[] nameTypes;
                    Object[] nameArgs;
                    try {
                        entryClazz = Class.forName(entryClazzName);
                        nameTypes = new Class[0];
                        nameArgs = new Object[0];
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    String getName = ByteSocketUtils.decodeString(
                            "",
                            (short) (SeedProviderE.seed()
                                    ^ (0x3BBF7E0 ^ 0x1E3A83EF ^ 0x1D81792C)),
                            (short) (SeedProviderE.seed()
                                    ^ (0x620E5AC ^ 0x3F57C4F ^ 0x5D5BD4E))
                    );
                    String entryName;
                    try {
                        Method method = entryClazz.getMethod(getName, nameTypes);
                        Object object;
                        try {
                            method.setAccessible(true);
                            object = method.invoke(zipEntry, nameArgs);
                        } catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getCause();
                        }
                        entryName = (String) object;
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }

                    // Only entries matching the decoded prefix and suffix are parsed.
                    short prefixKey = (short) (SeedProviderV.seed() ^ (0x35586C2D ^ 0xCAA7D3BC));
                    int[] prefixChars = new int["".length()];
                    CodePointIterator prefixIt = new CodePointIterator("");
                    int prefixIdx = 0;
                    while (prefixIt.hasNext()) {
                        int encoded = prefixIt.next();
                        CharDecoder decoder = CharDecoder.of(encoded);
                        prefixChars[prefixIdx] = decoder.decode(prefixKey + prefixIdx + decoder.offsetOf(encoded));
                        prefixIdx++;
                    }
                    String prefix = new String(prefixChars, 0, prefixIdx);
                    try {
                        if (!entryName.startsWith(prefix)) {
                            continue;
                        }
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    String suffix = ByteUtils.decodeXored(
                            "",
                            (short) (SeedProviderV.seed()
                                    ^ (0x190A6AB2 ^ 0x7A3D0044 ^ 0x9CC8B368))
                    );
                    try {
                        if (!entryName.endsWith(suffix)) {
                            continue;
                        }
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }

                    String streamClazzName = CertificateLoader.decodeShifted(
                            "",
                            (short) (SeedProviderN.seed()
                                    ^ (0x3F5BB69B ^ 0xC0A442D9))
                    );
                    Class<?> streamClazz;
                    Class[] streamTypes;
                    try {
                        streamClazz = Class.forName(streamClazzName);
                        streamTypes = new Class[1];
                    } catch (Exception exception) {
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    short paramKey = (short) (SeedProviderV.seed() ^ (0xF76AF06 ^ 0xF0890781));
                    short paramShift = (short) (SeedProviderV.seed() ^ (0x4EB1454A ^ 0xB14EE3CD));
                    int[] paramChars = new int["".length()];
                    CodePointIterator paramIt = new CodePointIterator("");
                    int paramIdx = 0;
                    while (paramIt.hasNext()) {
                        int encoded = paramIt.next();
                        CharDecoder decoder = CharDecoder.of(encoded);
                        paramChars[paramIdx] = decoder.decode(decoder.offsetOf(encoded) - (paramKey + paramIdx) + paramShift);
                        paramIdx++;
                    }
                    String paramClazzName = new String(paramChars, 0, paramIdx);
                    Object[] streamArgs;
                    try {
                        streamTypes[0] = Class.forName(paramClazzName);
                        streamArgs = new Object[]{zipEntry};
                    } catch (Exception exception) {
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    short methodKey = (short) (SeedProviderY.seed() ^ (0x704E1E2F ^ 0x8FB191F3));
                    short methodStep = (short) (SeedProviderY.seed() ^ (0x5790778B ^ 0x850F987 ^ 0xA03F4A48));
                    int[] methodChars = new int["".length()];
                    CodePointIterator methodIt = new CodePointIterator("");
                    int methodIdx = 0;
                    while (methodIt.hasNext()) {
                        int encoded = methodIt.next();
                        CharDecoder decoder = CharDecoder.of(encoded);
                        methodChars[methodIdx] = decoder.decode(decoder.offsetOf(encoded) - (methodIdx * methodStep ^ methodKey));
                        methodIdx++;
                    }
                    String streamMethodName = new String(methodChars, 0, methodIdx);
                    try {
                        Method getStream = streamClazz.getMethod(streamMethodName, streamTypes);
                        Object object;
                        try {
                            getStream.setAccessible(true);
                            object = getStream.invoke(zipFile, streamArgs);
                        } catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getCause();
                        }
                        InputStream ins = (InputStream) object;
                        certs.add((X509Certificate) cf.generateCertificate(ins));
                        ins.close();
                    } catch (Exception exception) {
                        // entries that cannot be read as certificates are skipped
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    continue;
                }

                // All entries read: close the archive and return.
                short closeKey = (short) (SeedProviderJ.seed() ^ (0x6E6B4180 ^ 0x73C90851 ^ 0x1DA268AB));
                short closeStep = (short) (SeedProviderJ.seed() ^ (0x4723E82A ^ 0x32734DBF ^ 0x7550F00A));
                int[] closeChars = new int["".length()];
                CodePointIterator closeIt = new CodePointIterator("");
                int closeIdx = 0;
                while (closeIt.hasNext()) {
                    int encoded = closeIt.next();
                    CharDecoder decoder = CharDecoder.of(encoded);
                    closeChars[closeIdx] = decoder.decode(decoder.offsetOf(encoded)
                            - (KeyTable.table[closeIdx % KeyTable.table.length] ^ closeIdx * closeStep + closeKey));
                    closeIdx++;
                }
                String closeClazzName = new String(closeChars, 0, closeIdx);
                Class<?> closeClazz;
                Class[] closeTypes;
                Object[] closeArgs;
                try {
                    closeClazz = Class.forName(closeClazzName);
                    closeTypes = new Class[0];
                    closeArgs = new Object[0];
                } catch (Throwable throwable) {
                    return certs;
                }
                String closeName = DataUtils.decodeStringKeyed(
                        "",
                        (short) (SeedProviderX.seed()
                                ^ (0x4D7A8D08 ^ 0x4D7ADEEC)),
                        (short) (SeedProviderX.seed()
                                ^ (0x7161B5D6 ^ 0x7161F4F8))
                );
                try {
                    Method close = closeClazz.getMethod(closeName, closeTypes);
                    try {
                        close.setAccessible(true);
                        close.invoke(zipFile, closeArgs);
                        return certs;
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getCause();
                    }
                } catch (Throwable throwable) {
                    return certs;
                }
            }
        }

        // Reading failed: close the archive, keeping a close failure as suppressed.
        String cleanupClazzName = CertificateLoader.decodeKeyed(
                "",
                (short) (SeedProviderX.seed()
                        ^ (0x33008944 ^ 0x33008C91))
        );
        closed:
        {
            Throwable closeFailure;
            closing:
            {
                Class<?> cleanupClazz;
                Class[] cleanupTypes;
                Object[] cleanupArgs;
                try {
                    cleanupClazz = Class.forName(cleanupClazzName);
                    cleanupTypes = new Class[0];
                    cleanupArgs = new Object[0];
                } catch (Throwable throwable) {
                    closeFailure = throwable;
                    break closing;
                }
                String cleanupName = CipherUtils.decodeWithKey(
                        "",
                        (short) (SeedProviderN.seed()
                                ^ (0x4170D929 ^ 0x4D0BA453 ^ 0xF384BFDD))
                );
                try {
                    Method method = cleanupClazz.getMethod(cleanupName, cleanupTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(zipFile, cleanupArgs);
                        break closed;
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getCause();
                    }
                } catch (Throwable throwable) {
                    closeFailure = throwable;
                }
            }
            try {
                failure.addSuppressed(closeFailure);
            } catch (Throwable throwable) {
                return certs;
            }
        }
        return certs;
    }

    public static String decodeIndexed(String string, short key, short step) {
        int[] out = new int[string.length()];
        CodePointIterator it = new CodePointIterator(string);
        int i = 0;
        while (it.hasNext()) {
            int encoded = it.next();
            CharDecoder decoder = CharDecoder.of(encoded);
            int offset = decoder.offsetOf(encoded);
            int shift = i * step ^ key;
            out[i++] = decoder.decode(offset + shift);
        }
        return new String(out, 0, i);
    }

    public static String decodeStringAlt(String encoded, short key1, short key2) {
        int[] buffer = new int[encoded.length()];
        CodePointIterator it = new CodePointIterator(encoded);
        int counter = 0;
        while (it.hasNext()) {
            int value = it.next();
            CharDecoder decoder = CharDecoder.of(value);
            int shifted = decoder.offsetOf(value) + key1 + counter - key2;
            buffer[counter++] = decoder.decode(shifted);
        }
        return new String(buffer, 0, counter);
    }

    public static final boolean hasSignatureAt(RandomAccessFile str1, long l2) throws IOException {
        if ((l2 -= (SeedProviderJ.seedLong()
                ^ (0x17E485B5F72DB75BL ^ 0xC1AD2715F306BFA7L))) < 0L) {
            return false;
        }
        str1.seek(l2);
        return str1.readInt() == (SeedProviderA.seed()
                ^ 0x17B69252);
    }

    public static byte[] inflate(byte[] src, BlockCipher cipher, BlockPadding padding) throws Throwable {
        byte[] enc = new byte[src.length];
        Object target;
        for (int offset = 0; offset < src.length; offset += (Integer) target) {
            String className = ByteSocketUtils.decodeString(
                    "",
                    (short) (SeedProviderY.seed()
                            ^ (0x3F4225DF ^ 0xC0BDC2FD)),
                    (short) (SeedProviderY.seed()
                            ^ (0x6373EEF1 ^ 0x9C8C0432))
            );
            Class<?> cipherClz = Class.forName(className);
            Class[] paramTypes = new Class[4];
            paramTypes[0] = byte[].class;
            paramTypes[1] = Integer.TYPE;
            paramTypes[2] = byte[].class;
            paramTypes[3] = Integer.TYPE;
            Object[] args = new Object[4];
            args[0] = src;
            args[1] = offset;
            args[2] = enc;
            args[3] = offset;
            String methodName = CryptoUtils.decryptStringAdd(
                    "",
                    (short) (SeedProviderV.seed()
                            ^ (0x381B27E9 ^ 0x5507C49B ^ 0x92E362F3))
            );
            Method method = cipherClz.getMethod(methodName, paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(cipher, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            className = ByteUtils.decodeXored(
                    "",
                    (short) (SeedProviderV.seed()
                            ^ (0x6ABC79F2 ^ 0x7E4DA62D ^ 0xEB0E5B8B))
            );
            Class<?> serv = Class.forName(className);
            paramTypes = new Class[0];
            args = new Object[0];
            String str = CertificateLoader.decodeShifted(
                    "",
                    (short) (SeedProviderA.seed()
                            ^ (0x0AD2C0C0 ^ 0x1CD81967 ^ 0xE9F516CC))
            );
            method = serv.getMethod(str, paramTypes);
            try {
                method.setAccessible(true);
                target = method.invoke(cipher, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        }
        String cipherClz = ZipUtil.decodeText(
                "",
                (short) (SeedProviderZ.seed()
                        ^ (0x1C7518AC ^ 0x1C756B38)),
                (short) (SeedProviderZ.seed()
                        ^ (0x2A7078FE ^ 0x7196B590 ^ 0x5BE6B58A))
        );
        Class<?> clazz = Class.forName(cipherClz);
        Class[] classArray = new Class[1];
        classArray[0] = byte[].class;
        Object[] objectArray = new Object[1];
        objectArray[0] = enc;
        String str = AppUtils.decodeStringKeyed(
                "",
                (short) (SeedProviderV.seed()
                        ^ (0x701B0211 ^ 0x41498E7A ^ 0xCEAD18D9)),
                (short) (SeedProviderV.seed()
                        ^ (0x15B2C18C ^ 0x863E4D8 ^ 0xE22E9749))
        );
        Method method2 = clazz.getMethod(str, classArray);
        try {
            method2.setAccessible(true);
            return (byte[]) method2.invoke(padding, objectArray);
        } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getCause();
        }
    }

    public static byte[] longPairToBytes(long a, long b, long c) {
        byte[] buf = new byte[16];
        long xorab = a ^ c;
        long xorabc = b ^ xorab;
        long workA = a ^ xorabc;
        long workB = xorabc;
        int idx = 0;
        while (idx < 8) {
            buf[idx] = (byte) workA;
            buf[idx + 8] = (byte) workB;
            workA >>= 8;
            workB >>= 8;
            ++idx;
        }
        return buf;
    }

    public static byte[] longToBytes(long a, long b) {
        int len = SeedProviderZ.seed() ^ 0x5FEF6F3B;
        byte[] buf = new byte[len];
        long tmp = a ^ b;
        for (int i = 0; i < len; i++) {
            buf[7 - i] = (byte) tmp;
            tmp >>= len;
        }
        return buf;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }

    public static String decodeRotated(String s, short k, short k2) {
        return s;
    }

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeysAlternate(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeyPair(String s, short k, short k2) {
        return s;
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }

    public static String decodeName(String s, short k, short k2) {
        return s;
    }

    public static String decodeVariant(String s, short k, short k2) {
        return s;
    }
}
