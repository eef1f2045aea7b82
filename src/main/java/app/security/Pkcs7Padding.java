package app.security;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * PKCS#7 style padding with a configurable block size.
 */
public class Pkcs7Padding implements ByteTransform {

    public static final int MAX_BLOCK_SIZE = 255;

    public static final int MIN_BLOCK_SIZE = 2;

    public static void checkBlockSize(int blockSize) {
        if (blockSize > MAX_BLOCK_SIZE || blockSize < (MaskSeed.value() ^ 0x42b08ea)) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public byte[] transform(byte[] inputBytes, int length, int blockSize) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            Class<?> blockSizeClass = Class.forName(XorDecoder.decodeXor("",
                    (short) (SaltSeed.value() ^ (0x1b32f76 ^ 0x27bdfcab ^ 0x260ec89d))));
            Class[] types = {int.class};
            Object[] args = {blockSize};
            int keyMask = KeySeed.value() ^ (0x542d0970 ^ 0x17b6531f);
            short key = (short) (XorSeed.value() ^ keyMask);
            int[] nameChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                UnitCodec codec = UnitCodec.forCodePoint(cp);
                nameChars[count] = codec.decodeUnit(codec.unitOffset(cp) - (key + key + key + count));
                count++;
            }
            Method blockSizeMethod = blockSizeClass.getDeclaredMethod(new String(nameChars, 0, count), types);
            try {
                blockSizeMethod.setAccessible(true);
                blockSizeMethod.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int paddedLength = length + (blockSize - (length % blockSize));
            int paddingByte = blockSize - (length % blockSize);
            if (inputBytes.length != paddedLength) {
                inputBytes = Arrays.copyOf(inputBytes, paddedLength);
            }
            // PKCS#7 values indicate number of pad bytes required to append
            Arrays.fill(inputBytes, length, inputBytes.length, (byte) paddingByte);
            return inputBytes;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public byte[] decode(byte[] paddedBytes) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        try {
            int keyMask = StepSeed.value() ^ (0x586f5624 ^ 0x2c3e3ad8);
            int offsetMask = ShiftSeed.value() ^ (0x159df441 ^ 0xb58d5def);
            short key = (short) (BaseSeed.value() ^ keyMask);
            short offset = (short) (BaseSeed.value() ^ offsetMask);
            int[] classChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                UnitCodec codec = UnitCodec.forCodePoint(cp);
                classChars[count] = codec.decodeUnit(codec.unitOffset(cp) - (key + count) + offset);
                count++;
            }
            Class<?> lengthClass = Class.forName(new String(classChars, 0, count));
            Class[] types = {byte[].class};
            Object[] args = {paddedBytes};
            int nameMask = XorSeed.value() ^ 0xce76e9d7;
            Method lengthMethod = lengthClass.getMethod(RollingDecoder.decodeWithKeys("",
                    (short) (SaltSeed.value() ^ (0x5142e503 ^ 0x51428c58)),
                    (short) (SaltSeed.value() ^ nameMask)), types);
            Object result;
            try {
                lengthMethod.setAccessible(true);
                result = lengthMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return Arrays.copyOf(paddedBytes, ((Integer) result).intValue());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int checksum(byte[] paddedBytes) {
        byte lastByte = paddedBytes[paddedBytes.length - 1];
        int padding = lastByte & 0xff;
        for (int i = 1; i < padding; i++) {
            if (paddedBytes[paddedBytes.length - 1 - i] != lastByte) {
                throw new IllegalArgumentException();
            }
        }
        return paddedBytes.length - padding;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
