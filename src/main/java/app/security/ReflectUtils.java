/*
 * Static helpers for several unrelated jobs: packing bytes and longs, a bitwise majority, a float
 * threshold test, reading a static field by reflection, collecting X.509 certificates from archive
 * entries, shifting text code point by code point, checking an int at an offset in a file, and
 * running a block cipher over a buffer. The reflective methods look up each class and method from
 * a decoded name, call it after setAccessible, and rethrow the cause of any
 * InvocationTargetException so the real exception reaches the surrounding catch. Several of them
 * swallow failures and return null or a partial list instead of throwing.
 */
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

public class ReflectUtils {

    public static int readPackedShort() {
        byte[] t = CryptoUtil.constantTable();
        // By De Morgan, ~((~x) | ~0xFF) equals x & 0xFF, which turns the signed byte into 0..255
        // before it becomes the high byte. Without the mask, a negative byte would sign-extend
        // into the upper bits.
        int value = (~((~t[0x571d92f ^ 0x571d945]) | (~0xFF))) << 8;
        int idx = IntSource.nextInt() ^ 0x042b0884;
        // The second byte is added as the low byte, so bytes 0x12 and 0xFE give 0x12FE = 4862. The
        // result always lies in 0..65535.
        value += ~((~t[idx]) | (~0xFF));

        return value;
    }

    // bitwise majority of the three values
    public static int mixThreeInts(int a, int b, int c) {
        int ab = a & b;
        int ac = a & c;

        // A bit is set when at least two inputs set it: a=1100, b=1010 and c=0110 give
        // 1000|0100|0010 = 1110.
        return ab | ac | (b & c);
    }

    public static boolean isAboveThreshold(float value) {
        // The comparison is strict, so a value equal to the default, or NaN, returns false.
        return value > Defaults5.floatValue;
    }

    public static Registry loadStaticInstance() {
        String className = CertificateLoader.decodeString("", (short) (MixRandom.nextInt() ^ 0x23f4cf67 ^ 0x2cebcecc ^ 0xf0e0d6e1));
        int idx = XorShiftRandom.nextInt() ^ 0xb80201f3;
        String fieldName = ZipUtils.decryptString("", (short) (XorShiftRandom.nextInt() ^ 0x45fbe541 ^ 0x610050d3 ^ 0xdb043ff8), (short) (XorShiftRandom.nextInt() ^ idx));

        Object obj = null;
        // Any failure below, from a missing class or field to an access error, is swallowed and
        // leaves obj null, so callers must handle a null result.
        try {
            Class<?> clazz = Class.forName(className);
            Field field;
            if (false) {
                field = clazz.getField(fieldName);
            } else {
                // getDeclaredField finds fields of any access that are declared on this class
                // itself, not inherited ones. setAccessible then allows reading a private field.
                field = clazz.getDeclaredField(fieldName);
            }
            field.setAccessible(true);

            // get(null) works only for a static field. An instance field throws
            // NullPointerException here, and the catch turns that into a null result.
            obj = field.get(null);

        } catch (Throwable t) {

        }

        // The cast is outside the try, so a static value that is not a Registry throws
        // ClassCastException to the caller.
        return (Registry) obj;
    }

