/*
 * Wraps key and payload bytes into a single text token and reads them back, with string constants
 * such as algorithm names, charsets and separators rebuilt at run time by decodeString.
 * buildEncoded joins two Base64 strings around a decoded separator, inserts the caller's prefix at
 * a random split point and appends that split point as two characters. decodeFirstPart and
 * decodeSecondPart undo the insertion and return one Base64 half each, and getKeyBytes reads the
 * inserted prefix back as the index of a 16-byte key from SecretsHolder. getSecretKeyInfo draws
 * such an index and pairs it with its key bytes. Static counters shared by all methods are stepped
 * on most calls.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.LayoutInfo;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Holds no per-call state apart from the fill and prefix strings, so one instance can serve many
 * calls; the key tables and counters are static and shared by all instances.
 */
public class EncryptHelper {

    /**
     * Delta table read by decodeStringValue: each byte after the first is the previous byte minus
     * the next table entry.
     */
    private static byte[] stringTable;

    private static int stringSeed;

    /**
     * Passed with each offset char to the reflected mixing call in decodeString; set once by
     * initCipherKey during class initialisation.
     */
    private static int cipherKey;

    /**
     * Stepped by most methods and always stored modulo 128, so they stay within 0..127;
     * phaseCounterA and phaseCounterB are touched only by decodeString.
     */
    private static int phaseCounterA;
    private static int phaseCounterB;
    private static int phaseIndex;
    private static int phaseSeed;

    static {
        // Runs first, so the table is set before any decoding that reads it.
        initStringTable();
        phaseCounterA = 0;
        phaseCounterB = 1;
        phaseIndex = 0;
        phaseSeed = 1;
        // Sets the key before any instance or static caller can reach decodeString.
        initCipherKey();
        MotionEvent.axisFromString("");
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        int next = phaseIndex + 13;
        phaseSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Gap size above which padLeft gives up repeating one char and hands over to padString's
     * cyclic fill.
     */
    private final int maxLength = 8192;

    /**
     * Decoded once per instance in the constructor.
     */
    private String defaultFill;

    private String prefix;

    public EncryptHelper() {
        int size = 1 - ExpandableListView.getPackedPositionType(0L);
        int base = Color.argb(0, 0, 0, 0) + 212;
        int rotation = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out = new Object[1];
        decodeString("", size, base, true, rotation, out);
        defaultFill = ((String) out[0]).intern();
        prefix = "";
    }

    /**
     * Selects the operation from the three selector values: either builds the
     * secret key info for the helper in args[0], or repeats the char args[0]
     * args[1] times.
     */
    public static Object invokeDispatch(Object[] args, int selectorA, int selectorB, int seed) {
        // The mixed polynomial works out to selectorA + selectorB: getSecretKeyInfo passes
        // -82080106 and 82080107 (sum 1, key branch), while repeatChar and padLeft pass 188063412
        // and -188063412 (sum 0, repeat branch).
        int notB = ~selectorB;
        int one = 1;
        Object result;
        if (selectorA * -300 + selectorB * 302 + ~(selectorA | selectorB | seed) * -301
                + (~(notB | seed) | ~(~seed | selectorA)) * -301 + (~(~selectorA | seed) | notB) * 301
                != 1) {
            char fill = (Character) args[0];
            int count = ((Number) args[1]).intValue();
            // A count of zero or less yields the empty string rather than a zero-length array.
            if ((count > 0 ? 0 : one) == 0) {
                char[] chars = new char[count];
                // Fills from the last slot down to index 0, so each of the count slots gets the
                // fill char.
                while ((--count >= 0 ? 58 : 39) == 58) {
                    int next = phaseSeed + 23;
                    phaseIndex = next % 128;
                    int parity = next % 2;
                    chars[count] = fill;
                }
                result = new String(chars);
                int next = phaseSeed + 37;
                phaseIndex = next % 128;
                int parity = next % 2;
                return result;
            }
            result = "";
        } else {
            // Here args[0] must be an EncryptHelper, because createSecretKeyInfo casts it.
            result = createSecretKeyInfo(args);
        }
        return result;
    }

    private static Object createSecretKeyInfo(Object[] args) {
        // Two-character index drawn in 0..98; it is parsed back to an int to pick the secret, and
        // the string form is kept in the info.
        String secretKeyIndexLen = ((EncryptHelper) args[0]).randomDigits(99);
        byte[] key = keyBytes(Integer.valueOf(secretKeyIndexLen).intValue());
        SecretKeyInfo info = new SecretKeyInfo(secretKeyIndexLen, key);
        int next = phaseSeed + 89;
        phaseIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            int fault = 79 / 0;
        }
        return info;
    }

