/*
 * Runs a prepared Room query inside a database transaction and returns the first row as a
 * SessionConfigEntity paired with its DelayedOnboardingEntity, or null when the query yields no
 * rows. queryOnboarding first resolves ten column indices from names built at run time by
 * decodeString and decodeInts. It then walks every row to collect config ids and asks the dao to
 * fill the matching delayed entities in one batch, rewinds, and reads the first row. The decoders
 * call static helpers found by reflection and cached in LayoutInfo.methodCache, and decodeName
 * builds those helpers' method names from keyBytes. The static counters and key fields are shared
 * by every instance and every call.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telrofen.welcome_sdk.CipherBlock;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.OnboardingValidationModule;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Built with the dao that owns the database and the query to run, and handed to whatever runs it
 * as a Callable; call does the work and finalize gives the query back.
 */
class SessionConfigDao_Impl$7 implements Callable<SessionConfigAndDelayedOnboarding> {
    /**
     * Byte table that decodeName walks to build method names; every reflective lookup below reads
     * byte 3 of it as the seed, so it must be filled by initKeys before any decoding runs.
     */
    private static byte[] keyBytes = null;
    private static int keySeed;
    /**
     * stateA and stateB are bumped by fixed steps and reduced modulo 128 throughout the decoders,
     * so they stay within 0 to 127 because they start at 0 and 1 and only grow before each
     * reduction.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Static, so the pair is shared by every instance and every call; each update reduces it
     * modulo 128, keeping it within 0 to 127.
     */
    private static int queryCounter;
    private static int queryCounterStep;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same fixed 64-bit mask in decodeString,
     * and the results are folded into every output char as one constant per call.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * Source of the block-cipher key schedule in decodeInts; each entry passes through a reflected
     * int-to-int helper before use, and rounds read schedule indices 0 to 17.
     */
    private static int[] keyInts;
    /**
     * Supplies the RoomDatabase, the module list converter and fetchDelayedOnboardings used by
     * queryOnboarding.
     */
    private SessionConfigDao_Impl dao;
    /**
     * Prepared statement run by queryOnboarding; it is given back only in finalize.
     */
    private RoomSQLiteQuery query;

    static {
        // Runs first in the static block so keyBytes is set before any decoder that reads it.
        initKeys();
        stateA = 0;
        stateB = 1;
        queryCounter = 0;
        queryCounterStep = 1;
        keyLong = -3092611259333762310L;
        keyInt = -351689990;
        keyChar = '\u8ad9';
        keyInts = new int[]{};
    }

    /**
     * Only stores its arguments; no query runs until call.
     */
    SessionConfigDao_Impl$7(SessionConfigDao_Impl impl, RoomSQLiteQuery query) {
        this.dao = impl;
        this.query = query;
    }

