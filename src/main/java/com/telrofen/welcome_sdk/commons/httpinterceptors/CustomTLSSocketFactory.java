/*
 * Wraps another SSLSocketFactory so that each socket it creates, if it is an SSLSocket, is limited
 * to the single protocol name decoded once in the static initializer. Every createSocket overload
 * forwards to delegate and passes the result through configureSocket, while the cipher-suite
 * queries forward unchanged. The name comes from decodeString, which runs 16 mixing rounds on
 * two-char blocks through helper methods found by reflection and cached in
 * ReflectionCache.methodCache. decodeBytes builds the round helper's method name. Static counters
 * advance on each call and are shared by all instances and threads without locking.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Map;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CustomTLSSocketFactory extends SSLSocketFactory {

    /**
     * Source table for decodeBytes, filled by initStringBytes; reading starts at index offset + 5
     * when more than one byte is produced.
     */
    private static byte[] stringBytes = null;
    private static int stringKeyOffset = 0;
    /**
     * Four 16-bit keys set by initKeys before the first decode: keySubInterval and keyIndex are
     * folded into the mixing terms, while keySerial and keyMaxVector are passed to the round
     * helper as its fourth argument.
     */
    private static char keySerial;
    private static char keyIndex;
    private static char keySubInterval;
    private static char keyMaxVector;
    /**
     * Counters touched only by decodeString; each step stores (stateA + constant) % 128 in stateB,
     * and stateA keeps its initial 0 in the shown code.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters shared by the socket and cipher-suite methods; each call reads one, adds a constant
     * and stores the sum modulo 128 in the other, so their values depend on the order of every
     * earlier call in the process.
     */
    private static int phaseIndex;
    private static int childIndex;
    /**
     * Built once in the static block with exactly one entry, then handed to
     * SSLSocket.setEnabledProtocols for every SSL socket this factory returns.
     */
    private static final String[] protocols;
    /**
     * Underlying factory that does the real socket creation; it must be non-null before any
     * createSocket or cipher-suite call, or that call fails with a NullPointerException.
     */
    SSLSocketFactory delegate;

    static {
        // The byte table is filled first because decodeBytes, reached from decodeString below,
        // reads it.
        initStringBytes();
        int zero = 0;
        stateA = 0;
        stateB = 1;
        phaseIndex = 0;
        childIndex = 1;
        // Keys are set after the counters but still before decodeString, which reads them in every
        // round.
        initKeys();
        // Shifting the long-press timeout right by 16 bits gives 0 for any timeout under 65536 ms,
        // so the requested length is then 7.
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
        String[] strArr = new String[1];
        Object[] result = new Object[1];
        decodeString("", length, result);
        // intern() stores the canonical String instance for the decoded protocol text.
        strArr[0] = ((String) result[0]).intern();
        protocols = strArr;
        // With phaseIndex just set to 0 the step is 77, so childIndex starts at 77 and the odd
        // step lets class initialization complete.
        int step = phaseIndex + 77;
        childIndex = step % 128;
        if ((step % 2 != 0 ? 1 : zero) == 0) {
            throw null;
        }
    }

    @Override
    public Socket createSocket(String host, int port) {
        try {
            // Right after class initialization phaseIndex is 0, so the step is 35, which is odd,
            // and the call takes the returning path at the end of the try.
            int step = phaseIndex + 35;
            childIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                configureSocket(delegate.createSocket(host, port));
                throw null;
            }
            return configureSocket(delegate.createSocket(host, port));
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the delegate, leaves through rethrow, so
            // it escapes even though this override declares no checked exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
        try {
            int step = childIndex + 103;
            phaseIndex = step % 128;
            Socket socket;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                socket = configureSocket(delegate.createSocket(host, port, localHost, localPort));
            } else {
                socket = configureSocket(delegate.createSocket(host, port, localHost, localPort));
                int unused = 90 / 0;
            }
            // A second counter step runs after the socket exists, so the counters move twice in
            // each call that returns a socket.
            int nextStep = childIndex + 59;
            phaseIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 70 : 72) != 72) {
                throw null;
            }
            return socket;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port) {
        try {
            // Example: from childIndex 77 the step is 164, giving phaseIndex 36 and the
            // even-parity branch; the later step 36 + 61 = 97 then sets childIndex to 97.
            int step = childIndex + 87;
            phaseIndex = step % 128;
            int parity = step % 2;
            int one = 1;
            Socket socket;
            if ((parity != 0 ? 1 : 0) != 0) {
                socket = configureSocket(delegate.createSocket(address, port));
                int unused = 95 / 0;
            } else {
                socket = configureSocket(delegate.createSocket(address, port));
            }
            int nextStep = phaseIndex + 61;
            childIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) == 0) {
                throw null;
            }
            return socket;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        try {
            int step = phaseIndex + 75;
            childIndex = step % 128;
            int parity = step % 2;
            // The socket is configured before the counter update, so the protocol restriction is
            // already applied on every path that returns.
            Socket socket = configureSocket(delegate.createSocket(address, port, localAddress, localPort));
            int nextStep = childIndex + 97;
            phaseIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 69 : 31) == 69) {
                throw null;
            }
            return socket;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
        try {
            // Layers TLS over an already connected socket; autoClose is passed on unchanged, so
            // whether closing the result also closes the inner socket is left to the delegate.
            int step = childIndex + 63;
            phaseIndex = step % 128;
            if ((step % 2 != 0 ? 72 : 14) != 14) {
                configureSocket(delegate.createSocket(socket, host, port, autoClose));
                throw null;
            }
            Socket socket1 = configureSocket(delegate.createSocket(socket, host, port, autoClose));
            int nextStep = phaseIndex + 63;
            childIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
                int unused = 45 / 0;
            }
            return socket1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Restricts SSL sockets to the decoded protocol list.
    private static Socket configureSocket(Socket socket) {
        // Plain sockets skip the restriction and come back as they went in; comparing against 23
        // is just the instanceof test.
        if ((socket instanceof SSLSocket ? 23 : 29) == 23) {
            int step = childIndex + 59;
            phaseIndex = step % 128;
            int parity = step % 2;
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        int step = childIndex + 83;
        phaseIndex = step % 128;
        if ((step % 2 != 0 ? 41 : 37) != 41) {
            return socket;
        }
        int unused = 13 / 0;
        return socket;
    }

    // Decodes an obfuscated string block by block using reflectively resolved helpers.
    private static void decodeString(String encoded, int length, Object[] result) {
        try {
            Object chars = encoded;
            // Because stateA is 0, the step is 51, which is odd, so the decode goes ahead.
            int step = stateA + 51;
            stateB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) == 0) {
                throw null;
            }
            // A null encoded value stays null here, so input.length below throws
            // NullPointerException, which rethrow passes on.
            if (encoded != null) {
                chars = encoded.toCharArray();
                int nextStep = stateA + 29;
                stateB = nextStep % 128;
                int parity = nextStep % 2;
            }
            char[] input = (char[]) chars;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int position = cursor.position;
                if (position >= input.length) {
                    break;
                }
                // With stateA at 0 the step is 11, so each block is read as input[position] and
                // input[position + 1]; the input length must therefore be even.
                int blockStep = stateA + 11;
                stateB = blockStep % 128;
                int blockParity = blockStep % 2 == 0 ? 0 : 1;
                // sum restarts at 58224 for each block and drops by 40503 per round (58224, 17721,
                // -22782, ...), going negative from the third round on.
                int sum = 58224;
                if (blockParity != 0) {
                    block[0] = input[position];
                    block[1] = input[position + 1];
                } else {
                    block[1] = input[position];
                    block[1] = input[position % 1];
                }
                int round = 0;
                Throwable error;
                while (true) {
                    // Each round first recomputes the right half from the left, then the left half
                    // from the new right.
                    if ((round < 16 ? 85 : 31) == 85) {
                        char right = block[1];
                        char left = block[0];
                        // By Java precedence this is (left + sum) ^ ((left << 4) + keyTerm), where
                        // casting the long XOR to char keeps only its low 16 bits.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keySubInterval ^ 0x8b3dd43dc87da944L);
                        int shifted = left >>> 5;
                        char key = keySerial;
                        Map methodCache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = ReflectionCache.methodCache;
                            // The helper Method is looked up once under key 693029573 and reused
                            // by both half-rounds and by later blocks.
                            Object method = methodCache.get(693029573);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // With positive uptime, zero gravity and a timeout under 65536 ms
                                // these arguments reduce to 31626, 686 and 65.
                                Class helperClass = (Class) ReflectionCache.resolveClass((char) (31627
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        686 - Gravity.getAbsoluteGravity(0, 0),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 65);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameResult = new Object[1];
                                // A count of 0 and an offset of -1 ask decodeBytes for a one-byte
                                // method name.
                                decodeBytes(first, second, (byte) (second - 1), nameResult);
                                String methodName = (String) nameResult[0];
                                // The helper must be a public static method taking four ints and
                                // returning a value that casts to Character, since invoke gets a
                                // null receiver.
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(693029573, method);
                            }
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        block[1] = newRight;
                        char leftValue = block[0];
                        int mixedRight = newRight + sum
                                ^ (newRight << 4) + (char) (int) (CustomTLSSocketFactory.keyIndex ^ 0x8b3dd43dc87da944L);
                        int shiftedRight = newRight >>> 5;
                        char maxKey = CustomTLSSocketFactory.keyMaxVector;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) maxKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) leftValue;
                            // Uses the same cache key as the first half-round, so the method
                            // stored there is normally found.
                            Object method = methodCache.get(693029573);
                            if (method == null) {
                                // Under a key-repeat timeout below 65536 ms these also reduce to
                                // 31626, 686 and 65, so either site resolves the same class.
                                Class helperClass = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 31626), TextUtils.getOffsetBefore("", 0) + 686,
                                        65 - Gravity.getAbsoluteGravity(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameResult = new Object[1];
                                decodeBytes(first, second, (byte) (second - 1), nameResult);
                                String methodName = (String) nameResult[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(693029573, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        block[0] = newLeft;
                        // sum changes only after both halves have used it, so the two half-rounds
                        // of one round share a single sum value.
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the block is written at the position it was read from, which
                    // keeps output aligned with input.
                    int outputPosition = cursor.position;
                    output[outputPosition] = block[0];
                    output[outputPosition + 1] = block[1];
                    try {
                        // The advance helper receives the cursor twice and must move
                        // cursor.position forward, or the outer loop never reaches input.length.
                        Object[] args = {cursor, cursor};
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(1611344572);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) (31652 - TextUtils.getOffsetAfter("", 0)),
                                    View.resolveSize(0, 0) + 339, TextUtils.indexOf("", '0', 0) + 79))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1611344572, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Reflective calls wrap helper exceptions in InvocationTargetException, so the
                // cause is thrown when present, otherwise the reflection error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Only the first length chars are kept; a length above output.length raises an index
            // exception, rethrown unchecked.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 2*count bytes: the first comes from start * 3 + 109, and each later
     * one subtracts the next stringBytes entry from the running value. With count 0 the length is
     * 1, so the loop returns after one write and never reads the table.
     */
    private static void decodeBytes(byte count, short start, byte offset, Object[] result) {
        int length = 1 - count * 2;
        int index = offset + 4;
        int value = start * 3 + 109;
        byte[] source = stringBytes;
        byte[] bytes = new byte[length];
        int position;
        // When the table is null, the starting value becomes length minus the current index
        // instead.
        if (source == null) {
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // The two-argument String constructor maps each byte to a char whose high byte is
                // 0.
                result[0] = new String(bytes, 0);
                return;
            }
            // Subtraction runs on the int running value, and only its low 8 bits survive the write
            // back as a byte.
            value += -source[index];
            position = next;
        }
    }

    /**
     * decodeString XORs keySubInterval and keyIndex with a 64-bit constant and keeps the low 16
     * bits; the other two are passed to the helper as plain ints.
     */
    static void initKeys() {
        keySerial = '\ufa0a';
        keyIndex = '\u90ab';
        keySubInterval = '\u36fa';
        keyMaxVector = '\ubace';
    }

    /**
     * Sets the table decodeBytes reads; the static block calls this first so the table exists
     * before any decode.
     */
    static void initStringBytes() {
        stringBytes = new byte[]{};
        stringKeyOffset = 191;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Forwards to delegate; the counter updates around the call do not touch the returned
        // array.
        int step = childIndex + 67;
        phaseIndex = step % 128;
        int parity = step % 2;
        String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        int nextStep = phaseIndex + 107;
        childIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Same forwarding pattern as getDefaultCipherSuites, but phaseIndex is read first and
        // childIndex written.
        int step = phaseIndex + 55;
        childIndex = step % 128;
        int parity = step % 2;
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        int nextStep = childIndex + 51;
        phaseIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            int unused = 33 / 0;
        }
        return supportedCipherSuites;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, propagates as it is; the
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
