/*
 * Provides one application-scoped IdCaptureKitAndroid, built from a model file, plus an Observable
 * that fetches it off the main thread. providesIdCaptureKit chooses a storage directory and asks
 * isIdCaptureModelUpdateNeeded whether the stored model version differs from the current one. It
 * then has FileUtils extract the raw model resource, builds the kit from that path and, after an
 * update, lets onIdCaptureModelUpdated delete an earlier model file and store the new version.
 * Every string it uses comes at run time from decodeString or decodeCipherString. Both decoders
 * call helper methods found reflectively and cached in ReflectionCache, and both read static
 * tables and keys that the static initializer sets first.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.RotationCipherState;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import dagger.Lazy;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

@dagger.Module
public class IdDetectorModule {
    /**
     * Running-difference table read by decodeMethodName when it builds the names of the reflective
     * helper methods. It is set by initByteTable.
     */
    private static byte[] byteTable = null;
    /**
     * Masked with a different bit pattern for each reflective lookup to give the first byte of the
     * method name. After initByteTable it is 223, so xorKey & 3 is 3.
     */
    private static int xorKey;
    /**
     * Read by decodeCipherString as a row-major square grid. Each entry is passed through the
     * reflective single-int transform before use.
     */
    private static char[] charTable;
    /**
     * Passed through the same single-int transform as the grid entries to give the grid width in
     * decodeCipherString.
     */
    private static char charKey;
    /**
     * Passed as the second int argument, with each character, to the per-character transform in
     * decodeString.
     */
    private static int intKey;
    /**
     * These four counters are only ever assigned (counter + constant) % 128, so they stay within
     * 0..127. The parity of some of the sums chooses a branch.
     */
    private static int rotateCounter;
    private static int flagB;
    private static int flagA;
    private static int rotateStep;
    /**
     * Set once in the static initializer from a decodeString call with length 39, offset 96 and
     * rotation 27, then interned.
     */
    private static final String ID_CAPTURE_MODEL_FILENAME;

    static {
        // initByteTable and initCharTable must run before decodeString below. The reflective
        // lookups build their names from byteTable and xorKey, and the transform reads intKey.
        xorKey = 0;
        initByteTable();
        rotateCounter = 0;
        flagB = 1;
        flagA = 0;
        rotateStep = 1;
        initCharTable();
        // The timeout is shifted right by 16, so any timeout under 65536 ms contributes 0 and the
        // length is 39.
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39;
        // makeMeasureSpec(0, 0) packs size 0 with mode 0, which is 0, so the offset is 96.
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 96;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the friction is added to 26, so a positive friction gives a rotation of 27.
        int rotation = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 26;
        Object[] result = new Object[1];
        decodeString("",
                length, offset, false, rotation, result);
        // Interning makes every equal decoded string share one instance.
        ID_CAPTURE_MODEL_FILENAME = ((String) result[0]).intern();
        // flagA was set to 0 just above, so counter is 27 and rotateStep becomes 27. The odd value
        // skips the following branch.
        int counter = flagA + 27;
        rotateStep = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shifts and rotates the encoded characters, optionally reversing them; the per-character
     * transforms are resolved reflectively and cached.
     */
    private static void decodeString(String encoded, int length, int offset, boolean reverse, int rotation,
            Object[] result) {
        // The whole body sits in one try. Any Throwable, including checked ones raised by
        // reflection, therefore leaves through rethrow unchanged without being declared.
        try {
            // encoded must be non-null and hold at least length characters. Otherwise the index or
            // null error escapes through the outer catch and rethrow.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            // The state object is handed to the reflective helpers. It carries the loop index and
            // the character currently being transformed.
            RotationCipherState state = new RotationCipherState();
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decoding: while (true) {
                int index = state.index;
                // Once all length characters are transformed, the optional rotation and reversal
                // run, and the string is produced.
                if (index >= length) {
                    // This is a left rotation by rotation places. For "abcde" with rotation 2,
                    // copy[2..4] goes to the front and copy[0..1] to the end, which gives "cdeab".
                    if (rotation > 0) {
                        int rotateCount = flagB + 51;
                        rotateCounter = rotateCount % 128;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.rotation;
                        // A rotation larger than length makes arraycopy throw. The error then
                        // leaves through rethrow.
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int remaining = state.rotation;
                        System.arraycopy(copy, remaining, output, 0, length - remaining);
                    }
                    // Every call in this file passes false, so this reversal branch does not run
                    // from here.
                    if (reverse) {
                        int reverseCount = rotateCounter + 19;
                        flagB = reverseCount % 128;
                        char[] reversed;
                        if (reverseCount % 2 == 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            int stepCount = rotateCounter + 115;
                            flagB = stepCount % 128;
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectionCache.methodCache;
                                // ReflectionCache.methodCache is shared by both decoders and keyed
                                // by fixed ints. The Method is resolved on the first miss and
                                // reused afterwards. Key 1424251102 is also filled by the
                                // per-character step below, whichever runs first.
                                Object method = methodCache.get(1424251102);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                            + 1), (byte) KeyEvent.getModifierMetaStateMask() + 486,
                                            29 - View.resolveSize(0, 0));
                                    byte nameKey = (byte) 0;
                                    byte nameSize = (byte) nameKey;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(1424251102, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // The labeled break leaves the outer decoding loop, so the failure
                                // is unwrapped and rethrown below.
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Each output slot first holds offset plus the input character. The raw input
                // character is recorded in state.currentChar before the transform replaces the
                // slot.
                char shifted = output[index] = (char) (offset + (state.currentChar = input[index]));
                int key = intKey;
                Map methodCache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // Argument order is the shifted character, then intKey, matching the (int,
                    // int) signature looked up below.
                    args[0] = (int) shifted;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1527143316);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (41959 - TextUtils.getTrimmedLength("")),
                                2250 - TextUtils.lastIndexOf("", '0', 0, 0), ImageFormat.getBitsPerPixel(0) + 30);
                        // With xorKey 223, nameKey is 3 and nameSize is 0, so decodeMethodName
                        // builds a one-character name.
                        byte nameKey = (byte) (xorKey & 3);
                        byte nameSize = (byte) (nameKey - 3);
                        Object[] name = new Object[1];
                        decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methodCache.put(-1527143316, method);
                    }
                    // The helper's boxed Character result is unboxed. A failure or a wrong return
                    // type becomes error and ends the loop.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The transformed character replaces the shifted one in the same slot.
                output[index] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(1424251102);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        int classOffset = 484 - TextUtils.indexOf("", '0', 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte nameKey = (byte) 0;
                        byte nameSize = (byte) nameKey;
                        Object[] name = new Object[1];
                        decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1424251102, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Control returns to the loop head, which re-reads state.index. Nothing else
                    // in the loop changes the index, so the loop relies on this helper call to
                    // move it forward.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                // Reached only after the catch above records a failure in the advance step.
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException. The cause
            // is thrown instead so that callers see the helper's exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Writing throw before it lets the compiler treat this
            // path as ending here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes character pairs against a square character table, then removes the XOR mask.
     */
    private static void decodeCipherString(String encoded, byte shift, int length, Object[] result) {
        // Uses the same try, unwrap and rethrow pattern as decodeString. Every reflective failure
        // ends the labeled block decoding.
        try {
            int entryCount = rotateCounter + 95;
            flagB = entryCount % 128;
            // A null encoded string, or one shorter than length, fails on indexing, and the error
            // leaves through rethrow.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            PairCipherState state = new PairCipherState();
            char[] table = charTable;
            Throwable error;
            decoding: {
                // The decoded grid goes into a fresh local array, so the static charTable itself
                // is never replaced.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char tableChar = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1555887860);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass((char) (31626
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 687,
                                        65 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                // 223 & 0x37 is 23, and nameSize 0 makes the name one byte long.
                                byte nameKey = (byte) (xorKey & 0x37);
                                byte nameSize = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                                method = type.getMethod((String) name[0], int.class);
                                methodCache.put(1555887860, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                // The width is the charKey passed through the same helper as the grid entries,
                // under cache key 1555887860.
                char key = charKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(1555887860);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The class arguments here differ from the grid branch, but both store the
                        // method under key 1555887860. After the grid branch has run, this lookup
                        // block is skipped.
                        Class type = (Class) ReflectionCache.loadClass((char) ((complexToFraction > 0.0F ? 1
                                : complexToFraction == 0.0F ? 0 : -1) + 31626),
                                687 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                65 - KeyEvent.keyCodeFromString(""));
                        byte nameKey = (byte) (xorKey & 0x37);
                        byte nameSize = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                        method = type.getMethod((String) name[0], int.class);
                        methodCache.put(1555887860, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                char[] output = new char[length];
                int pairLength;
                // For an odd length the last character is decoded on its own. For length 7,
                // pairLength is 6 and output[6] is input[6] minus shift.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // When length is 0 or 1, pairLength is 0, so no pairs are processed and only the
                // tail and the XOR mask apply.
                if (pairLength > 1) {
                    int pairCount = rotateCounter + 85;
                    flagB = pairCount % 128;
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairLength) {
                            break;
                        }
                        char first = input[index];
                        state.firstChar = first;
                        char second = input[index + 1];
                        state.secondChar = second;
                        // A pair of equal characters skips the grid. Each character is just
                        // reduced by shift, so with shift 2 the pair "gg" becomes "ee" before
                        // masking.
                        if (first != second) {
                            Map methodCache;
                            int firstColumn;
                            try {
                                // The 13 arguments interleave the state object with the width in
                                // the order of the parameter types declared below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1754146101);
                                if (method == null) {
                                    char classKey = (char) (51699 - Color.blue(0));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 2896, 29 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    // 223 & 0x33 is 19, which is the first byte of this helper's
                                    // name.
                                    byte nameKey = (byte) (xorKey & 0x33);
                                    byte nameSize = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1754146101, method);
                                }
                                // The helper returns the first character's column. The branches
                                // below read state.firstRow, secondRow, firstColumn and
                                // secondColumn, which nothing in this loop sets before this call.
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // Same column: the first output position comes from a second helper,
                            // while the second one is computed directly in row-major order.
                            if (firstColumn == secondColumn) {
                                int columnCount = rotateCounter + 119;
                                flagB = columnCount % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(550220432);
                                    if (method == null) {
                                        char classKey = (char) Color.argb(0, 0, 0, 0);
                                        int classOffset = TextUtils.indexOf("", "") + 2119;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                54 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        // 223 & 0x34 is 20, the first byte of this helper's name.
                                        byte nameKey = (byte) (xorKey & 0x34);
                                        byte nameSize = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameKey, nameSize, (byte) nameSize, name);
                                        String methodName = (String) name[0];
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = type.getMethod(methodName, parameterTypes);
                                        methodCache.put(550220432, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                // Row-major index: row r and column c of a width-w grid sit at r *
                                // w + c.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int pairIndex = state.index;
                                output[pairIndex] = table[firstIndex];
                                output[pairIndex + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns move one place left with wrap-around.
                                // With width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                                // becomes 2. The state columns are updated as well.
                                if (firstRow == secondRow) {
                                    int shiftedFirstColumn = state.firstColumn = (state.firstColumn
                                            + width - 1) % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int pairIndex = state.index;
                                    output[pairIndex] = table[firstRow * width + shiftedFirstColumn];
                                    output[pairIndex + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // Different rows and columns: the columns are swapped. The
                                    // first output takes (firstRow, secondColumn) and the second
                                    // takes (secondRow, firstColumn).
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int pairIndex = state.index;
                                    output[pairIndex] = table[firstRow * width + secondColumn];
                                    output[pairIndex + 1] = table[secondIndex];
                                }
                            }
                        } else {
                            output[index] = (char) (first - shift);
                            output[index + 1] = (char) (second - shift);
                        }
                        // Each step consumes two input characters, which keeps index even and
                        // below pairLength.
                        state.index += 2;
                    }
                }
                // The mask is applied to every position, including the odd tail and the equal
                // pairs, after all pair decoding.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name from the byte table for the reflective lookups.
     */
    private static void decodeMethodName(byte offset, short start, short count, Object[] result) {
        // size is count * 4 + 1. Every call here passes 0 for both start and count, so size is 1
        // and the loop stores one byte and returns before it reads table.
        int position = start * 4 + 4;
        byte[] table = byteTable;
        // The first byte is offset + 98, truncated to 8 bits when stored.
        int value = offset + 98;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            value = position + -value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // The cast to byte keeps only the low 8 bits of the running value.
            bytes[index] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char 0..255 of its unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each following byte is the previous value minus the next table entry.
            value += -table[position];
            position++;
            index = next;
        }
    }

    /**
     * Called only from the static initializer. It must run before either decoder reads intKey,
     * charKey or charTable.
     */
    static void initCharTable() {
        intKey = 1270198631;
        charKey = '\uf35e';
        charTable = new char[]{};
    }

    /**
     * Called first in the static initializer, before any method name is decoded from byteTable.
     */
    static void initByteTable() {
        byteTable = new byte[]{};
        xorKey = 223;
    }

    /**
     * Compares the current model version with the one stored in preferences. It returns true when
     * they differ, ignoring case, or when the stored value falls back to a default that differs.
     */
    private boolean isIdCaptureModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int entryCount = rotateStep + 125;
        flagA = entryCount % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume is positive, so its sign is 1 and the shift is 1 - 1 = 0.
        byte versionShift = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        // getMode(0) is 0, so the version string has 6 characters.
        int versionLength = View.MeasureSpec.getMode(0) + 6;
        Object[] versionResult = new Object[1];
        decodeCipherString("", versionShift, versionLength, versionResult);
        String currentVersion = ((String) versionResult[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1, so the comparison yields 1 and keyLength is 19.
        int keyLength = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        // getDefaultSize(0, 0) is 0 and makeMeasureSpec(0, 0) is 0, giving offset 103 and rotation
        // 3.
        int keyOffset = 103 - View.getDefaultSize(0, 0);
        int keyRotation = 3 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] keyResult = new Object[1];
        decodeString("", keyLength, keyOffset, false, keyRotation, keyResult);
        String versionKey = ((String) keyResult[0]).intern();
        // indexOf("", "") is 0, resolveOpacity(0, 0) returns 0 for equal inputs, and a bar size
        // under 256 shifts to 0. The default is therefore decoded with length 2, offset 84 and
        // rotation 1.
        int defaultLength = 2 - TextUtils.indexOf("", "");
        int defaultOffset = 84 - Drawable.resolveOpacity(0, 0);
        int defaultRotation = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        Object[] defaultResult = new Object[1];
        decodeString("", defaultLength, defaultOffset, false, defaultRotation, defaultResult);
        // The default applies only when the key is absent, so a first run compares the current
        // version against it.
        if (!currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey,
                ((String) defaultResult[0]).intern()))) {
            int updateCount = rotateStep + 79;
            flagA = updateCount % 128;
            return true;
        }
        int upToDateCount = rotateStep + 57;
        flagA = upToDateCount % 128;
        return false;
    }

    /**
     * Runs on the io scheduler for the Observable. Dagger's Lazy builds the kit on the first get
     * and returns the same instance on later calls.
     */
    private static IdCaptureKitAndroid getIdCaptureKit(Lazy<IdCaptureKitAndroid> lazyIdCaptureKit) {
        int entryCount = rotateStep + 17;
        flagA = entryCount % 128;
        boolean odd = entryCount % 2 != 0;
        IdCaptureKitAndroid idCaptureKit = lazyIdCaptureKit.get();
        if (odd) {
            int trap = 66 / 0;
        }
        int exitCount = rotateStep + 49;
        flagA = exitCount % 128;
        if (exitCount % 2 != 0) {
            throw null;
        }
        return idCaptureKit;
    }

    /**
     * Runs only after a new kit was built from an updated model. It deletes at most one earlier
     * model file from file and then records the current version.
     */
    private void onIdCaptureModelUpdated(SharedPreferences sharedPreferences, File file) {
        // TextUtils.indexOf("", '0') is -1, so the key length is 19. Together with offset 103 and
        // rotation 3, these are the same arguments as the key read in
        // isIdCaptureModelUpdateNeeded.
        int keyLength = 18 - TextUtils.indexOf("", '0');
        int keyOffset = 103 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int keyRotation = 3 - TextUtils.getOffsetBefore("", 0);
        Object[] keyResult = new Object[1];
        decodeString("", keyLength, keyOffset, false, keyRotation, keyResult);
        String versionKey = ((String) keyResult[0]).intern();
        // A slop under 256 and a timeout under 65536 shift to 0, and getOffsetAfter("", 0) is 0.
        // The default is decoded with 2, 84 and 1, as in the update check.
        int defaultLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
        int defaultOffset = 84 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int defaultRotation = TextUtils.getOffsetAfter("", 0) + 1;
        Object[] defaultResult = new Object[1];
        decodeString("", defaultLength, defaultOffset, false, defaultRotation, defaultResult);
        String storedVersion = sharedPreferences.getString(versionKey, ((String) defaultResult[0]).intern());
        // Matches the stored model version by hash first, as a compiled string switch does
        int hashCode = storedVersion.hashCode();
        // Stays -1 unless both the hash and equals match one of the three branches. In that case
        // no file is deleted, but the version below is still written.
        int previousModel = -1;
        // Hashes are compared first, and equals then confirms the match, because different strings
        // can share a hash.
        if (hashCode != -869133439) {
            if (hashCode != 3707) {
                if (hashCode == 3708) {
                    byte versionShift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 100);
                    int versionLength = 2 - TextUtils.getCapsMode("", 0, 0);
                    Object[] versionResult = new Object[1];
                    decodeCipherString("", versionShift, versionLength, versionResult);
                    if (storedVersion.equals(((String) versionResult[0]).intern())) {
                        int matchCount = flagA + 109;
                        rotateStep = matchCount % 128;
                        previousModel = 1;
                    }
                }
            } else {
                float pointLength = PointF.length(0.0F, 0.0F);
                int versionLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2;
                int versionOffset = 84 - (ViewConfiguration.getScrollBarSize() >> 8);
                int versionRotation = 1 - KeyEvent.normalizeMetaState(0);
                Object[] versionResult = new Object[1];
                decodeString("", versionLength, versionOffset, false, versionRotation, versionResult);
                if (storedVersion.equals(((String) versionResult[0]).intern())) {
                    int matchCount = flagA + 63;
                    rotateStep = matchCount % 128;
                    previousModel = 0;
                }
            }
        } else {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            byte versionShift = (byte) ((currentThreadTimeMillis < -1L ? -1
                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            int versionLength = View.resolveSize(0, 0) + 6;
            Object[] versionResult = new Object[1];
            decodeCipherString("", versionShift, versionLength, versionResult);
            if (storedVersion.equals(((String) versionResult[0]).intern())) {
                previousModel = 2;
            }
        }
        if (previousModel == 0) {
            // A pid below 2^22 shifts to 0, so the shift is 26 and the name length is 26 for a
            // slop under 256.
            byte nameShift = (byte) ((android.os.Process.myPid() >> 22) + 26);
            int nameLength = 26 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] nameResult = new Object[1];
            decodeCipherString("",
                    nameShift, nameLength, nameResult);
            FileUtils.deleteFile(file, ((String) nameResult[0]).intern());
        } else if (previousModel == 1) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // getPackedPositionForChild(0, 0) is negative, because child positions set the high
            // type bit, so the length is 48. complexToFraction of 0 is 0, so the offset is 89, and
            // the rotation is 20.
            int nameLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 89;
            int nameRotation = 20 - TextUtils.indexOf("", "", 0);
            Object[] nameResult = new Object[1];
            decodeString("",
                    nameLength, nameOffset, false, nameRotation, nameResult);
            FileUtils.deleteFile(file, ((String) nameResult[0]).intern());
        } else if (previousModel == 2) {
            // Length 39, offset 96 and rotation 27 match the arguments used for the model file
            // extracted in providesIdCaptureKit.
            int nameLength = 39 - View.resolveSize(0, 0);
            int nameOffset = 96 - (ViewConfiguration.getTouchSlop() >> 8);
            int nameRotation = 27 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] nameResult = new Object[1];
            decodeString("",
                    nameLength, nameOffset, false, nameRotation, nameResult);
            FileUtils.deleteFile(file, ((String) nameResult[0]).intern());
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // These arguments give length 19, offset 103 and rotation 3, matching the key read in
        // isIdCaptureModelUpdateNeeded, so the next check reads what is written here.
        int editorKeyLength = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
        int editorKeyOffset = TextUtils.indexOf("", "") + 103;
        int editorKeyRotation = (ViewConfiguration.getTapTimeout() >> 16) + 3;
        Object[] editorKeyResult = new Object[1];
        decodeString("", editorKeyLength, editorKeyOffset, false, editorKeyRotation, editorKeyResult);
        String intern = ((String) editorKeyResult[0]).intern();
        // Shift 0 and length 6 match the current version decoded in isIdCaptureModelUpdateNeeded.
        byte currentVersionShift = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int currentVersionLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
        Object[] currentVersionResult = new Object[1];
        decodeCipherString("", currentVersionShift, currentVersionLength, currentVersionResult);
        // apply stores the change in memory at once and writes it to disk in the background.
        edit.putString(intern, ((String) currentVersionResult[0]).intern()).apply();
    }

    @ApplicationScope
    @Provides
    IdCaptureKitAndroid providesIdCaptureKit(Application application, SharedPreferences sharedPreferences) {
        Object[] logArgs = new Object[1];
        // Leaves four cores free but never uses fewer than two threads. Eight cores give 4, while
        // four or fewer cores give 2.
        int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14;
        int messageOffset = 93 - TextUtils.getCapsMode("", 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume is 0, so the rotation is 6.
        int messageRotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
        Object[] messageResult = new Object[1];
        decodeString("", messageLength, messageOffset, false, messageRotation, messageResult);
        String message = ((String) messageResult[0]).intern();
        logArgs[0] = threadCount;
        // The thread count is the single format argument of the debug message.
        Timber.d(message, logArgs);
        boolean useExternalStorage = FileUtils.isExternalStorageAvailable();
        IdCaptureKitAndroid idCaptureKitAndroid = null;
        File externalFilesDir;
        // External storage is preferred. The app's internal files directory is used only when
        // FileUtils reports external storage as unavailable.
        if (useExternalStorage) {
            int storageCount = rotateStep + 45;
            flagA = storageCount % 128;
            if (storageCount % 2 != 0) {
                application.getExternalFilesDir(null);
                throw null;
            }
            externalFilesDir = application.getExternalFilesDir(null);
        } else {
            externalFilesDir = application.getFilesDir();
        }
        // Computed before extraction because the same flag goes to extractRawResource and later
        // decides whether onIdCaptureModelUpdated runs.
        boolean isIdCaptureModelUpdateNeeded = isIdCaptureModelUpdateNeeded(sharedPreferences);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is at least -1, so the length is 39, and indexOf("", '0', 0, 0) is -1,
        // so the rotation is 27. With offset 96 these match ID_CAPTURE_MODEL_FILENAME's arguments.
        int nameLength = 40 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 96;
        int nameRotation = TextUtils.indexOf("", '0', 0, 0) + 28;
        Object[] nameResult = new Object[1];
        decodeString("",
                nameLength, nameOffset, false, nameRotation, nameResult);
        File extractRawResource = FileUtils.extractRawResource(application, externalFilesDir,
                ((String) nameResult[0]).intern(), R.raw.id_segmentation_v1_0_2_f16, isIdCaptureModelUpdateNeeded);
        // When the extracted file is missing, no kit is built and null is returned.
        if (extractRawResource.exists()) {
            try {
                idCaptureKitAndroid = new IdCaptureKitAndroid(extractRawResource.getPath());
                idCaptureKitAndroid.setNumThreads(threadCount, 0);
                // The new version is stored only after the kit was built from the file. If
                // construction throws, the preferences are left unchanged, so the next start
                // reports an update again.
                if (isIdCaptureModelUpdateNeeded) {
                    onIdCaptureModelUpdated(sharedPreferences, externalFilesDir);
                    int updateCount = flagA + 3;
                    rotateStep = updateCount % 128;
                }
                if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                    // getBitsPerPixel(0) is -1 for the unknown format, so the length is 39. A
                    // positive key timeout gives offset 96, and the rotation is 27, the same
                    // arguments as the extracted model's name. The deletion happens after the kit
                    // was built from that path.
                    int deleteNameLength = ImageFormat.getBitsPerPixel(0) + 40;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int deleteNameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                            + 95;
                    int deleteNameRotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27;
                    Object[] deleteNameResult = new Object[1];
                    decodeString("",
                            deleteNameLength, deleteNameOffset, false, deleteNameRotation, deleteNameResult);
                    boolean deleted = FileUtils.deleteFile(externalFilesDir,
                            ((String) deleteNameResult[0]).intern());
                    int logLength = 57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int logOffset = 93 - TextUtils.indexOf("", '0', 0, 0);
                    int logRotation = View.MeasureSpec.getSize(0) + 1;
                    Object[] logResult = new Object[1];
                    decodeString("",
                            logLength, logOffset, false, logRotation, logResult);
                    // The deletion result is logged as the format argument.
                    Timber.d(((String) logResult[0]).intern(), Boolean.valueOf(deleted));
                }
            } catch (RecogKitInitException e9) {
                // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the shift is 60.
                byte errorShift = (byte) (Color.rgb(0, 0, 0) + 16777276);
                int errorLength = (byte) KeyEvent.getModifierMetaStateMask() + 34;
                Object[] errorResult = new Object[1];
                decodeCipherString("",
                        errorShift, errorLength, errorResult);
                // The init failure is logged, and idCaptureKitAndroid stays null.
                Timber.e(e9, ((String) errorResult[0]).intern());
            }
        }
        int exitCount = flagA + 107;
        rotateStep = exitCount % 128;
        // Returns null when the file was missing or the kit failed to initialise.
        return idCaptureKitAndroid;
    }

    /**
     * Obtains the IdCaptureKit lazily on the io scheduler and delivers it on the main thread.
     *
     * @return an {@link Observable} emitting the IdCaptureKit.
     */
    @ApplicationScope
    @Provides
    Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy<IdCaptureKitAndroid> lazyIdCaptureKit) {
        int entryCount = flagA + 67;
        rotateStep = entryCount % 128;
        // The callable runs once for each subscription, but the Lazy hands back the same kit each
        // time. In RxJava 2, fromCallable signals a NullPointerException to onError if the
        // callable returns null.
        Observable<IdCaptureKitAndroid> observable = Observable
                .fromCallable(() -> getIdCaptureKit(lazyIdCaptureKit))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        int exitCount = flagA + 15;
        rotateStep = exitCount % 128;
        return observable;
    }

    /**
     * Because of type erasure, the cast to T is unchecked and does nothing at run time, so any
     * Throwable, checked ones included, is thrown without being declared. The RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