    /**
     * Left-pads source to length chars using withChar, repeated cyclically when it has more than
     * one char; a null source gives null and a source already at least length long is returned
     * unchanged.
     */
    private String padString(String source, int length, String withChar) {
        String fill = withChar;
        int next = phaseSeed + 45;
        phaseIndex = next % 128;
        int parity = next % 2;
        int i = 0;
        if ((source == null ? 1 : 0) != 0) {
            return null;
        }

        // An empty or null fill falls back to a decoded default, so fill is never empty when its
        // length is used below.
        if (TextUtils.isEmpty(withChar)) {
            int branch = phaseSeed + 69;
            phaseIndex = branch % 128;
            Object decoded;
            if ((branch % 2 != 0 ? 1 : 0) != 1) {
                int size = KeyEvent.getDeadChar(0, 0) + 1;
                int base = TextUtils.getOffsetBefore("", 0) + 212;
                int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
                Object[] out = new Object[1];
                decodeString("", size, base, true, rotation, out);
                decoded = out[0];
            } else {
                int size = KeyEvent.getDeadChar(1, 1) + 0;
                int base = 4813 - TextUtils.getOffsetBefore("", 0);
                int rotation = 0 / (ViewConfiguration.getMinimumFlingVelocity() * 54);
                Object[] out = new Object[1];
                decodeString("", size, base, false, rotation, out);
                decoded = out[0];
            }
            fill = ((String) decoded).intern();
        }

        int filledLength = fill.length();
        // Number of chars missing; zero or negative means no padding is needed.
        int edgeLength = length - source.length();

        if ((edgeLength <= 0 ? 83 : 50) != 50) {
            return source;
        }

        // A single-char fill with a gap of at most maxLength goes to padLeft; multi-char fills or
        // larger gaps use the loop below.
        if ((filledLength == 1 ? 90 : 76) != 90 || (edgeLength <= maxLength ? 10 : 0) == 0) {
            // Gap equal to the fill length: the whole fill is prepended once.
            if ((edgeLength == filledLength ? 49 : 64) != 64) {
                int check = phaseSeed + 59;
                phaseIndex = check % 128;
                if (check % 2 != 0) {
                    fill.concat(source);
                    throw null;
                }
                return fill.concat(source);
            }

            // Gap shorter than the fill: only its first edgeLength chars are used, e.g. fill
            // "xyz", gap 2 gives "xy" + source.
            if ((edgeLength < filledLength ? 0 : 1) != 1) {
                return fill.substring(0, edgeLength).concat(source);
            }

            char[] chars = new char[edgeLength];
            char[] fillChars = fill.toCharArray();

            // Cycles through the fill, e.g. fill "ab", gap 5 gives "ababa" before source.
            for (; i < edgeLength; i++) {
                chars[i] = fillChars[i % filledLength];
            }

            return new String(chars).concat(source);
        }

        // Example: source "7", length 2, one-char fill f; the gap is 1, so padLeft returns f +
        // "7".
        return padLeft(source, length, fill.charAt(0));
    }

    /**
     * Goes through invokeDispatch with selectors summing to 1, which lands in createSecretKeyInfo
     * with this instance as args[0].
     */
    public final SecretKeyInfo getSecretKeyInfo() {
        return (SecretKeyInfo) invokeDispatch(new Object[]{this}, -82080106, 82080107,
                System.identityHashCode(this));
    }

