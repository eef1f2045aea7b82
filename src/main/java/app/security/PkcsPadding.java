/*
 * Pads byte arrays to a block boundary with bytes that each hold the padding count, and removes
 * that padding again. pad resolves a class and a static method by names built at run time, calls
 * it with the block size only for its exceptions, and then writes the padding. unpad resolves a
 * public byte[] method the same way, calls it on this instance and truncates the array to the int
 * it returns. Failures from reflection or from the called methods reach the caller unwrapped
 * through rethrow.
 */
package app.security;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class PkcsPadding implements BlockPadding {

    public static final int MAX_PAD_LENGTH = 255;
    public static final int MIN_BLOCK_SIZE = 2;

    /**
     * Rejects sizes outside an inclusive range whose bounds are computed at run time from XORed
     * constants and a seed provider, not from MAX_PAD_LENGTH or MIN_BLOCK_SIZE.
     */
    public static void checkBlockSize(int blockSize) {
        if (blockSize > (0x61cb20df ^ 0x61cb2020) || blockSize < (SeedProviderJ.seedValue() ^ 0x42b08ea)) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public byte[] pad(byte[] data, int offset, int blockSize) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        try {
            short key = (short) (SeedProviderE.seedValue() ^ (0x1b32f76 ^ 0x27bdfcab ^ 0x260e94f7));
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                // Because + binds tighter than ^, the key table entry is XORed with the sum key +
                // key + length, and index is added after that; the position length makes each
                // character's shift different.
                codePoints[length] = mapper.fromIndex((KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + key + length) + index);
                length++;
            }
            Class<?> target = Class.forName(new String(codePoints, 0, length));
            Class[] parameterTypes = {int.class};
            Object[] arguments = {blockSize};
            int nameKey = XorKeyProviderQY.mask() ^ (0x542d0970 ^ 0xe849a236);
            Method method = target.getDeclaredMethod(TextCodec.decode("", (short) (NameKeyProvider.value() ^ nameKey)), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // The invoked method is static (null receiver) and its return value is dropped, so
                // it can only affect pad by throwing; unwrapping passes that exception on as
                // itself.
                throw e.getCause();
            }

            // Padding always adds at least one byte: offset 13 with block size 8 gives 13 % 8 = 5,
            // padLength 3 and paddedLength 16, while offset 16 gives a full extra block of 8.
            int padLength = blockSize - offset % blockSize;
            int paddedLength = offset + padLength;
            // When the length already matches, the caller's own array is filled in place and
            // returned; otherwise copyOf extends it with zeros or cuts bytes beyond paddedLength
            // before the fill.
            if (data.length != paddedLength) {
                data = Arrays.copyOf(data, paddedLength);
            }

            Arrays.fill(data, offset, data.length, (byte) padLength);

            return data;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public byte[] unpad(byte[] arg) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int firstKey = SeedProviderV.seedHigh() ^ (0x586f5624 ^ 0x2c3e0237);
            int secondKey = SeedProviderZ.seedValue() ^ (0x159df441 ^ 0xb58d779c);
            short key = (short) (SeedProviderQ.seedValue() ^ firstKey);
            short offsetKey = (short) (SeedProviderQ.seedValue() ^ secondKey);
            int[] classCodePoints = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                classCodePoints[classLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + classLength) - offsetKey);
                classLength++;
            }
            Class<?> target = Class.forName(new String(classCodePoints, 0, classLength));
            Class[] parameterTypes = {byte[].class};
            Object[] arguments = {arg};
            short nameKey = (short) (SeedProviderJ.seedValue() ^ (0x5142e503 ^ 0x5142b367));
            int[] nameCodePoints = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                nameCodePoints[nameLength] = mapper.fromIndex(nameKey + nameKey + nameLength + mapper.toIndex(codePoint));
                nameLength++;
            }
            Method method = target.getMethod(new String(nameCodePoints, 0, nameLength), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                // Unlike pad, the method runs on this instance, and its result must be an Integer
                // giving the number of bytes to keep.
                result = method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return Arrays.copyOf(arg, ((Integer) result).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int paddingLength(byte[] arg) {
        byte b = arg[arg.length - 1];
        int padLength = b & 0xff;

        // Starting at 1 counts the last byte itself as one of the padLength bytes; for a trailing
        // 03 03 03 the two bytes before the last are compared and arg.length - 3 is returned.
        for (int i = 1; i < padLength; i++) {
            if (arg[arg.length - 1 - i] != b) {
                throw new IllegalArgumentException();
            }
        }

        return arg.length - padLength;
    }

    // throws any throwable without wrapping it, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable passes through; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
