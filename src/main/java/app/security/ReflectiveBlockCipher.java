/*
 * Wraps another BlockCipher and chains blocks through a key buffer it owns: after encryptBlock the
 * buffer holds that block's plaintext, and after decryptBlock it holds the output block, so each
 * call builds on the previous one. Every call to the wrapped cipher, and to a static five-argument
 * helper, goes through reflection, with class and method names decoded at run time from generator
 * keys. Exceptions thrown inside invoked methods are unwrapped and rethrown unchanged. Both
 * directions move payloadSize bytes per call, read through a no-argument method invoked on this
 * instance.
 */
package app.security;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

public class ReflectiveBlockCipher implements BlockCipher {
    /**
     * The wrapped cipher; it receives raw blocks only through reflective calls and is never
     * replaced.
     */
    private final BlockCipher delegate;

    /**
     * The chaining state, sized in the constructor; encryptBlock and decryptBlock overwrite its
     * first payloadSize bytes, and reset XORs it with random bytes.
     */
    private final byte[] key;

    /**
     * Asks the delegate for an Integer length through a reflected no-argument method, then copies
     * key to that length, truncating or zero-padding, so the caller's array is not kept.
     */
    public ReflectiveBlockCipher(byte[] key, BlockCipher delegate) throws Throwable {
        this.delegate = delegate;
        int load = XorshiftRandom.nextInt() ^ 0x439b0040;
        final short s1 = (short) (TwisterRandom.nextInt() ^ load);
        final short s2 = (short) (TwisterRandom.nextInt() ^ (0x6c9df9e5 ^ 0x936205de));
        Class cls = Class.forName(ZipUtils.decryptString("", s1, s2));
        Class[] parameterTypes = new Class[0];
        Object[] args = new Object[0];
        int seed = XorSeedProviderZd.nextSeed() ^ (0x6382d979 ^ 0xc392529a);
        String methodName = AppUtils.decodeWithKeys("", (short) (TwisterRandom.nextInt() ^ (0x4226a83c ^ 0xbdd9102d)), (short) (TwisterRandom.nextInt() ^ seed));
        Method method = cls.getMethod(methodName, parameterTypes);

        Object retval;
        try {
            // A failure inside the invoked method arrives as its own cause, not wrapped in
            // InvocationTargetException.
            method.setAccessible(true);
            retval = method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw  e.getCause();
        }
        // A negative length makes Arrays.copyOf throw NegativeArraySizeException, and a null
        // result fails on unboxing.
        this.key = Arrays.copyOf(key, (Integer)retval);
    }

    @Override
    public int getBlockSize() {
        // The block size is whatever length the constructor gave the key.
        return key.length;
    }