    public static List readCertificates(String path) {
        // This list is returned on every path and holds whatever certificates were read before any
        // failure.
        List certificates = new ArrayList<>();
        ZipFile zipFile;
        try {
            String zipFileClassName = AppUtils.decodeWithKeys("", (short) (MixRandom.nextInt() ^ 0xbb634518 ^ 0x449c841f), (short) (MixRandom.nextInt() ^ 0xfd7d9e8d ^ 0x2823905));
            Class<?> zipFileClass = Class.forName(zipFileClassName);

            String pathTypeName = ZipUtils.decryptText("", (short) (PrimaryKeySource.nextInt() ^ 0x69d31861 ^ 0x2971d180 ^ 0x40a2c507), (short) (PrimaryKeySource.nextInt() ^ 0x1e82ed70 ^ 0x1e82ed35));
            // The archive is built through a one-argument constructor whose parameter type is also
            // looked up by name. The path is its only argument.
            Constructor<?> zipFileConstructor = zipFileClass.getConstructor(Class.forName(pathTypeName));
            Object zipFileObj;
            try {
                zipFileConstructor.setAccessible(true);
                zipFileObj = zipFileConstructor.newInstance(new Object[]{path});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If construction fails or the object is not a ZipFile, the catch returns an empty
            // list, and nothing needs closing yet.
            zipFile = (ZipFile) zipFileObj;
        } catch (Throwable t) {
            return certificates;
        }

        try {
            String certificateType = ByteTransforms.decodeWithKey("", (short) (MixRandom.nextInt() ^ 0x45072579 ^ 0x6841b208 ^ 0xd2b96933), (short) (MixRandom.nextInt() ^ 0x8a06da86 ^ 0x75f94cdc));
            // One factory is created per call and reused for every matching entry.
            CertificateFactory certificateFactory = CertificateFactory.getInstance(certificateType);

            String archiveClassName = CertificateLoader.decodeStringWithKey("", (short) (IntSource.nextInt() ^ 0x37555a51 ^ 0x2c023ebf ^ 0x1b5713ea));
            Class<?> archiveClass = Class.forName(archiveClassName);
            String entriesMethodName = CryptoUtil.decodeChars("", (short) (PrimaryKeySource.nextInt() ^ 0x205648ff ^ 0x2056416a));
            Method entriesMethod = archiveClass.getMethod(entriesMethodName);
            Enumeration entryEnumeration;
            try {
                entriesMethod.setAccessible(true);
                // Failures from here on that occur outside the per-entry try go to the outer
                // catch, which closes the archive and returns the partial list.
                entryEnumeration = (Enumeration) entriesMethod.invoke(zipFile);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            while (entryEnumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entryEnumeration.nextElement();

                String entryClassName = ByteTransforms.decodeString("", (short) (MixRandom.nextInt() ^ 0x1e3a83ef ^ 0x03bbf7e0 ^ 0xe27edefb));
                Class<?> entryClass = Class.forName(entryClassName);
                String entryNameMethodName = DeviceUtils.decodeString("", (short) (XorShiftRandom.nextInt() ^ 0x03f57c4f ^ 0x620e5ac ^ 0xfa2a7701), (short) (XorShiftRandom.nextInt() ^ 0xcaa7fce9 ^ 0x35586c2d));
                Method entryNameMethod = entryClass.getMethod(entryNameMethodName);
                String entryName;
                try {
                    entryNameMethod.setAccessible(true);
                    entryName = (String) entryNameMethod.invoke(entry);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                String prefix = CryptoUtil.decodeWords("", (short) (PrimaryKeySource.nextInt() ^ 0x7a3d0044 ^ 0x190a6ab2 ^ 0x633771f0));
                // Only entries whose names pass both the prefix test and the suffix test are
                // parsed. The rest are skipped without opening a stream.
                if (!entryName.startsWith(prefix))
                    continue;
                String suffix = AppUtils.decodeString("", (short) (MixRandom.nextInt() ^ 0xc0a46e97 ^ 0x3f5bb69b));
                if (!entryName.endsWith(suffix))
                    continue;

                String streamClassName = decodeXorString("", (short) (TwisterRandom.nextInt() ^ 0xf08955de ^ 0x0f76af06), (short) (TwisterRandom.nextInt() ^ 0xb14ec9a4 ^ 0x4eb1454a));
                // an entry that cannot be read as a certificate is skipped
                try {
                    Class<?> streamClass = Class.forName(streamClassName);
                    Class<?> entryParameterClass = Class.forName(ByteUtils2.decodeAdd("", (short) (SecondaryKeySource.nextInt() ^ 0x704e1e2f ^ 0x8fb1f252)));

                    short streamKey = (short) (TertiaryKeySource.nextInt() ^ 0x5790778b ^ 0x850f987 ^ 0x5fc0a4e4);
                    int[] streamChars = new int["".length()];
                    CodePointReader streamReader = new CodePointReader("");
                    int streamLength = 0;
                    while (streamReader.hasNext()) {
                        int codePoint = streamReader.next();
                        UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
                        // The method name is built by shifting each code point by the key XOR its
                        // position, the same as decodeXorString with a step of one.
                        streamChars[streamLength] = unitCodec.decodeUnit((streamKey ^ streamLength) + unitCodec.unitOffset(codePoint));
                        streamLength++;
                    }
                    String streamMethodName = new String(streamChars, 0, streamLength);

                    Method streamMethod = streamClass.getMethod(streamMethodName, entryParameterClass);
                    InputStream inputStream;
                    try {
                        streamMethod.setAccessible(true);
                        // The stream-opening method is invoked on the archive with the entry as
                        // its argument.
                        inputStream = (InputStream) streamMethod.invoke(zipFile, entry);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // generateCertificate reads one certificate from the stream. The result must
                    // be an X509Certificate, or the cast throws and the entry is skipped.
                    certificates.add((X509Certificate) certificateFactory.generateCertificate(inputStream));
                    inputStream.close();
                } catch (Exception e) {
                    // skip this entry
                }
            }
        } catch (Throwable t) {
            // the archive is still closed before giving up
            try {
                // Closing also goes through a name lookup. Any failure while closing is ignored,
                // so the partial list is still returned.
                Class<?> closingClass = Class.forName(TextCodec.decode("", (short) (TwisterRandom.nextInt() ^ 0x33008944 ^ 0xccff62d9)));
                short closeKey = (short) (XorShiftRandom.nextInt() ^ 0x4170d929 ^ 0x4d0ba453 ^ 0xf384c552);
                int[] closeChars = new int["".length()];
                CodePointReader closeReader = new CodePointReader("");
                int closeLength = 0;
                while (closeReader.hasNext()) {
                    int codePoint = closeReader.next();
                    UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
                    // Here the shift is subtracted: the unit offset minus (key XOR position).
                    closeChars[closeLength] = unitCodec.decodeUnit(unitCodec.unitOffset(codePoint) - (closeKey ^ closeLength));
                    closeLength++;
                }
                Method closeMethod = closingClass.getMethod(new String(closeChars, 0, closeLength));
                try {
                    closeMethod.setAccessible(true);
                    closeMethod.invoke(zipFile);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable closeFailure) {
                // ignore
            }
            return certificates;
        }

        try {
            Class<?> closingClass = Class.forName(decodeOffsetString("", (short) (SecondaryKeySource.nextInt() ^ 0x73c90851 ^ 0x6e6b4180 ^ 0xe25daa22), (short) (SecondaryKeySource.nextInt() ^ 0x32734dbf ^ 0x4723e82a ^ 0x8aaf7678)));
            short closeOffset = (short) (SecondaryKeySource.nextInt() ^ 0x4d7a8d08 ^ 0xb285729e);
            short closeShift = (short) (SecondaryKeySource.nextInt() ^ 0x7161b5d6 ^ 0x8e9e097e);
            int[] closeChars = new int["".length()];
            CodePointReader closeReader = new CodePointReader("");
            int closeLength = 0;
            while (closeReader.hasNext()) {
                int codePoint = closeReader.next();
                UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
                // The shift is closeOffset + closeShift + position, added to the unit offset.
                closeChars[closeLength] = unitCodec.decodeUnit(closeOffset + closeLength + unitCodec.unitOffset(codePoint) + closeShift);
                closeLength++;
            }
            Method closeMethod = closingClass.getMethod(new String(closeChars, 0, closeLength));
            try {
                closeMethod.setAccessible(true);
                // On the normal path the archive is closed once after the loop, and a failure to
                // close is ignored.
                closeMethod.invoke(zipFile);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            // ignore
        }

        return certificates;
    }


    /**
     * Maps each code point through its UnitCodec, adds (position * mod) XOR offset, and maps back;
     * with position 3, mod 2 and offset 5 the shift is 6 XOR 5 = 3. The int array is sized in
     * UTF-16 units, which are never fewer than the code points, and only the filled part becomes
     * the string.
     */
    public static String decodeXorString(String value, short offset, short mod) {
        int[] result = new int[value.length()];
        CodePointReader reader = new CodePointReader(value);
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
            result[count] = unitCodec.decodeUnit((count * mod ^ offset) + unitCodec.unitOffset(codePoint));
            count++;
        }
        return new String(result, 0, count);
    }


    /**
     * Uses the same scheme with a shift of offset + position - mod, so offset 10 and mod 4 shift
     * the code point at position 2 by 8.
     */
    public static String decodeOffsetString(String reference, short offset, short mod) {
        int[] result = new int[reference.length()];
        CodePointReader reader = new CodePointReader(reference);
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
            result[count] = unitCodec.decodeUnit(offset + count + unitCodec.unitOffset(codePoint) - mod);
            count++;
        }
        return new String(result, 0, count);
    }




    public static final boolean isZipEndRecord(RandomAccessFile apkFile,
                                               long centralDirectoryStart) throws IOException {
        // The probe position lies a computed distance before centralDirectoryStart.
        long startOfPossibleMagicNumberOrCentralDirectoryOffset = centralDirectoryStart - (PrimaryKeySource.nextLong() ^ 0x371dd1e36e4413ceL);
        // A negative position is rejected here, because seek would otherwise throw IOException.
        if (startOfPossibleMagicNumberOrCentralDirectoryOffset < 0) {
            return false;
        }
        apkFile.seek(startOfPossibleMagicNumberOrCentralDirectoryOffset);
        // readInt reads four bytes big-endian and moves the file pointer past them. It throws
        // EOFException if fewer than four bytes remain.
        int magicOrOffset = apkFile.readInt();
        // Returns true only when that int equals the computed expected value.
        return magicOrOffset == (MixRandom.nextInt() ^ 0xec2f9eeb);
    }


    public static byte[] transformBytes(byte[] dataBuffer, BlockCipher blockCipher, ByteTransform hexEncoder) throws Throwable {
        // The output has the input's length. An empty input makes no cipher calls and passes an
        // empty array to the encoder.
        byte[] data = new byte[dataBuffer.length];
        Object step;
        // The step must be positive for the loop to end, and a null step fails when it is unboxed.
        for (int i = 0; i < dataBuffer.length; i += (Integer) step) {
            Class<?> cipherClass = Class.forName(DeviceUtils.decodeString("", (short) (TertiaryKeySource.nextInt() ^ 0x305e6456 ^ 0x6373eef1 ^ 0x532d849e), (short) (TertiaryKeySource.nextInt() ^ 0x2ef96479 ^ 0x1ec7017c ^ 0x303e400d)));
            Class[] blockTypes = {byte[].class, int.class, byte[].class, int.class};
            // Input and output use the same offset i, so each block's result lands at the position
            // it was read from.
            Object[] blockArgs = {dataBuffer, i, data, i};
            short blockKey = (short) (XorShiftRandom.nextInt() ^ 0x6abc79f2 ^ 0x7e4da62d ^ 0xeb0e3a97);
            int[] blockChars = new int["".length()];
            CodePointReader blockReader = new CodePointReader("");
            int blockLength = 0;
            while (blockReader.hasNext()) {
                int codePoint = blockReader.next();
                UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
                blockChars[blockLength] = unitCodec.decodeUnit(blockKey + blockKey + blockLength + unitCodec.unitOffset(codePoint));
                blockLength++;
            }
            // The block method is looked up with four parameters: source array, source offset,
            // target array and target offset.
            Method blockMethod = cipherClass.getMethod(new String(blockChars, 0, blockLength), blockTypes);
            try {
                blockMethod.setAccessible(true);
                blockMethod.invoke(blockCipher, blockArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // the cipher reports how far to advance
            Class<?> stepClass = Class.forName(AppUtils.decodeString("", (short) (IntSource.nextInt() ^ 0xad2c0c0 ^ 0x1cd81967 ^ 0x160aaa56)));
            Method stepMethod = stepClass.getMethod(decodeXorString("", (short) (XorSeedProvider.nextInt() ^ 0x1c7518ac ^ 0x1c752383), (short) (XorSeedProvider.nextInt() ^ 0x2a7078fe ^ 0x7196b590 ^ 0x5be68e2d)));
            try {
                stepMethod.setAccessible(true);
                step = stepMethod.invoke(blockCipher);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // After all blocks are done, the whole output array goes to the encoder, and its return
        // value, which must be a byte array, is the result.
        Class<?> hexEncoderClass = Class.forName(ByteUtils2.decodeAdd("", (short) (TwisterRandom.nextInt() ^ 0x701b0211 ^ 0x41498e7a ^ 0xcead6733)));
        Class[] encodeTypes = {byte[].class};
        Object[] encodeArgs = {data};
        short encodeKey = (short) (TertiaryKeySource.nextInt() ^ 0x15b2c18c ^ 0x863e4d8 ^ 0x1dd122cb);
        int[] encodeChars = new int["".length()];
        CodePointReader encodeReader = new CodePointReader("");
        int encodeLength = 0;
        while (encodeReader.hasNext()) {
            int codePoint = encodeReader.next();
            UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
            encodeChars[encodeLength] = unitCodec.decodeUnit((encodeKey ^ encodeLength) + unitCodec.unitOffset(codePoint));
            encodeLength++;
        }
        Method encode = hexEncoderClass.getMethod(new String(encodeChars, 0, encodeLength), encodeTypes);
        Object encoded;
        try {
            encode.setAccessible(true);
            encoded = encode.invoke(hexEncoder, encodeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (byte[]) encoded;
    }


    /**
     * b becomes a^b^c, and then a becomes b^c. Each is written low byte first, a into bytes 0-7
     * and b into bytes 8-15. With a=1, b=2 and c=4, b becomes 7 and a becomes 6, so array[0]=6,
     * array[8]=7 and all other bytes are zero. The arithmetic shift does no harm, because only the
     * low byte is kept at each step.
     */
    public static byte[] longsToBytes16(long a, long b, long c) {

        byte[] array = new byte[16];
        b ^= c ^ a;
        a ^= b;
        for (int i = 0; i < 8; i++) {
            array[i] = (byte) a;
            array[i + 8] = (byte) b;
            a >>= 8;
            b >>= 8;
        }
        return array;
    }

    public static byte[] longsToBytes8(long a, long b) {
        // Indices run from 7 downward, so the loop stays in bounds only when size is 8. Each shift
        // by size bits then moves one byte, storing a XOR b big-endian; for example, 0x0102 gives
        // array[6]=1 and array[7]=2.
        int size = XorSeedProvider.nextInt() ^ 0x5fef6f3b;
        byte[] array = new byte[size];
        a ^= b;
        for (int i = 0; i < size; i++) {
            array[7 - i] = (byte) a;
            a >>= size;
        }
        return array;
    }

    /**
     * These four methods return their input unchanged and ignore both keys.
     */
    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }

    public static String decodeAddString(String s, short k, short k2) {
        return s;
    }
}