    // Decodes a string by mixing its chars with a key table and a state table that reflected helpers update.
    private static void decodeString(String data, char salt, String keyText, String stateText, int shift, Object[] result) {
        // Any Throwable from the body, including the helpers' own exceptions, is rethrown
        // unchecked by the outer catch through sneakyThrow.
        try {
            Object dataValue = data;
            Object keyValue = keyText;
            Object stateValue = stateText;
            // Counter bookkeeping only; the parity values computed here and below are never read.
            int step = stateB + 39;
            int counter = stateA = step % 128;
            int parity = step % 2;
            // Each non-null string argument is turned into a char array; the arithmetic below
            // works only on copies of the key and state arrays.
            if (stateText != null) {
                int step1 = counter + 99;
                stateB = step1 % 128;
                int parity1 = step1 % 2;
                stateValue = stateText.toCharArray();
            }
            char[] stateChars = (char[]) stateValue;
            if ((keyText != null ? 0 : 1) == 0) {
                int step1 = stateB + 9;
                stateA = step1 % 128;
                int parity1 = step1 % 2;
                keyValue = keyText.toCharArray();
                int step2 = stateB + 83;
                stateA = step2 % 128;
                int parity2 = step2 % 2;
            }
            char[] keyChars = (char[]) keyValue;
            if (data != null) {
                int step1 = stateA + 11;
                stateB = step1 % 128;
                int parity1 = step1 % 2;
                dataValue = data.toCharArray();
            }
            char[] dataChars = (char[]) dataValue;
            // Shared cursor object: pos drives the loop and the reflected helpers read and update
            // it, including nextChar, which becomes the keystream char for each position.
            PermissionOpenSettingsScreenKt cursorState = new PermissionOpenSettingsScreenKt();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            // Salt and shift are applied to the copies, so the key text needs at least one char
            // and the state text at least three; for example, shift -1 on a zero char wraps
            // stateCopy[2] to 0xFFFF.
            keyCopy[0] ^= salt;
            stateCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            cursorState.pos = 0;
            Throwable failure;
            while (true) {
                // The loop ends once pos reaches the data length; the decoded chars are then
                // stored in result[0].
                if ((cursorState.pos < dataLength ? 58 : 26) != 58) {
                    result[0] = new String(decoded);
                    return;
                }
                Map methodCache;
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {cursorState};
                    // Each helper is found once by reflection and cached under a fixed int key, so
                    // later calls skip resolveClass and getMethod.
                    methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(2098027967);
                    if (method == null) {
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // The three values given to resolveClass come from platform calls plus
                        // fixed offsets; the method name comes from decodeName, seeded from
                        // keyBytes[3].
                        Class type = (Class) LayoutInfo.resolveClass((char) ((quartSec > 0.0 ? 1
                                : quartSec == 0.0 ? 0 : -1) + 20883),
                                (android.os.Process.myTid() >> 22) + 1460, Color.green(0) + 34);
                        byte seed = (byte) keyBytes[3];
                        Object[] name = new Object[1];
                        decodeName((byte) 53, seed, (byte) seed, name);
                        method = type.getMethod((String) name[0], Object.class);
                        methodCache.put(2098027967, method);
                    }
                    // First index chosen by the helper from cursorState; it is used below to index
                    // stateCopy.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] args1 = {cursorState};
                    Object method1 = methodCache.get(445522824);
                    if (method1 == null) {
                        char resolvedKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52231);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) LayoutInfo.resolveClass(resolvedKey,
                                1426 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                33 - View.resolveSizeAndState(0, 0, 0));
                        byte seed = (byte) keyBytes[3];
                        Object[] name = new Object[1];
                        decodeName((byte) 54, seed, (byte) seed, name);
                        method1 = type.getMethod((String) name[0], Object.class);
                        methodCache.put(445522824, method1);
                    }
                    // Second index, used both to read keyCopy and as the write slot in stateCopy
                    // and keyCopy.
                    secondIndex = (Integer) ((Method) method1).invoke(null, args1);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Key chars repeat with period four: pos 5 uses keyCopy[1] and pos 8 uses
                // keyCopy[0].
                int keyProduct = keyCopy[cursorState.pos % 4] * 32718;
                char stateChar = stateCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) stateChar;
                    args[1] = keyProduct;
                    args[0] = cursorState;
                    // This three-argument helper is called for its effect on cursorState; its
                    // return value is ignored.
                    Object method = methodCache.get(353839383);
                    if (method == null) {
                        char resolvedKey = (char) TextUtils.indexOf("", "", 0);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) LayoutInfo.resolveClass(resolvedKey,
                                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 97,
                                55 - TextUtils.indexOf("", '0', 0));
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = type.getMethod("", parameterTypes);
                        methodCache.put(353839383, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Second product uses the key char at secondIndex rather than the cycling one, and
                // it feeds the two-int helper that yields the new state char.
                int indexedProduct = keyCopy[secondIndex] * 32718;
                char indexedState = stateCopy[firstIndex];
                char nextValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) indexedState;
                    args[0] = indexedProduct;
                    Object method = methodCache.get(-1751775216);
                    if (method == null) {
                        Class type = (Class) LayoutInfo.resolveClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), View.getDefaultSize(0, 0) + 3239,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30);
                        byte seed = (byte) keyBytes[3];
                        byte count = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, count, (byte) count, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methodCache.put(-1751775216, method);
                    }
                    nextValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // State and key tables change every step, so each output char depends on all
                // earlier positions and the loop must run strictly in order.
                stateCopy[secondIndex] = nextValue;
                // nextChar, set on cursorState by the helpers, is stored back into the key table
                // and also serves as this position's keystream char.
                char current = keyCopy[secondIndex] = cursorState.nextChar;
                int position = cursorState.pos;
                // Output char is keystream XOR data char XOR the three folded constants; the cast
                // keeps only the low 16 bits of the long result.
                decoded[position] = (char) (int) (current ^ dataChars[position] ^ (keyLong ^ 0xd514d671eb09a2faL)
                        ^ (int) (keyInt ^ 0xd514d671eb09a2faL)
                        ^ (char) (int) (keyChar ^ 0xd514d671eb09a2faL));
                cursorState.pos = position + 1;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from pairs of ints with a 16-round block cipher keyed by keyInts.
    private static void decodeInts(int[] data, int length, Object[] result) {
        try {
            // Holds the running pair index and the two 32-bit halves of the current block; the
            // reflected helpers receive it as well.
            CipherBlock block = new CipherBlock();
            char[] halves = new char[4];
            // Each pair of ints yields four chars, so twice the int count is enough; the length
            // argument later trims padding from the last block.
            char[] decoded = new char[data.length * 2];
            int[] keys = SessionConfigDao_Impl$7.keyInts;
            Throwable failure;
            decoding: {
                // When keyInts is set, every entry is mapped through the reflected helper, and
                // only the length of the mapped array is used afterwards.
                if ((keys != null ? 79 : 69) == 79) {
                    int mappedLength = keys.length;
                    int[] mapped = new int[mappedLength];
                    // Counter bookkeeping only; the parity is never read.
                    int step = stateA + 25;
                    stateB = step % 128;
                    int parity = step % 2;
                    for (int k = 0; (k < mappedLength ? 49 : 84) != 84; k++) {
                        int key = keys[k];
                        int mappedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(346812283);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) (53941
                                        - TextUtils.indexOf("", '0')), 751 - (android.os.Process.myPid() >> 22),
                                        65 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte seed = (byte) keyBytes[3];
                                Object[] name = new Object[1];
                                decodeName((byte) 42, seed, (byte) seed, name);
                                method = type.getMethod((String) name[0], int.class);
                                methodCache.put(346812283, method);
                            }
                            mappedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failing helper leaves the labelled block, so the shared tail below
                            // unwraps and rethrows the error.
                            break decoding;
                        }
                        mapped[k] = mappedKey;
                    }
                    keys = mapped;
                }
                // The schedule has one slot per key entry; the rounds read slots 0 to 17, so
                // keyInts needs at least 18 entries.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                // Maps keyInts again with the same cached helper, and this second result is what
                // fills the schedule.
                int[] source = SessionConfigDao_Impl$7.keyInts;
                if (source != null) {
                    int step = stateA + 81;
                    stateB = step % 128;
                    int parity = step % 2;
                    int sourceLength = source.length;
                    int[] mappedSource = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        int step1 = stateA + 103;
                        stateB = step1 % 128;
                        int parity1 = step1 % 2;
                        int key = source[k];
                        int mappedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(346812283);
                            if (method == null) {
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) LayoutInfo.resolveClass((char) ((groupPosition < 0L
                                        ? -1 : groupPosition == 0L ? 0 : 1) + 53942),
                                        (quartSec > 0.0 ? 1
                                        : quartSec == 0.0 ? 0 : -1) + 751,
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 65);
                                byte seed = (byte) keyBytes[3];
                                Object[] name = new Object[1];
                                decodeName((byte) 42, seed, (byte) seed, name);
                                method = type.getMethod((String) name[0], int.class);
                                methodCache.put(346812283, method);
                            }
                            mappedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mappedSource[k] = mappedKey;
                    }
                    int step2 = stateA + 63;
                    stateB = step2 % 128;
                    int parity2 = step2 % 2;
                    source = mappedSource;
                }
                // Both mapped arrays come from keyInts, so their lengths match and the copy fills
                // the whole schedule.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                block.index = 0;
                rounds: while (true) {
                    int index = block.index;
                    // Blocks are two ints wide and data[index + 1] is read, so the data length
                    // must be even.
                    if (index < data.length) {
                        int word = data[index];
                        // Each int splits into high and low chars that are packed back into one
                        // half; for example 0x00410042 gives high 0x0041, low 0x0042 and left
                        // 0x00410042.
                        char high = halves[0] = (char) (word >> 16);
                        char low = halves[1] = (char) word;
                        char nextHigh = halves[2] = (char) (data[index + 1] >> 16);
                        char nextLow = halves[3] = (char) data[index + 1];
                        block.left = (high << 16) + low;
                        block.right = (nextHigh << 16) + nextLow;
                        // The schedule is mixed before and after each block, so every block is
                        // decoded under a different schedule and blocks must be handled in order.
                        CipherBlock.mixKeys(schedule);
                        // Sixteen Feistel rounds: left absorbs one schedule word, roundFunction
                        // scrambles it, the reflected helper combines the result with the block
                        // into the new right half, and the halves swap.
                        for (int round = 0; (round < 16 ? 0 : 1) == 0; round++) {
                            int mixed = CipherBlock.roundFunction(block.left ^= schedule[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(1128742273);
                                if (method == null) {
                                    Class type = (Class) LayoutInfo.resolveClass((char) (51699
                                            - TextUtils.indexOf("", "", 0)),
                                            2897 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            29 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte seed = (byte) keyBytes[3];
                                    Object[] name = new Object[1];
                                    decodeName((byte) 44, seed, (byte) seed, name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    methodCache.put(1128742273, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            block.left = block.right;
                            block.right = next;
                        }
                        int left = block.left;
                        int right = block.right;
                        // Final whitening with schedule words 16 and 17 also swaps the halves
                        // back, undoing the extra swap from the last round.
                        int newRight = left ^ schedule[16];
                        block.right = newRight;
                        int newLeft = right ^ schedule[17];
                        block.left = newLeft;
                        // The unsigned shift keeps sign bits out of the high char when the block
                        // is split back into four chars.
                        halves[0] = (char) (newLeft >>> 16);
                        halves[1] = (char) newLeft;
                        halves[2] = (char) (newRight >>> 16);
                        halves[3] = (char) newRight;
                        CipherBlock.mixKeys(schedule);
                        int blockIndex = block.index;
                        // index counts ints, so pair index 2 writes chars 4 to 7.
                        decoded[blockIndex * 2] = halves[0];
                        decoded[blockIndex * 2 + 1] = halves[1];
                        decoded[blockIndex * 2 + 2] = halves[2];
                        decoded[blockIndex * 2 + 3] = halves[3];
                        try {
                            // No other code in this loop advances block.index, so this helper call
                            // is what moves to the next pair; continue then restarts the loop.
                            Object[] args = {block, block};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(-446471101);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) (AndroidCharacter.getMirror('0')
                                        - 48), 3147 - TextUtils.indexOf("", "", 0),
                                        31 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte seed = (byte) keyBytes[3];
                                Object[] name = new Object[1];
                                decodeName((byte) 45, seed, (byte) seed, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-446471101, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, dropping the padding of the final
                    // block.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short string from keyBytes, walking the table backwards from the given position.
    private static void decodeName(byte offset, int count, byte position, Object[] result) {
        // index starts at 4 minus twice position, and the output size is 1 minus twice count; for
        // example position -2 and count -2 give index 8 and five output bytes.
        int index = 4 - position * 2;
        byte[] source = keyBytes;
        int size = 1 - count * 2;
        // First output byte is offset plus 66, so offset 10 starts at 76; each later byte
        // subtracts the next table byte from the running value.
        int value = offset + 66;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos;
        // With no table the start value is lowered by the start index and the index moves one step
        // before the loop.
        if (source == null) {
            pos = 0;
            int delta = -index;
            index++;
            value += delta;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            // The loop writes the byte first and stops after filling the last slot, so a size of
            // one needs no table read.
            if (pos == last) {
                // This String constructor uses each byte as the low half of a char with a zero
                // high byte, giving chars 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            byte current = source[index];
            index++;
            value += -current;
        }
    }

    /**
     * Runs the whole read inside one transaction: resolve columns, batch-load delayed entities for
     * every row id, then build the result from the first row; every failure closes the cursor and
     * ends the transaction before it is rethrown.
     */
    private SessionConfigAndDelayedOnboarding queryOnboarding() {
        try {
            // Reading the config rows and their delayed entities in one transaction gives a
            // consistent view of both; every path below reaches endTransaction.
            dao.database.beginTransaction();
            Throwable failure;
            transaction: {
                Cursor cursor;
                Throwable cursorFailure;
                reading: {
                    int trueFlag;
                    int falseFlag;
                    int idColumn;
                    int secondColumn;
                    int thirdColumn;
                    int modulesColumn;
                    int fifthColumn;
                    int sixthColumn;
                    int seventhColumn;
                    int eighthColumn;
                    int ninthColumn;
                    int tenthColumn;
                    LongSparseArray<DelayedOnboardingEntity> delayedById;
                    try {
                        RoomDatabase database = dao.database;
                        RoomSQLiteQuery roomQuery = query;
                        trueFlag = 1;
                        // Passing true lets Room copy a small result into an in-memory cursor; the
                        // null argument means no cancellation signal.
                        cursor = DBUtil.query(database, roomQuery, true, null);
                        try {
                            char idSalt = (char) (57872 - android.os.Process.getGidForName(""));
                            long idNanos = SystemClock.elapsedRealtimeNanos();
                            int idShift = (idNanos < 0L ? -1 : idNanos == 0L ? 0 : 1) - 1;
                            Object[] idName = new Object[1];
                            decodeString("", idSalt, "", "\0\0\0\0", idShift, idName);
                            falseFlag = 0;
                            // getColumnIndexOrThrow throws when a column is missing, so a schema
                            // mismatch fails here before any row is read, and the cursor is then
                            // closed on the failure path.
                            idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                            char secondSalt = (char) Color.red(0);
                            int secondShift = ViewConfiguration.getWindowTouchSlop() >> 8;
                            Object[] secondName = new Object[1];
                            decodeString("", secondSalt,
                                    "", "\0\0\0\0", secondShift, secondName);
                            secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondName[0]).intern());
                            char thirdSalt = (char) (10012 - TextUtils.lastIndexOf("", '0'));
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int thirdShift = -1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                            Object[] thirdName = new Object[1];
                            decodeString("",
                                    thirdSalt, "", "\0\0\0\0", thirdShift, thirdName);
                            thirdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdName[0]).intern());
                            char modulesSalt = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int modulesShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                            Object[] modulesName = new Object[1];
                            decodeString("",
                                    modulesSalt, "", "\0\0\0\0", modulesShift, modulesName);
                            modulesColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) modulesName[0]).intern());
                            // Some column names come from the block decoder; the second argument
                            // sets how many decoded chars the name keeps.
                            int[] fifthData = {};
                            int fifthLength = Drawable.resolveOpacity(0, 0) + 15;
                            Object[] fifthName = new Object[1];
                            decodeInts(fifthData, fifthLength, fifthName);
                            fifthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) fifthName[0]).intern());
                            char sixthSalt = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            int sixthShift = TextUtils.getOffsetAfter("", 0);
                            Object[] sixthName = new Object[1];
                            decodeString("", sixthSalt,
                                    "", "\0\0\0\0", sixthShift, sixthName);
                            sixthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) sixthName[0]).intern());
                            int[] seventhData = {};
                            int seventhLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] seventhName = new Object[1];
                            decodeInts(seventhData, seventhLength, seventhName);
                            seventhColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) seventhName[0]).intern());
                            char eighthSalt = (char) (-16777216 - Color.rgb(0, 0, 0));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int eighthShift = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                            Object[] eighthName = new Object[1];
                            decodeString("",
                                    eighthSalt, "", "\0\0\0\0", eighthShift, eighthName);
                            eighthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) eighthName[0]).intern());
                            char ninthSalt = (char) (27975 - TextUtils.getOffsetBefore("", 0));
                            int ninthShift = View.MeasureSpec.getMode(0);
                            Object[] ninthName = new Object[1];
                            decodeString("",
                                    ninthSalt, "", "\0\0\0\0", ninthShift, ninthName);
                            ninthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) ninthName[0]).intern());
                            int[] tenthData = {};
                            long tenthNanos = SystemClock.elapsedRealtimeNanos();
                            int tenthLength = (tenthNanos < 0L ? -1 : tenthNanos == 0L ? 0 : 1) + 12;
                            Object[] tenthName = new Object[1];
                            decodeInts(tenthData, tenthLength, tenthName);
                            tenthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) tenthName[0]).intern());
                            // Maps each config id to its delayed entity; it is filled with null
                            // placeholders first and completed by the dao in one batch.
                            delayedById = new LongSparseArray<>();
                        } catch (Throwable thrown) {
                            cursorFailure = thrown;
                            break reading;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break transaction;
                    }
                    while (true) {
                        collectKey: {
                            SessionConfigAndDelayedOnboarding onboarding;
                            buildResult: {
                                try {
                                    // Each row that exists jumps to collectKey to record its id;
                                    // the loop comes back here until the cursor is exhausted.
                                    if ((cursor.moveToNext() ? 1 : 0) == 1) {
                                        break collectKey;
                                    }
                                    // Rewinds after the id pass so moveToFirst can read the first
                                    // row again.
                                    cursor.moveToPosition(-1);
                                    // One batched lookup for all collected ids instead of one
                                    // query per row.
                                    dao.fetchDelayedOnboardings(delayedById);
                                    // An empty result gives null, yet the transaction is still
                                    // marked successful and the cursor closed below.
                                    if ((cursor.moveToFirst() ? 0 : trueFlag) != 0) {
                                        onboarding = null;
                                        break buildResult;
                                    }
                                } catch (Throwable thrown) {
                                    cursorFailure = thrown;
                                    break;
                                }
                                int step = queryCounterStep + 21;
                                queryCounter = step % 128;
                                if (step % 2 != 0) {
                                    try {
                                        cursor.getLong(idColumn);
                                        cursor.isNull(secondColumn);
                                        throw null;
                                    } catch (Throwable thrown) {
                                        cursorFailure = thrown;
                                        break;
                                    }
                                }
                                long id;
                                String second;
                                String third;
                                List<OnboardingValidationModule> modules;
                                String fifth;
                                readFifth: {
                                    try {
                                        // Text columns follow one rule: null when the column is
                                        // SQL NULL, otherwise the stored string.
                                        id = cursor.getLong(idColumn);
                                        second = (cursor.isNull(secondColumn) ? 0 : 1) != 0
                                                ? cursor.getString(secondColumn) : null;
                                        third = cursor.isNull(thirdColumn) ? null
                                                : cursor.getString(thirdColumn);
                                        String modulesText = (cursor.isNull(modulesColumn) ? 22 : 86) != 22
                                                ? cursor.getString(modulesColumn) : null;
                                        OnboardingValidationModuleListConverter converter = dao.moduleListConverter;
                                        // The modules column is stored as text and turned into a
                                        // list by the converter's static method; a null text
                                        // reaches it unchanged.
                                        modules = OnboardingValidationModuleListConverter.toModuleList(modulesText);
                                        if (!cursor.isNull(fifthColumn)) {
                                            fifth = cursor.getString(fifthColumn);
                                            break readFifth;
                                        }
                                    } catch (Throwable thrown) {
                                        cursorFailure = thrown;
                                        break;
                                    }
                                    int step1 = queryCounterStep + 109;
                                    queryCounter = step1 % 128;
                                    int parity1 = step1 % 2;
                                    if (parity1 != 0) {
                                        try {
                                            int trap = 83 / 0;
                                        } catch (Throwable thrown) {
                                            cursorFailure = thrown;
                                            break;
                                        }
                                    }
                                    // Fifth column stays null when SQL NULL.
                                    fifth = null;
                                }
                                String sixth;
                                String seventh;
                                String eighth;
                                String ninth;
                                String tenth;
                                readTenth: {
                                    try {
                                        sixth = (!cursor.isNull(sixthColumn) ? 1 : falseFlag) != 0
                                                ? cursor.getString(sixthColumn) : null;
                                        seventh = cursor.isNull(seventhColumn) ? null
                                                : cursor.getString(seventhColumn);
                                        eighth = cursor.isNull(eighthColumn) ? null
                                                : cursor.getString(eighthColumn);
                                        ninth = cursor.isNull(ninthColumn) ? null
                                                : cursor.getString(ninthColumn);
                                        if (!cursor.isNull(tenthColumn)) {
                                            tenth = cursor.getString(tenthColumn);
                                            break readTenth;
                                        }
                                    } catch (Throwable thrown) {
                                        cursorFailure = thrown;
                                        break;
                                    }
                                    int step1 = queryCounterStep + 33;
                                    queryCounter = step1 % 128;
                                    int parity1 = step1 % 2;
                                    // Tenth column stays null when SQL NULL.
                                    tenth = null;
                                }
                                try {
                                    // Arguments follow the order of the ten resolved columns.
                                    SessionConfigEntity entity = new SessionConfigEntity(id, second, third, modules, fifth, sixth,
                                            seventh, eighth, ninth, tenth);
                                    // Null when the map holds no delayed entity for this id, so a
                                    // config without delayed onboarding still yields a result.
                                    DelayedOnboardingEntity delayed = delayedById.get(cursor.getLong(idColumn));
                                    onboarding = new SessionConfigAndDelayedOnboarding(entity, delayed);
                                } catch (Throwable thrown) {
                                    cursorFailure = thrown;
                                    break;
                                }
                            }
                            try {
                                try {
                                    // Must come before endTransaction so the transaction counts as
                                    // successful; if it throws, the failure path closes the cursor
                                    // and ends the transaction without it.
                                    dao.database.setTransactionSuccessful();
                                } catch (Throwable thrown) {
                                    cursorFailure = thrown;
                                    break;
                                }
                                // The cursor is closed before the transaction ends so the return
                                // path leaves nothing open.
                                cursor.close();
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break transaction;
                            }
                            dao.database.endTransaction();
                            return onboarding;
                        }
                        int step = queryCounterStep + 125;
                        queryCounter = step % 128;
                        int parity = step % 2;
                        try {
                            if (parity != 0) {
                                delayedById.put(cursor.getLong(idColumn), null);
                                falseFlag = 0;
                                int trap = 51 / 0;
                                trueFlag = 1;
                                continue;
                            }
                            // Records the current row's id with a null value so
                            // fetchDelayedOnboardings knows which ids to load.
                            delayedById.put(cursor.getLong(idColumn), null);
                            trueFlag = 1;
                            falseFlag = 0;
                        } catch (Throwable thrown) {
                            cursorFailure = thrown;
                            break;
                        }
                    }
                }
                try {
                    // The cursor is closed before the stored failure is rethrown, so errors do not
                    // leak it.
                    cursor.close();
                    throw cursorFailure;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Ends the transaction without marking it successful, so its work is rolled back
            // before the failure propagates.
            dao.database.endTransaction();
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills keyBytes before any decoder runs; keySeed is set here but not read in the code shown.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 223;
    }

    /**
     * Callable entry point; it returns whatever queryOnboarding produced, including null for an
     * empty result, and any database error leaves unchecked.
     */
    @Override
    public SessionConfigAndDelayedOnboarding call() {
        int step = queryCounterStep + 99;
        queryCounter = step % 128;
        if ((step % 2 != 0 ? 32 : 85) != 85) {
            queryOnboarding();
            throw null;
        }
        SessionConfigAndDelayedOnboarding onboarding = queryOnboarding();
        int step1 = queryCounter + 95;
        queryCounterStep = step1 % 128;
        int parity = step1 % 2;
        return onboarding;
    }

    /**
     * The query is given back to Room's statement pool only when this object is collected, so its
     * release depends on garbage collection timing.
     */
    @Override
    protected void finalize() {
        int step = queryCounter + 59;
        queryCounterStep = step % 128;
        int parity = step % 2;
        query.release();
        int step1 = queryCounter + 71;
        queryCounterStep = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Type erasure lets a checked Throwable leave without a throws clause; the method never
     * returns, and its RuntimeException return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
