/*
 * Supplies an RxJava transformer that gates an upstream through an ObservableValve, using a
 * Boolean ObservableSource as the valve signal and Flowable's default buffer size. Before building
 * the valve, createValve checks its arguments with ObjectHelper, whose error messages are produced
 * at run time by decrypt from int arrays. decrypt looks up helper methods by reflection through
 * LayoutInfo and caches them in LayoutInfo.methodCache under integer keys, and it gets each method
 * name from decodeMethodName. The static counter pairs are updated on every call, and their parity
 * chooses between alternative paths. The static initializer runs initTables first, so
 * methodNameTable is set before any decoding.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.LayoutInfo;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.Method;
import java.util.Map;

public class ObservableTransformers {
    /**
     * Delta table read by decodeMethodName: each name byte after the first is the previous byte
     * plus the next entry here. It is assigned only by initTables.
     */
    private static byte[] methodNameTable = null;
    private static int methodNameSeed = 0;
    /**
     * Each update to these counters adds a constant and reduces modulo 128, so starting from 0
     * they stay in 0..127.
     */
    private static int branchCounter;
    private static int branchState;
    private static int transformCounter;
    private static int transformState;
    /**
     * Source of decrypt's round keys. When it is non-null, decrypt passes each element through a
     * reflected int-to-int method before use and leaves this array itself unchanged.
     */
    private static int[] cipherKey;

    static {
        initTables();
        branchCounter = 0;
        branchState = 1;
        transformCounter = 0;
        transformState = 1;
        cipherKey = new int[]{};
    }

    @SchedulerSupport("none")
    public static <T> ObservableTransformer<T, T> createTransformer(ObservableSource<Boolean> valve) {
        // Trace of a first call with transformCounter 0: counter is 5 and odd, so the branch at 48
        // is skipped. createValve then sets transformState to 85, next is 138, transformCounter
        // becomes 10, and 138 is even, so the result is returned.
        int counter = transformCounter + 5;
        transformState = counter % 128;
        int parity = counter % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) == 1) {
            createValve(valve, Flowable.bufferSize());
            throw null;
        }
        // Flowable.bufferSize() is RxJava's default buffer size. createValve then checks that it
        // is positive.
        ObservableTransformer result = createValve(valve, Flowable.bufferSize());
        // This reads transformState after createValve has overwritten it, not the value set at 45,
        // so the call order matters here.
        int next = transformState + 53;
        transformCounter = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 0) {
            throw null;
        }
        return result;
    }

    @SchedulerSupport("none")
    private static <T> ObservableTransformer<T, T> createValve(ObservableSource<Boolean> valve, int bufferSize) {
        int[] valveMessage = {};
        int valveMessageLength = MotionEvent.axisFromString("") + 14;
        Object[] objArr = new Object[1];
        // decrypt writes the decoded message into objArr[0], keeping only the first
        // valveMessageLength chars of its output.
        decrypt(valveMessage, valveMessageLength, objArr);
        // Throws NullPointerException with the decoded message when valve is null, before any
        // valve is built.
        ObjectHelper.requireNonNull(valve, ((String) objArr[0]).intern());
        int[] bufferMessage = {};
        // Thread priorities are Linux nice values in -20..19, so the shifted term is 0 and the
        // message length is 10.
        int bufferMessageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
        Object[] objArr2 = new Object[1];
        decrypt(bufferMessage, bufferMessageLength, objArr2);
        // Throws IllegalArgumentException with the decoded message when bufferSize is zero or
        // negative.
        ObjectHelper.verifyPositive(bufferSize, ((String) objArr2[0]).intern());
        ObservableValve result = new ObservableValve<>(null, valve, true, bufferSize);
        // This updates transformState, which createTransformer reads right after this method
        // returns.
        int counter = transformCounter + 85;
        transformState = counter % 128;
        int parity = counter % 2;
        return result;
    }

    // Decodes an encrypted string with a 16-round Feistel cipher keyed by cipherKey.
    private static void decrypt(int[] encoded, int length, Object[] result) {
        // Any Throwable, checked or not, ends up in rethrow at 325 and leaves the method without a
        // throws clause.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each block takes two ints and writes four chars, so two chars per input int is
            // enough.
            char[] output = new char[encoded.length * 2];
            int[] key = ObservableTransformers.cipherKey;
            Throwable error;
            // A reflective failure breaks out of this labeled block with error set, and control
            // then reaches the unwrap at 320.
            failed: {
                if (key != null) {
                    int counter = branchCounter + 73;
                    branchState = counter % 128;
                    int count;
                    int[] transformed;
                    int index;
                    // Counter parity chooses the starting index. When the loop starts at 1,
                    // transformed[0] stays 0.
                    if ((counter % 2 == 0 ? 0 : 1) != 1) {
                        count = key.length;
                        transformed = new int[count];
                        index = 1;
                    } else {
                        count = key.length;
                        transformed = new int[count];
                        index = 0;
                    }
                    while (index < count) {
                        int step = branchCounter + 123;
                        branchState = step % 128;
                        if (step % 2 == 0) {
                            int value = key[index];
                            int mapped;
                            try {
                                Object[] args = {value};
                                Map cache = LayoutInfo.methodCache;
                                // The reflected method is resolved only on a cache miss, then
                                // stored under the same key, so later lookups skip resolveClass
                                // and decodeMethodName.
                                Object method = cache.get(346812283);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 53942);
                                    int classOffset = 751 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) LayoutInfo.resolveClass(classKey, classOffset,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 65);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                    // getMethod finds a public method that takes an int, and
                                    // invoke calls it with a null receiver, so it must be static.
                                    method = owner.getMethod((String) name[0], int.class);
                                    cache.put(346812283, method);
                                }
                                // Unboxing the Integer result: a null return throws
                                // NullPointerException, which is caught just below like any
                                // reflective failure.
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            transformed[index] = mapped;
                            index >>= 0;
                            continue;
                        }
                        int value = key[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(346812283);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0', 0) + 53943);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) LayoutInfo.resolveClass(classKey,
                                        752 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "", 0) + 65);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(346812283, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        transformed[index] = mapped;
                        index++;
                    }
                    int step = branchCounter + 109;
                    branchState = step % 128;
                    int parity = step % 2;
                    // From here on, key is the mapped copy, and its length fixes the size of
                    // roundKeys.
                    key = transformed;
                }
                // If cipherKey is null, key is null here and the NullPointerException passes to
                // the outer catch.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // The source key is mapped a second time, separately from key, and it supplies the
                // values copied into roundKeys.
                int[] sourceKey = ObservableTransformers.cipherKey;
                if (sourceKey != null) {
                    int counter = branchState + 69;
                    branchCounter = counter % 128;
                    int parity = counter % 2;
                    int sourceLength = sourceKey.length;
                    int[] converted = new int[sourceLength];
                    // The ternary is only a form of index < sourceLength.
                    for (int index = 0; (index < sourceLength ? 46 : 65) != 65; index++) {
                        int step = branchState + 125;
                        branchCounter = step % 128;
                        int stepParity = step % 2;
                        int value = sourceKey[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(346812283);
                            if (method == null) {
                                Class owner = (Class) LayoutInfo.resolveClass((char) (53942
                                        - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        751 - KeyEvent.keyCodeFromString(""), Color.green(0) + 65);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                method = owner.getMethod((String) name[0], int.class);
                                cache.put(346812283, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        converted[index] = mapped;
                    }
                    sourceKey = converted;
                }
                // sourceKey must hold at least keyLength entries, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                // state.index is the read position in encoded. Inside the loop it changes only
                // through the reflected call at 309.
                state.index = 0;
                blocks: while (true) {
                    int position = state.index;
                    int marker;
                    // Marker 30 means the input is used up and ends the block loop. Marker 7
                    // decodes another block.
                    if (position < encoded.length) {
                        marker = 7;
                    } else {
                        try {
                            marker = 30;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    if (marker != 30) {
                        // Each int is split into high and low 16-bit chars, and (high << 16) + low
                        // rebuilds the same 32-bit value as the left or right half.
                        int first = encoded[position];
                        char high1 = block[0] = (char) (first >> 16);
                        char low1 = block[1] = (char) first;
                        // This reads position + 1, so an odd-length encoded array throws
                        // ArrayIndexOutOfBoundsException on its last block.
                        char high2 = block[2] = (char) (encoded[position + 1] >> 16);
                        char low2 = block[3] = (char) encoded[position + 1];
                        state.left = (high1 << 16) + low1;
                        state.right = (high2 << 16) + low2;
                        // roundKeys is permuted in place before each block's rounds and again
                        // after the block is written, so each block sees a key order that depends
                        // on all earlier blocks.
                        CipherState.permuteKey(roundKeys);
                        int round = 0;
                        while (true) {
                            int done;
                            try {
                                // Sixteen rounds use roundKeys[0..15], and the final step uses
                                // entries 16 and 17, so roundKeys needs at least 18 entries.
                                done = round < 16 ? 0 : 1;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            if (done == 1) {
                                break;
                            }
                            // The left half is XORed with the round key in place, and the round
                            // function's result goes to the reflected mixer along with state in
                            // three argument slots.
                            int roundValue = CipherState.roundFunction(state.left ^= roundKeys[round]);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(1128742273);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", "", 0) + 51699);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) LayoutInfo.resolveClass(classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2897,
                                            TextUtils.indexOf("", "", 0, 0) + 29);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(1128742273, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            // Feistel swap: the old right half becomes left, and the mixer's
                            // result becomes the new right half.
                            state.left = state.right;
                            state.right = mixed;
                            round++;
                        }
                        int left = state.left;
                        int right = state.right;
                        // Final whitening with the two extra round keys, with the halves swapped
                        // back. The new left half is emitted first.
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.permuteKey(roundKeys);
                        // Four chars are written at 2 * state.index. Blocks don't overlap only if
                        // the call at 309 advances state.index by 2 per block.
                        int offset = state.index;
                        output[offset * 2] = block[0];
                        output[offset * 2 + 1] = block[1];
                        output[offset * 2 + 2] = block[2];
                        output[offset * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(-446471101);
                            if (method == null) {
                                Class owner = (Class) LayoutInfo.resolveClass((char) Color.argb(0, 0, 0, 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3147,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-446471101, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // length must not exceed output.length, or the String constructor throws
                    // StringIndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is unwrapped and thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflected method name by accumulating deltas from methodNameTable.
    private static void decodeMethodName(short count, int offset, byte start, Object[] result) {
        // Name length is count * 3 + 1, so the count of 0 that every caller passes gives a single
        // byte.
        int length = count * 3 + 1;
        byte[] table = methodNameTable;
        // position starts just before the first table entry to read, because it is incremented
        // before each lookup.
        int position = 3 - offset * 4;
        int value = 111 - start;
        byte[] bytes = new byte[length];
        int index;
        // With no table, the start value is replaced by length + position instead of 111 - start.
        if (table == null) {
            index = 0;
            value = length + position;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            position++;
            // When length is 1, this returns after the first byte and never reads the table, so a
            // null or empty table is never indexed then.
            if (next == length) {
                // The hibyte constructor builds each char as (0 << 8) | (b & 0xff), so every char
                // is in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each byte after the first is the previous value plus a signed table delta, truncated
            // to a byte when stored.
            byte delta = table[position];
            index = next;
            value = delta + value;
        }
    }

    /**
     * Called from the static initializer before anything reads methodNameTable.
     */
    static void initTables() {
        methodNameTable = new byte[]{};
        methodNameSeed = 82;
    }

    /**
     * The unchecked cast to T hides checked throwables from the compiler. It never returns, and
     * the RuntimeException return type lets callers write throw rethrow(...) so control flow still
     * compiles.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
