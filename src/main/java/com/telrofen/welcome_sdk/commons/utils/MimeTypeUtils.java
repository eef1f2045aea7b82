/*
 * Picks between two decoded strings by checking whether a lower-cased input contains a decoded
 * marker. normalizeKey asks decodeString for each string it needs. decodeString expands the
 * encoded text through DecoderState.prepare and then rewrites each character by calling two
 * methods found by reflection. Those methods come from classes loaded through LayoutInfo and are
 * cached in LayoutInfo.methodCache, so each is looked up only once. Their names are built by
 * decodeName from nameBytes, which the static initializer fills before any decoding can run.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.LayoutInfo;

import java.lang.reflect.Method;
import java.util.Map;

public class MimeTypeUtils {
    /**
     * Name table read by decodeName; with a one-byte name none of its entries are read, and a null
     * table only shifts the start value.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * The two counter/seed pairs are kept modulo 128, and their parity picks which branch runs;
     * the returned text does not depend on them.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    private static int lookupCounter;
    private static int lookupSeed;
    /**
     * XORed with a constant to form the key for prepare, and also passed as the third argument to
     * every per-character call.
     */
    private static long decodeKey;

    static {
        // Runs before the counters are set, so nameBytes is non-null before decodeName can read
        // it.
        initNameBytes();
        decodeCounter = 0;
        decodeSeed = 1;
        lookupCounter = 0;
        lookupSeed = 1;
        decodeKey = -755047593155175697L;
    }

    // Decodes an encoded string; the plain text is stored in result[0].
    private static void decodeString(String input, int seed, Object[] result) {
        // Every failure inside is caught as a Throwable, stored in failure, and rethrown after the
        // labelled block ends.
        try {
            Object source = input;
            int step = decodeSeed + 69;
            decodeCounter = step % 128;
            Throwable failure;
            decode: {
                if ((step % 2 != 0 ? 35 : 14) != 35) {
                    int isNull;
                    try {
                        isNull = input != null ? 0 : 1;
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    if (isNull == 0) {
                        source = input.toCharArray();
                    }
                } else {
                    int trap = 60 / 0;
                    if (input != null) {
                        source = input.toCharArray();
                    }
                }
                char[] chars = (char[]) source;
                DecoderState state = new DecoderState();
                // The buffer starts with four header characters that key the rest; the output
                // leaves them out.
                char[] decoded = DecoderState.prepare(MimeTypeUtils.decodeKey ^ 0x302514204edeeaaaL, chars, seed);
                state.index = 4;
                // Nothing here advances state.index; the loop ends only once the reflected state
                // method moves it past the end of decoded.
                while (true) {
                    int index = state.index;
                    int hasMore;
                    if (index < decoded.length) {
                        hasMore = 76;
                    } else {
                        try {
                            hasMore = 5;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    if (hasMore != 76) {
                        // The four header characters are skipped, so a buffer of length 10 gives a
                        // 6-character string.
                        result[0] = new String(decoded, 4, decoded.length - 4);
                        return;
                    }
                    int loopStep = decodeSeed + 23;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int keyIndex = state.keyIndex = index - 4;
                    // Each character is XORed with one of the four header characters, chosen by
                    // index % 4; for example, index 5 pairs with decoded[1].
                    long mixed = decoded[index] ^ decoded[index % 4];
                    long position = keyIndex;
                    long key = MimeTypeUtils.decodeKey;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        methodCache = LayoutInfo.methodCache;
                        // Keyed by a fixed Integer, so the class load and name decoding run only
                        // on the first call, and later calls share the cached Method.
                        Object method = methodCache.get(691594898);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class decoderClass = (Class) LayoutInfo.loadClass((char) ((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 53941), TextUtils.getOffsetAfter("", 0) + 751,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 65);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameHolder = new Object[1];
                            // With first 0, decodeName builds a one-character name from second +
                            // 115.
                            decodeName(first, second, (byte) -second, nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The parameter types must be three longs, matching the order of args:
                            // mixed value, position, key.
                            method = decoderClass.getMethod(methodName, parameterTypes);
                            methodCache.put(691594898, method);
                        }
                        // The null receiver means a static method; its result is unboxed from a
                        // Character.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // Characters are written back in place from index 4 on, so the header read
                    // through index % 4 is never altered.
                    decoded[index] = charValue;
                    try {
                        // The same DecoderState is passed as both arguments.
                        Object[] stateArgs = {state, state};
                        Object advance = methodCache.get(-252687825);
                        if (advance == null) {
                            char classSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3208;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class stateClass = (Class) LayoutInfo.loadClass(classSeed, classIndex,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameHolder = new Object[1];
                            decodeName(first, second, (byte) (second - 1), nameHolder);
                            advance = stateClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            methodCache.put(-252687825, advance);
                        }
                        ((Method) advance).invoke(null, stateArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
            }
            // Reached only through a break; unwrapping the cause lets callers see the exception
            // thrown inside a reflected method, not the InvocationTargetException wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrowUnchecked never returns normally; the throw keyword only satisfies the
            // compiler's flow checks.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a reflective member name from the name table; the name is stored in result[0].
    private static void decodeName(byte first, byte second, int offset, Object[] result) {
        byte[] table = nameBytes;
        int value = second + 115;
        // Length is 1 - first * 4: first 0 gives one byte, first -1 gives five.
        int length = 1 - first * 4;
        int position = offset + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            // With no table, the starting position is subtracted once from the start value.
            value += -position;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so every byte
                // maps to a char from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            // Each further byte is the previous value minus the next table entry.
            value += -table[position];
        }
    }

    // Returns one of two encoded values, depending on whether the lower-cased input contains an encoded marker.
    public static String normalizeKey(String value) {
        // A null value skips the check and goes straight to the fallback string.
        fallback: {
            if (value != null) {
                int step = lookupSeed + 33;
                lookupCounter = step % 128;
                int parity = step % 2;
                // toLowerCase uses the default locale, so the containment test follows that
                // locale's case rules.
                String lowerCase = value.toLowerCase();
                // Parity only picks which seed is used; both branches break to the fallback when
                // the marker is absent.
                if (parity != 0) {
                    int seed = 0 / View.resolveSize(1, 1);
                    Object[] decoded = new Object[1];
                    decodeString("", seed, decoded);
                    if ((lowerCase.contains(((String) decoded[0]).intern()) ? 34 : 83) == 83) {
                        break fallback;
                    }
                } else {
                    int seed = View.resolveSize(0, 0) + 1;
                    Object[] decoded = new Object[1];
                    decodeString("", seed, decoded);
                    if ((lowerCase.contains(((String) decoded[0]).intern()) ? 47 : 87) != 47) {
                        break fallback;
                    }
                }
                int matchStep = lookupCounter + 15;
                lookupSeed = matchStep % 128;
                Object match;
                if (matchStep % 2 == 0) {
                    int seed = 0 >> ViewConfiguration.getTouchSlop() * 48;
                    Object[] decoded = new Object[1];
                    decodeString("", seed, decoded);
                    match = decoded[0];
                } else {
                    int seed = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decodeString("", seed, decoded);
                    match = decoded[0];
                }
                // Interned, so equal results share one String instance.
                return ((String) match).intern();
            }
        }
        // The fallback string is decoded with its own seed.
        int seed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] decoded = new Object[1];
        decodeString("", seed, decoded);
        String fallbackValue = ((String) decoded[0]).intern();
        int endStep = lookupCounter + 17;
        lookupSeed = endStep % 128;
        if ((endStep % 2 == 0 ? 36 : 31) == 36) {
            throw null;
        }
        return fallbackValue;
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 52;
    }

    /**
     * Generic type inference lets any Throwable, checked ones included, be thrown without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