    /**
     * Returns a uniformly drawn number in 0..limit-1, left-padded to at least two chars; nextInt
     * throws for a limit of zero or less, and any checked exception is rethrown unwrapped.
     */
    private String randomDigits(int limit) {
        try {
            int next = phaseSeed + 125;
            phaseIndex = next % 128;
            int parity = next % 2;
            int size = View.getDefaultSize(0, 0) + 10;
            int base = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 272;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int rotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
            Object[] out = new Object[1];
            decodeString("", size, base, true, rotation, out);
            // The SecureRandom algorithm name is decoded at call time rather than stored as a
            // literal.
            String number = String.valueOf(SecureRandom.getInstance(((String) out[0]).intern()).nextInt(limit));
            int fillSize = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
            int fillBase = 228 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int fillRotation = 1 - TextUtils.getTrimmedLength("");
            Object[] fillOut = new Object[1];
            decodeString("", fillSize, fillBase, true, fillRotation, fillOut);
            // Two chars is the width the decoders read back from the end of the token.
            String padded = padString(number, 2, ((String) fillOut[0]).intern());
            int exit = phaseSeed + 75;
            phaseIndex = exit % 128;
            int exitParity = exit % 2;
            return padded;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reverses buildEncoded: the last two chars give the split point N, the two inserted chars at
     * N..N+1 and the trailing two are removed, and the first Base64 half is decoded.
     */
    public static byte[] decodeFirstPart(String source) {
        int secretKeyIndexLen = Integer.valueOf(source.substring(source.length() - 2));
        // Example: for "ABCD05EF03", N is 3 and the result is "ABC" + "D05EF" minus... precisely
        // substring(0,3)="ABC" plus substring(5,8)="5EF"; the removal assumes the inserted prefix
        // was exactly two chars.
        source = source.substring(0, secretKeyIndexLen) +
                source.substring(secretKeyIndexLen + 2, source.length() - 2);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int size = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        int base = 238 - TextUtils.getOffsetBefore("", 0);
        int rotation = View.MeasureSpec.getSize(0) + 1;
        Object[] out = new Object[1];
        decodeString("", size, base, true, rotation, out);
        // String.split treats the decoded separator as a regular expression; element 0 is the text
        // before its first match.
        byte[] decoded = Base64.decode(source.split(((String) out[0]).intern())[0], Base64.DEFAULT);
        int next = phaseSeed + 123;
        phaseIndex = next % 128;
        int parity = next % 2;
        return decoded;
    }

    /**
     * Builds c repeated repeat times through the repeat branch of invokeDispatch; zero or negative
     * gives "".
     */
    private static String repeatChar(char c, int repeat) {
        return (String) invokeDispatch(new Object[]{Character.valueOf(c), Integer.valueOf(repeat)}, 188063412,
                -188063412, repeat);
    }

    /**
     * Produces Base64(keyBytes) + separator + Base64(encodedBytes), with prefix inserted at a
     * random index and that index appended as two chars.
     */
    public final String buildEncoded(byte[] encodedBytes, byte[] keyBytes, String prefix) {
        StringBuilder builder = new StringBuilder().append(Base64.encodeToString(keyBytes, Base64.DEFAULT));
        int size = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int base = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 237;
        int rotation = KeyEvent.keyCodeFromString("") + 1;
        Object[] out = new Object[1];
        decodeString("", size, base, true, rotation, out);
        String value = builder.append(((String) out[0]).intern())
                .append(Base64.encodeToString(encodedBytes, Base64.DEFAULT)).toString();

        // The index is below both 99 and the string length, so both substrings are valid and the
        // two-char suffix can hold it.
        String secretKeyIndexLen = randomDigits(Math.min(99, value.length()));

        String part1 = value.substring(0, Integer.valueOf(secretKeyIndexLen));
        String part2 = value.substring(Integer.valueOf(secretKeyIndexLen));

        // Example: index "12", prefix "05": value[0..12) + "05" + value[12..] + "12"; getKeyBytes
        // then reads "05" at position 12 and decodeFirstPart removes it.
        value = part1 + prefix + part2 + secretKeyIndexLen;

        int next = phaseIndex + 27;
        phaseSeed = next % 128;
        int parity = next % 2;
        return value;
    }

    static void initCipherKey() {
        cipherKey = 1270198738;
    }

    /**
     * Pads source on the left with ch up to length; null gives null and no gap returns source as
     * is.
     */
    private String padLeft(String source, int length, char ch) {
        int zero = 0;
        if ((source == null ? 75 : 65) != 65) {
            int next = phaseIndex + 37;
            phaseSeed = next % 128;
            if (next % 2 == 0) {
                int fault = 99 / 0;
            }
            return null;
        }

        int range = length - source.length();
        if ((range <= 0 ? 1 : zero) != 1) {
            // Very large gaps go to padString, which takes its cyclic loop for gaps above
            // maxLength, so the two methods do not call each other back and forth.
            if (range > maxLength) {
                int next = phaseSeed + 17;
                phaseIndex = next % 128;
                int parity = next % 2;
                return padString(source, length, String.valueOf(ch));
            }
            // Repeats ch range times through invokeDispatch and prepends the result.
            return ((String) invokeDispatch(new Object[]{Character.valueOf(ch), Integer.valueOf(range)}, 188063412,
                    -188063412, range)).concat(source);
        }

        int next = phaseIndex + 53;
        phaseSeed = next % 128;
        int parity = next % 2;
        return source;
    }

    /**
     * Fills 16 bytes from a SecureRandom whose algorithm name is decoded at call time.
     */
    public static byte[] randomBytes16() {
        try {
            int next = phaseIndex + 57;
            phaseSeed = next % 128;
            int parity = next % 2;
            byte[] result = new byte[16];
            int size = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
            int base = View.MeasureSpec.makeMeasureSpec(0, 0) + 272;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int rotation = 4 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString("", size, base, true, rotation, out);
            SecureRandom.getInstance(((String) out[0]).intern()).nextBytes(result);
            int exit = phaseIndex + 13;
            phaseSeed = exit % 128;
            int exitParity = exit % 2;
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Looks up the secret stored under key, keeps its first 16 chars and encodes them with a
     * decoded charset; a secret shorter than 16 chars makes substring throw.
     */
    private static byte[] keyBytes(int key) {
        int next = phaseIndex + 51;
        phaseSeed = next % 128;
        int parity = next % 2;
        String secret = SecretsHolder.getSecret(key).substring(0, 16);
        int size = android.os.Process.getGidForName("") + 6;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int base = 249 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int rotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        Object[] out = new Object[1];
        decodeString("", size, base, false, rotation, out);
        byte[] bytes = secret.getBytes(Charset.forName(((String) out[0]).intern()));
        int exit = phaseIndex + 83;
        phaseSeed = exit % 128;
        int exitParity = exit % 2;
        return bytes;
    }

    /**
     * Same token handling as decodeFirstPart, but returns the Base64 half after the first
     * separator match, so the token must contain the separator at least once.
     */
    public static byte[] decodeSecondPart(String source) {
        int secretKeyIndexLen = Integer.valueOf(source.substring(source.length() - 2));
        source = source.substring(0, secretKeyIndexLen) +
                source.substring(secretKeyIndexLen + 2, source.length() - 2);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int size = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        int base = 238 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int rotation = -ExpandableListView.getPackedPositionChild(0L);
        Object[] out = new Object[1];
        decodeString("", size, base, true, rotation, out);
        byte[] decoded = Base64.decode(source.split(((String) out[0]).intern())[1], Base64.DEFAULT);
        int next = phaseIndex + 107;
        phaseSeed = next % 128;
        int parity = next % 2;
        return decoded;
    }

    /**
     * Decodes an obfuscated string: offsets each char by base, mixes it with the
     * cipher key, then optionally rotates and reverses the result.
     */
    private static void decodeString(String encoded, int length, int base, boolean reverse, int rotation,
            Object[] out) {
        // Any failure, including one wrapped by reflection, ends up in error and is rethrown
        // below.
        try {
            Object source = encoded;
            Throwable error;
            decode: {
                if (encoded != null) {
                    int next = phaseCounterA + 105;
                    phaseCounterB = next % 128;
                    int branch;
                    if (next % 2 == 0) {
                        branch = 93;
                    } else {
                        try {
                            branch = 48;
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    if (branch == 93) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                }
                // Chars from the input are offset by base and then mixed one by one into result.
                char[] sourceChars = (char[]) source;
                Approval state = new Approval();
                char[] result = new char[length];
                state.position = 0;
                // The loop index lives in state.position and changes only through the reflected
                // call at the end of each round, which the loop depends on to finish.
                decodeLoop: while (true) {
                    int index = state.position;
                    if (index >= length) {
                        rotate: {
                            try {
                                // A rotation of zero or less skips the shift; a positive one must
                                // not exceed length or arraycopy throws.
                                if (rotation <= 0) {
                                    break rotate;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int next = phaseCounterA + 111;
                            phaseCounterB = next % 128;
                            int parity = next % 2;
                            state.shift = rotation;
                            char[] copy = new char[length];
                            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes
                            // "cdeab".
                            System.arraycopy(result, 0, copy, 0, length);
                            int tail = state.shift;
                            System.arraycopy(copy, 0, result, length - tail, tail);
                            int head = state.shift;
                            System.arraycopy(copy, head, result, 0, length - head);
                        }
                        // Reversal runs after rotation, so "cdeab" would end as "baedc".
                        if ((reverse ? 16 : 73) != 73) {
                            int next = phaseCounterB + 91;
                            phaseCounterA = next % 128;
                            char[] reversed;
                            if (next % 2 != 0) {
                                reversed = new char[length];
                                state.position = 1;
                            } else {
                                reversed = new char[length];
                                state.position = 0;
                            }
                            while (true) {
                                int position = state.position;
                                int done;
                                if (position < length) {
                                    done = 0;
                                } else {
                                    try {
                                        done = 1;
                                    } catch (Throwable e) {
                                        error = e;
                                        break decodeLoop;
                                    }
                                }
                                if (done != 0) {
                                    result = reversed;
                                    break;
                                }
                                // Mirrors the char at position into reversed, then the reflected
                                // call moves position on.
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = {state, state};
                                    // Reflected methods are looked up once per integer id and
                                    // cached in the shared map, so later calls skip class
                                    // resolution and name decoding.
                                    Map methodCache = LayoutInfo.methodCache;
                                    Object method = methodCache.get(1424251102);
                                    if (method == null) {
                                        Class type = (Class) LayoutInfo.resolveClass((char) (-1
                                                - ImageFormat.getBitsPerPixel(0)),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 485,
                                                28 - android.os.Process.getGidForName(""));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeStringValue(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methodCache.put(1424251102, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decodeLoop;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // First step for each char: add base to the source char, recording the source
                    // char in state.currentChar.
                    char decodedChar = result[index] = (char) (base + (state.currentChar = sourceChars[index]));
                    int key = cipherKey;
                    Map methodCache;
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) decodedChar;
                        methodCache = LayoutInfo.methodCache;
                        Object method = methodCache.get(-1527143316);
                        if (method == null) {
                            Class type = (Class) LayoutInfo.resolveClass((char) (41959
                                    - (android.os.Process.myPid() >> 22)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 2251,
                                    View.getDefaultSize(0, 0) + 29);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeStringValue(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            methodCache.put(-1527143316, method);
                        }
                        // The resolved method takes the offset char and cipherKey as ints and
                        // returns the mixed char stored in place of the offset one.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    result[index] = mixed;
                    try {
                        // Advances state between chars; the method is the same one used in the
                        // reversal loop, under the same cache id.
                        Object[] args = {state, state};
                        Object method = methodCache.get(1424251102);
                        if (method == null) {
                            char classKey = (char) View.MeasureSpec.getSize(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) LayoutInfo.resolveClass(classKey,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 484,
                                    (KeyEvent.getMaxKeyCode() >> 16) + 29);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeStringValue(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(1424251102, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
            }
            // Reflection wraps thrown exceptions, so the cause is thrown when present to surface
            // the real failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds a string of count * 3 + 1 chars from stringTable, starting at seed * 3 + 98 and
     * reading deltas from index 3 - start * 3 onward.
     */
    private static void decodeStringValue(int start, int count, byte seed, Object[] out) {
        int size = count * 3 + 1;
        int value = seed * 3 + 98;
        byte[] table = stringTable;
        int tableIndex = 3 - start * 3;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            value = tableIndex + -last;
        } else {
            index = 0;
        }
        while (true) {
            // Each char is one byte; the String constructor with high byte 0 maps it to the char
            // 0..255.
            bytes[index] = (byte) value;
            tableIndex++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[tableIndex];
            index++;
            value += -step;
        }
    }

    /**
     * Reads the split point N from the last two chars and parses the two chars at N..N+1 as the
     * secret index, matching the prefix buildEncoded inserted.
     */
    public static byte[] getKeyBytes(String source) {
        int next = phaseSeed + 29;
        phaseIndex = next % 128;
        int parity = next % 2;
        int secretKeyIndexLen = Integer.valueOf(source.substring(source.length() - 2));
        int secretKeyIndex = Integer.valueOf(source.substring(secretKeyIndexLen, secretKeyIndexLen + 2));

        byte[] key = keyBytes(secretKeyIndex);
        int exit = phaseSeed + 21;
        phaseIndex = exit % 128;
        int exitParity = exit % 2;
        return key;
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringSeed = 196;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping, since the compiler cannot check
     * the cast to T; callers write throw so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