    @Override
    public int encryptBlock(byte[] inBuf, int inOff, byte[] outBuf, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int tmpLoad = TwisterRandom.nextInt() ^ 0x31892096;
            final short cvt3 = (short) (XorshiftRandom.nextInt() ^ (0x142fdce0 ^ 0x475ff81b ^ 0xac8fdfdf));
            final short cvt4 = (short) (XorshiftRandom.nextInt() ^ tmpLoad);
            String className = ZipUtils.decryptText("", cvt3, cvt4);
            Class cls = Class.forName(className);
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            int tmpLoad2 = TwisterRandom.nextInt() ^ (0x3be0050a ^ 0xa6942b5);
            final short cvt5 = (short) (XorshiftRandom.nextInt() ^ (0x5d581a23 ^ 0x71519309 ^ 0xd3f62730));
            final short cvt6 = (short) (XorshiftRandom.nextInt() ^ tmpLoad2);
            String methodName = ByteTransforms.decodeWithKey("", cvt5, cvt6);
            Method method = cls.getMethod(methodName, parameterTypes);

            Object retval;
            try {
                method.setAccessible(true);
                retval = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw  e.getCause();
            }
            // A payloadSize larger than key.length makes the last copy into key throw, after
            // outBuf has already been written.
            final int payloadSize = (Integer)retval;
            // the plaintext is kept before encrypting, as the output may be the input buffer
            byte[] plainBlock = Arrays.copyOfRange(inBuf, inOff, inOff + payloadSize);

            // First the delegate transforms the raw block from inBuf at inOff into outBuf at
            // outOff, through a reflected method taking (byte[], int, byte[], int).
            BlockCipher cipher = delegate;
            String s7 = CertificateLoader.decodeStringWithKey("", (short) (KeySourceXK.nextKey() ^ (0x682208f1 ^ 0x88b94a2 ^ 0x60a9a1aa)));
            cls = Class.forName(s7);
            parameterTypes = new Class[4];
            parameterTypes[0] = byte[].class;
            parameterTypes[1] = int.class;
            parameterTypes[2] = byte[].class;
            parameterTypes[3] = int.class;
            args = new Object[4];
            args[0] = inBuf;
            args[1] = inOff;
            args[2] = outBuf;
            args[3] = outOff;
            s7 = CryptoUtil.decodeChars("", (short) (XorShiftRandom.nextInt() ^ (0x43471556 ^ 0x792e2aa3 ^ 0xc596b179)));
            Method m6 = cls.getMethod(s7, parameterTypes);

            try {
                m6.setAccessible(true);
                m6.invoke(cipher, args);
            } catch (InvocationTargetException e) {
                throw  e.getCause();
            }

            // myKey still holds the previous block's plaintext, or the constructor's key on the
            // first call, so the helper below combines the delegate's output with it.
            byte[] myKey = key;
            final int c17 = 0xfe74f00 ^ 0xfe7126e;
            final short s9 = (short) (KeySourceXK.nextKey() ^ c17);
            String rawTxt = "";
            int[] out = new int[rawTxt.length()];
            int idx = 0;
            {
                final CharCursor stream = new CharCursor(rawTxt);
                while (stream.hasNext()) {
                    final int codePoint = stream.nextChar();
                    final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                    final int unitVal = codec.unitOffset(codePoint);
                    final int offset = s9 + s9 + s9 + idx;
                    out[idx] = codec.decodeUnit(unitVal + offset);
                    idx++;
                }
            }
            String rawTxt2 = new String(out, 0, idx);

            Class threeG = Class.forName(rawTxt2);
            parameterTypes = new Class[5];
            parameterTypes[0] = byte[].class;
            parameterTypes[1] = int.class;
            parameterTypes[2] = byte[].class;
            parameterTypes[3] = int.class;
            parameterTypes[4] = int.class;
            args = new Object[5];
            args[0] = outBuf;
            args[1] = outOff;
            // The XOR gives index 2, so the arguments are outBuf, outOff, key, 0 and payloadSize.
            args[0x3e3f44c6 ^ 0x3e3f44c4] = myKey;
            args[3] = 0;
            args[4] = payloadSize;
            final int c18 = 0x77436479 ^ 0x88bcd778;
            final short s10 = (short) (KeySourceF.nextKey() ^ c18);

            final int c19 = 0x3387844f ^ 0x410e12fd ^ 0x8d760015;
            final short s11 = (short) (KeySourceF.nextKey() ^ c19);

            String rawStr2 = DeviceUtils.decodeString("", s10, s11);
            Method m7 = threeG.getDeclaredMethod(rawStr2, parameterTypes);

            try {
                m7.setAccessible(true);
                // The method is invoked with null as its target, so the method found must be
                // static.
                m7.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Only after the output is complete does the key take this block's plaintext for the
            // next call; if any earlier step throws, the key keeps its old content.
            System.arraycopy(plainBlock, 0, key, 0, payloadSize);
            return payloadSize;
        } catch (Throwable thrown) {
            // rethrow passes the original throwable through, so callers can see checked exceptions
            // beyond the three declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public int decryptBlock(byte[] inBuf, int inOff, byte[] outBuf, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            String s2 = CryptoUtil.decodeWords("", (short) (XorSeedProviderZd.nextSeed() ^ (0x1bdf212e ^ 0x1bdf10e3)));
            Class cls = Class.forName(s2);
            Class[] parameterTypes = new Class[0];
            // 7 ^ 9 ^ 14 is 0, so the method gets no arguments, which matches the empty
            // parameterTypes.
            Object[] args = new Object[7 ^ 0x9 ^ 0xe];
            int load = IntSource.nextValue() ^ 0x42b3c81;
            String methodName = AppUtils.decodeString("", (short) (KeySourceEB.nextKey() ^ load));
            Method method = cls.getMethod(methodName, parameterTypes);

            Object retval;
            try {
                method.setAccessible(true);
                retval = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw  e.getCause();
            }
            final int payloadSize = (Integer)retval;
            // Decryption runs in the reverse order of encryption: the static helper runs first and
            // the delegate second.
            byte[] myKey = key;

            final short mask = (short) (KeySourceEB.nextKey() ^ (0x741ec58a ^ 0x4a20f79b ^ 0x3e3e435e));
            final short step = (short) (KeySourceEB.nextKey() ^ (0x79082dbf ^ 0x13c2dd7f ^ 0x6acad942));
            String rawStr2 = "";
            int[] out = new int[rawStr2.length()];
            int idx = 0;
            {
                final CharCursor stream = new CharCursor(rawStr2);
                while (stream.hasNext()) {
                    final int codePoint = stream.nextChar();
                    final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                    final int unitVal = codec.unitOffset(codePoint);
                    final int offset = idx * step ^ mask;
                    out[idx] = codec.decodeUnit(unitVal + offset);
                    idx++;
                }
            }
            rawStr2 = new String(out, 0, idx);

            Class cls5 = Class.forName(rawStr2);
            parameterTypes = new Class[5];
            parameterTypes[0] = byte[].class;
            parameterTypes[1] = int.class;
            parameterTypes[2] = byte[].class;
            parameterTypes[3] = int.class;
            parameterTypes[4] = int.class;
            args = new Object[5];
            // Compared with encryptBlock, the key and the data block swap places: key, 0, inBuf,
            // inOff, payloadSize.
            args[0] = myKey;
            args[1] = 0;
            args[2] = inBuf;
            args[3] = inOff;
            args[4] = payloadSize;
            String s16 = "";
            final int s17 = XorShiftRandom.nextInt() ^ (0x6544a9e ^ 0xf9abdc5f);
            final short s18 = (short) s17;
            final int s19 = s18;
            int[] chars = new int[s16.length()];
            int pos = 0;
            final CharCursor stream = new CharCursor(s16);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                final int index = pos + s19;
                final int retval2 = unitVal - index;
                chars[pos] = codec.decodeUnit(retval2);
                pos++;
            }
            Method m13 = cls5.getDeclaredMethod(new String(chars, 0, pos), parameterTypes);

            try {
                m13.setAccessible(true);
                m13.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            BlockCipher c = delegate;
            byte[] keyCopy = key;
            byte[] keyCopy2 = key;
            final short c22 = (short) (KeySourceEB.nextKey() ^ (0x7bc411cd ^ 0x7bc40617));
            String s21 = "";
            int[] chars1 = new int[s21.length()];
            pos = 0;
            final CharCursor stream1 = new CharCursor(s21);
            while (stream1.hasNext()) {
                final int codePoint = stream1.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                final int index = (pos ^ c22);
                chars1[pos] = codec.decodeUnit(unitVal + index);
                pos++;
            }
            String s20 = new String(chars1, 0, pos);
            Class c2 = Class.forName(s20);
            parameterTypes = new Class[4];
            // The XOR gives 2, so slots 0 and 2 are byte[] and slots 1 and 3 are int, the same
            // shape as in encryptBlock.
            parameterTypes[0x417e058e ^ 0x143b5ef0 ^ 0x55455b7c] = byte[].class;
            parameterTypes[1] = int.class;
            parameterTypes[0] = byte[].class;
            parameterTypes[3] = int.class;
            args = new Object[4];
            // The delegate reads and writes the key buffer in place at offset 0, so after this
            // call the key holds the finished block.
            args[0] = keyCopy;
            args[1] = 0;
            args[2] = keyCopy2;
            // The XOR gives index 3, the output offset.
            args[0x2b03615f ^ 0x2b03615c] = 0;
            final short s22 = (short) (XorSeedProviderZd.nextSeed() ^ (0x27063380 ^ 0x7aa63d8a ^ 0x5da026d6));
            final short s23 = (short) (XorSeedProviderZd.nextSeed() ^ (0x4dcdc6e3 ^ 0x4dcdd332));
            Method m6 = c2.getMethod(ReflectUtils.decodeOffsetString("", s22, s23), parameterTypes);
            try {
                m6.setAccessible(true);
                m6.invoke(c, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The block is copied out of the key, which stays as the chaining value for the next
            // decryptBlock, just as encryptBlock keeps its plaintext.
            System.arraycopy(key, 0, outBuf, outOff, payloadSize);
            return payloadSize;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // Each key byte is XORed with a fresh SecureRandom byte, so chaining restarts from an
            // unpredictable value of the same length; a no-argument method is then called on the
            // delegate.
            SecureRandom r = new SecureRandom();
            byte[] other = new byte[key.length];
            r.nextBytes(other);
            for (int i=0; i<key.length; ++i)
                key[i] ^= other[i];
            BlockCipher c = delegate;
            String s2 = ByteUtils3.decodeString("", (short) (KeySourceEB.nextKey() ^ (0x191dd3d5 ^ 0x4cf2e486 ^ 0x55ef60fa)), (short) (KeySourceEB.nextKey() ^ (0x7d0adf05 ^ 0x7d0adc4c)));
            Class c2 = Class.forName(s2);
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            String methodName = CryptoUtils.decodeString("", (short) (XorShiftRandom.nextInt() ^ (0x7b8c9fc5 ^ 0x847318d6)));
            Method m6 = c2.getMethod(methodName, parameterTypes);
            try {
                m6.setAccessible(true);
                m6.invoke(c, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it raises no ClassCastException; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
