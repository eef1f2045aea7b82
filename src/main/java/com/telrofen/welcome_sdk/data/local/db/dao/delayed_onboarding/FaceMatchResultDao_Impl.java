/*
 * Stores and clears face match result rows through Room, exposing each database action as a lazy
 * RxJava type that does nothing until subscribed. insertFaceMatchResult wraps a transactional
 * insert in a Single that yields the new row id, and deleteAll wraps a shared delete statement in
 * a Completable. The SQL text of both statements comes at runtime from the createQuery of two
 * anonymous statement classes. Each createQuery passes a char array through a decode routine that
 * calls helper methods found by reflection, names them through buildKey, and caches them in
 * MethodCache.methods under fixed integer keys. Static counters in each class are advanced on most
 * calls with modulo-128 arithmetic, so they stay in 0..127.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.GridCipherState;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds one database and two statement helpers, all built once in the constructor and shared by
 * every call on this instance.
 */
public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
    /**
     * Static counters shared by all instances; each write stores a sum modulo 128, so the values
     * stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Returns Collections.emptyList(), an immutable shared empty list; the counter updates around
     * it do not change the result. Starting from stateB = 1, n = 56 sets stateA to 56, then n2 =
     * 59 sets stateB to 59.
     */
    public static List<Class<?>> emptyClasses() {
        int n = stateB + 55;
        stateA = n % 128;
        int r0 = n % 2;
        List<Class<?>> list = Collections.emptyList();
        int n2 = stateA + 3;
        stateB = n2 % 128;
        int r1 = n2 % 2;
        return list;
    }

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable escapes
        // unchanged. The RuntimeException return type lets callers write "throw rethrow(x)", which
        // tells the compiler that the path ends there.
        throw (T) throwable;
    }

    /**
     * Used for the begin, mark-successful and end steps that bracket each insert and delete.
     */
    final RoomDatabase database;
    /**
     * Binds an entity into the compiled insert statement built from its createQuery and runs it.
     */
    final EntityInsertionAdapter<FaceMatchResultEntity> insertionAdapter;
    /**
     * One compiled delete statement reused across calls; every acquire must be paired with a
     * release.
     */
    final SharedSQLiteStatement deleteAllStatement;

    /**
     * Both helpers are handed the same database; their SQL is only produced later, when Room first
     * asks for the query.
     */
    public FaceMatchResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Anonymous raw-typed adapter, so bind receives a plain Object and must cast it to the
        // entity type itself.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Builds the insert SQL by running decode on an encoded input. Thread priorities
                // lie in -20..19, so adding 20 gives 0..39, and shifting right by 6 gives 0, which
                // makes offset 121. A touch slop under 256 px shifts to 0, which makes length 229.
                int n = seqA + 115;
                seqB = n % 128;
                int r0 = n % 2;
                byte offset = (byte) (121 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 229;
                Object[] result = new Object[1];
                decode("", offset, length, result);
                // intern returns the canonical instance, so repeated calls hand Room the same
                // String object.
                String query = ((String) result[0]).intern();
                int n2 = seqA + 1;
                seqB = n2 % 128;
                int r1 = n2 % 2;
                return query;
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                int n = seqA + 111;
                seqB = n % 128;
                int r0 = n % 2;
                // The cast throws ClassCastException if anything other than a
                // FaceMatchResultEntity reaches the adapter.
                FaceMatchResultEntity faceMatchResultEntity = (FaceMatchResultEntity) obj;
                bindEntity(supportSQLiteStatement, faceMatchResultEntity);
                int n2 = seqA + 49;
                seqB = n2 % 128;
                if ((n2 % 2 == 0 ? 0 : 1) != 0) {
                    return;
                }
                int r1 = 62 / 0;
            }

            // Runs first in the static initializer, so encodedBytes is set before buildKey can
            // read it.
            static void initBytes() {
                encodedBytes = new byte[]{};
                encodedOffset = 27;
            }

            static {
                initBytes();
                counterA = 0;
                counterB = 1;
                seqA = 0;
                seqB = 1;
                seedChar = '\uf35f';
                keyChars = new char[]{};
            }

            // Decodes a pair-substitution encoded string through reflectively loaded helpers.
            private static void decode(String encoded, byte offset, int length, Object[] result) {
                int step = counterA + 1;
                counterB = step % 128;
                int parity = step % 2;
                // A non-null string becomes a char array. A null string passes through the cast as
                // null.
                char[] input = (char[]) ((encoded != null ? 46 : 11) != 11 ? (Object) encoded.toCharArray() : encoded);
                // Carries the current pair position, the two chars and their row and column
                // fields, and is handed to the reflective helpers, which share it with this loop.
                GridCipherState state = new GridCipherState();
                char[] table = keyChars;
                Throwable error;
                decoding: {
                    // When keyChars is present, each char is mapped one by one through the helper
                    // cached under 1555887860, building a translated copy of the table.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; (index < tableLength ? 53 : 17) == 53; index++) {
                            int loopStep = counterB + 37;
                            counterA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            char tableChar = table[index];
                            char decodedChar;
                            try {
                                Object[] args = {(int) tableChar};
                                Map methods = MethodCache.methods;
                                Object method = methods.get(1555887860);
                                if (method == null) {
                                    // Under normal values the class lookup gets 31626 (a
                                    // long-press timeout under 65536 ms shifts to 0), 686
                                    // (Color.rgb(0,0,0) is -16777216, and -16777216 + 16777902 =
                                    // 686) and 65 (a positive CPU time gives 1, plus 64).
                                    char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31626);
                                    int classOffset = Color.rgb(0, 0, 0) + 16777902;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class decoderClass = (Class) MethodCache.loadClass(classKey, classOffset,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildKey(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    // The method is cached after its first lookup, so later chars
                                    // and later decode calls skip the class loading and
                                    // reflection.
                                    methods.put(1555887860, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any failure in class loading, method lookup or invocation leaves
                                // the labeled block and goes to the rethrow at the end.
                                error = thrown;
                                break decoding;
                            }
                            decodedTable[index] = decodedChar;
                        }
                        // Only the local reference is replaced; keyChars itself keeps its
                        // untranslated contents.
                        table = decodedTable;
                    }
                    // The seed goes through the same helper to give gridSize, the row width used
                    // below for every table index, as row * gridSize + column.
                    char seed = seedChar;
                    char gridSize;
                    try {
                        Object[] args = {(int) seed};
                        Map methods = MethodCache.methods;
                        Object method = methods.get(1555887860);
                        if (method == null) {
                            // lastIndexOf on an empty string returns -1, so the key is 31626. With
                            // a positive maximum volume and a fade duration that shifts to 0,
                            // these arguments match the lookup above: 31626, 686, 65.
                            char classKey = (char) (31625 - TextUtils.lastIndexOf("", '0'));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class decoderClass = (Class) MethodCache.loadClass(classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 685,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 65);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            buildKey(zero, zeroCopy, (byte) zeroCopy, name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            methods.put(1555887860, method);
                        }
                        gridSize = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                    }
                    char[] output = new char[length];
                    int pairedLength;
                    // With an odd length, the last char has no partner and is shifted by the
                    // offset alone. For length 229, pairedLength is 228 and output[228] becomes
                    // input[228] - offset.
                    if (length % 2 != 0) {
                        pairedLength = length - 1;
                        output[pairedLength] = (char) (input[pairedLength] - offset);
                    } else {
                        pairedLength = length;
                    }
                    // Pairs are processed only when at least two chars remain, so for length 0 or
                    // 1 this step is skipped.
                    if ((pairedLength > 1 ? 1 : 0) == 1) {
                        state.position = 0;
                        while (true) {
                            int position = state.position;
                            if (position >= pairedLength) {
                                break;
                            }
                            char first = input[position];
                            state.first = first;
                            char second = input[position + 1];
                            state.second = second;
                            // Two different chars take a grid lookup, while two identical chars
                            // are each just shifted back by the offset.
                            if ((first == second ? 0 : 1) != 0) {
                                Map methods;
                                int column;
                                try {
                                    // The helper cached under -1754146101 gets the state and
                                    // gridSize and returns a column. This loop sets none of the
                                    // row or column fields of state, so the reads of those fields
                                    // below depend on the helpers having set them.
                                    Object[] args = {state, state, (int) gridSize, state, state, (int) gridSize,
                                            state, state, (int) gridSize, state, state, (int) gridSize, state};
                                    methods = MethodCache.methods;
                                    Object method = methods.get(-1754146101);
                                    if (method == null) {
                                        // MeasureSpec.getSize(0) and the trimmed length of "" are
                                        // both 0, and lastIndexOf gives -1, so the class arguments
                                        // are 51699, 2897 and 29. buildKey gets the current length
                                        // of encodedBytes as its base.
                                        Class decoderClass = (Class) MethodCache.loadClass((char) (View.MeasureSpec.getSize(0)
                                                + 51699), 2897 - TextUtils.getTrimmedLength(""),
                                                28 - TextUtils.lastIndexOf("", '0'));
                                        byte zero = (byte) 0;
                                        byte bytesLength = (byte) encodedBytes.length;
                                        Object[] name = new Object[1];
                                        buildKey(zero, (byte) zero, bytesLength, name);
                                        String methodName = (String) name[0];
                                        Class<Integer> intType = int.class;
                                        Class[] parameterTypes = new Class[]{Object.class, Object.class, intType,
                                                Object.class, Object.class, intType, Object.class, Object.class, intType,
                                                Object.class, Object.class, intType, Object.class};
                                        method = decoderClass.getMethod(methodName, parameterTypes);
                                        methods.put(-1754146101, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                int secondColumn = state.secondColumn;
                                // Taken when the returned column equals the second char's column.
                                // Both output chars then come from a helper-computed index and
                                // from state.secondRow and state.secondColumn as they stand after
                                // that call.
                                if ((column == secondColumn ? 17 : 46) != 46) {
                                    int branchStep = counterB + 71;
                                    counterA = branchStep % 128;
                                    int branchParity = branchStep % 2;
                                    int firstIndex;
                                    try {
                                        Object[] args = {state, state, (int) gridSize, (int) gridSize, state, state,
                                                (int) gridSize, (int) gridSize, state, (int) gridSize, state};
                                        Object method = methods.get(550220432);
                                        if (method == null) {
                                            char classKey = (char) (MotionEvent.axisFromString("") + 1);
                                            int classOffset = TextUtils.lastIndexOf("", '0') + 2120;
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            Class decoderClass = (Class) MethodCache.loadClass(classKey, classOffset,
                                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 52);
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            Object[] name = new Object[1];
                                            // Unlike the other lookups, this one passes zeroCopy +
                                            // 3 as the base, so it builds a different method name.
                                            buildKey(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                            String methodName = (String) name[0];
                                            Class<Integer> intType = int.class;
                                            Class[] parameterTypes = new Class[]{Object.class, Object.class, intType,
                                                    intType, Object.class, Object.class, intType, intType, Object.class,
                                                    intType, Object.class};
                                            method = decoderClass.getMethod(methodName, parameterTypes);
                                            methods.put(550220432, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decoding;
                                    }
                                    // Read after the helper call, so any change the helper made to
                                    // state.secondRow or state.secondColumn is reflected in this
                                    // index.
                                    int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                    int outputPosition = state.position;
                                    output[outputPosition] = table[firstIndex];
                                    output[outputPosition + 1] = table[secondIndex];
                                } else {
                                    int firstRow = state.firstRow;
                                    int secondRow = state.secondRow;
                                    // Same row: both columns move one place left with wrap-around.
                                    // Adding gridSize - 1 before the modulo avoids a negative
                                    // value; with gridSize 5, column 0 becomes 4 and column 3
                                    // becomes 2. The new columns are also written back into state.
                                    if (firstRow == secondRow) {
                                        int firstColumn = state.firstColumn = (state.firstColumn
                                                + gridSize - 1) % gridSize;
                                        int shiftedColumn = state.secondColumn = (secondColumn + gridSize - 1) % gridSize;
                                        int outputPosition = state.position;
                                        output[outputPosition] = table[firstRow * gridSize + firstColumn];
                                        output[outputPosition + 1] = table[secondRow * gridSize + shiftedColumn];
                                    } else {
                                        // Different row and column: each char takes the other's
                                        // column within its own row. With gridSize 5, first at
                                        // (1,3) and second at (4,0), the outputs are table[5] and
                                        // table[23].
                                        int secondIndex = secondRow * gridSize + state.firstColumn;
                                        int outputPosition = state.position;
                                        output[outputPosition] = table[firstRow * gridSize + secondColumn];
                                        output[outputPosition + 1] = table[secondIndex];
                                    }
                                }
                            } else {
                                // Only the local copy of position is incremented here; the pair
                                // step below still advances state.position by 2.
                                output[position] = (char) (first - offset);
                                position++;
                                output[position] = (char) (second - offset);
                            }
                            // Moves to the next pair. Because the step is 2 and pairedLength is
                            // even, the loop stops exactly at pairedLength.
                            state.position += 2;
                        }
                    }
                    // Every output char, including an odd trailing one, is XORed with the same
                    // 16-bit mask as a last step.
                    for (int index = 0; index < length; index++) {
                        output[index] ^= 0x359a;
                    }
                    String decoded = new String(output);
                    int endStep = counterB + 53;
                    counterA = endStep % 128;
                    int endParity = endStep % 2;
                    // The string is handed back through the one-element array, since the method
                    // returns void.
                    result[0] = decoded;
                    return;
                }
                // Reflective invocation wraps a helper's own exception, so a cause, when present,
                // is thrown in place of the wrapper; otherwise the failure itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds a method name from the encoded byte table.
            private static void buildKey(short count, int start, byte base, Object[] result) {
                byte[] source = encodedBytes;
                int value = 121 - base;
                int index = start * 3 + 4;
                int size = count * 3 + 1;
                byte[] bytes = new byte[size];
                int position;
                // A null table shifts the starting value by -index and moves index one place on. A
                // present table starts with the values as computed.
                if (source == null) {
                    position = 0;
                    int negated = -index;
                    index++;
                    value = negated + value;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (++position == size) {
                        // The hibyte String constructor turns each byte into the char (0 << 8) |
                        // (b & 0xff).
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    value = -delta + value;
                }
            }

            // Binds values to parameters 1 through 9 in a fixed order, which must match the column
            // order of the insert SQL: id, faceMatchId, confidence, matched flag, existing-user
            // flag, existing interview id, name-matched flag, result code and error. Booleans are
            // stored as 0 or 1 longs.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, FaceMatchResultEntity faceMatchResultEntity) {
                supportSQLiteStatement.bindLong(1, faceMatchResultEntity.getId());
                supportSQLiteStatement.bindLong(2, (long) faceMatchResultEntity.getFaceMatchId());
                supportSQLiteStatement.bindDouble(3, faceMatchResultEntity.getConfidence());
                int flag;
                if (faceMatchResultEntity.isFaceMatched()) {
                    int n = seqA + 49;
                    seqB = n % 128;
                    if (n % 2 != 0) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                } else {
                    int n = seqA + 7;
                    seqB = n % 128;
                    int r8 = n % 2;
                    flag = 0;
                }
                supportSQLiteStatement.bindLong(4, (long) flag);
                supportSQLiteStatement.bindLong(5, faceMatchResultEntity.isExistingUser() ? 1 : 0);
                // A null interview id binds SQL NULL, because the 32 != 75 test is true only in
                // the null case.
                if ((faceMatchResultEntity.getExistingInterviewId() == null ? 32 : 75) != 75) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, faceMatchResultEntity.getExistingInterviewId());
                }
                // A matched name gives 84, so the comparison with 84 is false and binds 1;
                // otherwise it binds 0.
                supportSQLiteStatement.bindLong(7, (long) ((faceMatchResultEntity.isNameMatched() ? 84 : 34) != 84 ? 0 : 1));
                // The result code is nullable and is bound as text or NULL.
                if ((faceMatchResultEntity.getResultCode() != null ? 1 : 0) != 0) {
                    supportSQLiteStatement.bindString(8, faceMatchResultEntity.getResultCode());
                } else {
                    supportSQLiteStatement.bindNull(8);
                }
                if (faceMatchResultEntity.getError() == null) {
                    int n2 = seqB + 15;
                    seqA = n2 % 128;
                    if (n2 % 2 != 0) {
                        supportSQLiteStatement.bindNull(57);
                    } else {
                        supportSQLiteStatement.bindNull(9);
                    }
                } else {
                    supportSQLiteStatement.bindString(9, faceMatchResultEntity.getError());
                }
            }

            // counterA and counterB are advanced inside decode, seqA and seqB inside createQuery,
            // bind and bindEntity, all modulo 128.
            private static int counterA;
            private static int counterB;
            // keyChars is the raw lookup table that decode translates char by char, and seedChar
            // becomes the grid width.
            private static char[] keyChars;
            private static char seedChar;
            private static int seqA;
            private static int seqB;
            // Read by buildKey as its source of deltas.
            private static byte[] encodedBytes;
            private static int encodedOffset;
        };
        // Shared delete statement. Room compiles the SQL from createQuery once and hands out the
        // same statement through acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The parity of seqC + 53 picks the branch. On the first call seqC is 0, so n is
                // 53, r0 is 0 and the first branch runs with length 29 for any touch slop under
                // 256. The update at the end then sets seqC to (53 + 37) % 128 = 90.
                int n = seqC + 53;
                seqD = n % 128;
                int r0 = n % 2 == 0 ? 1 : 0;
                ViewConfiguration.getLongPressTimeout();
                Object decoded;
                if (r0 != 1) {
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29;
                    Object[] objArr = new Object[1];
                    decode("", length, objArr);
                    decoded = objArr[0];
                } else {
                    int length = 55 / (ViewConfiguration.getWindowTouchSlop() >> 41);
                    Object[] objArr = new Object[1];
                    decode("", length, objArr);
                    decoded = objArr[0];
                }
                // Interned, so each call returns the same String instance for equal text.
                String query = ((String) decoded).intern();
                int n2 = seqD + 37;
                seqC = n2 % 128;
                int r1 = n2 % 2;
                return query;
            }

            static void initBytes() {
                encodedBytes = new byte[]{};
                encodedOffset = 131;
            }

            static {
                // Sets the counters and the four mask chars once, before the first createQuery
                // call reads them.
                initBytes();
                counterA = 0;
                counterB = 1;
                seqC = 0;
                seqD = 1;
                mask1 = '\u26e2';
                mask2 = '\uc372';
                mask3 = '\uba54';
                mask4 = '\u5034';
            }

            // Round keys: mask1 and mask4 are passed to the helper directly, while mask2 and mask3
            // are XORed with a 64-bit constant and cut to their low 16 bits.
            private static char mask1;
            private static char mask2;
            private static char mask3;
            private static char mask4;
            private static int counterA;
            private static int counterB;
            private static int seqC;
            private static int seqD;
            private static int encodedOffset;
            private static byte[] encodedBytes;

            // Decodes a block-encrypted string in 16 rounds per character pair.
            private static void decode(String encoded, int length, Object[] result) {
                Object source = encoded;
                int step = counterA + 69;
                counterB = step % 128;
                int parity = step % 2;
                Throwable error;
                decoding: {
                    int isNull;
                    // A non-null input becomes a char array; a null input leaves source as null.
                    if (encoded != null) {
                        isNull = 0;
                    } else {
                        try {
                            isNull = 1;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    if (isNull != 1) {
                        source = encoded.toCharArray();
                        int convertStep = counterA + 17;
                        counterB = convertStep % 128;
                        int convertParity = convertStep % 2;
                    }
                    char[] input = (char[]) source;
                    // Shares the pair position with the helper called after each block. Nothing in
                    // this loop changes state.position itself, so it moves on only through that
                    // call.
                    BlockCipherState state = new BlockCipherState();
                    char[] output = new char[input.length];
                    state.position = 0;
                    // Each pair of chars is put through 16 rounds. sum starts at 58224 and drops
                    // by 40503 per round as an int, so it becomes 17721 after one round and -22782
                    // after two.
                    char[] block = new char[2];
                    rounds: while (true) {
                        int position = state.position;
                        if (position < input.length) {
                            block[0] = input[position];
                            block[1] = input[position + 1];
                            int blockStep = counterA + 17;
                            counterB = blockStep % 128;
                            int blockParity = blockStep % 2;
                            int sum = 58224;
                            for (int round = 0; round < 16; round++) {
                                int roundStep = counterB + 109;
                                counterA = roundStep % 128;
                                int roundParity = roundStep % 2;
                                char right = block[1];
                                char left = block[0];
                                // Since + binds tighter than ^, this is (left + sum) XOR ((left <<
                                // 4) + k), where k is the low 16 bits of mask3 XOR the constant.
                                int mixed = left + sum ^ (left << 4)
                                        + (char) (int) (mask3 ^ 0x8b3dd43dc87da944L);
                                int shifted = left >>> 5;
                                char key = mask1;
                                Map methods;
                                char newRight;
                                try {
                                    // The helper cached under 693029573 combines the old right
                                    // half with the two mixed values and a key, and returns the
                                    // new right half.
                                    Object[] args = {(int) right, mixed, shifted, (int) key};
                                    methods = MethodCache.methods;
                                    Object method = methods.get(693029573);
                                    if (method == null) {
                                        // Under normal values the class arguments are 31626 (a
                                        // positive zoom timeout gives 1), 686 (argb(0,0,0,0) is 0)
                                        // and 65 (complexToFloat(0) is 0.0, which gives 0).
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char classKey = (char) ((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) + 31625);
                                        int classOffset = 686 - Color.argb(0, 0, 0, 0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class decoderClass = (Class) MethodCache.loadClass(classKey, classOffset,
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 65);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        buildKey(zero, zeroCopy, (byte) zeroCopy, name);
                                        String methodName = (String) name[0];
                                        Class<Integer> intType = int.class;
                                        Class[] parameterTypes = new Class[]{intType, intType, intType, intType};
                                        method = decoderClass.getMethod(methodName, parameterTypes);
                                        methods.put(693029573, method);
                                    }
                                    newRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break rounds;
                                }
                                // The right half is stored before the left half is computed,
                                // because the left step mixes the new right value; doing them in
                                // the other order gives a different result.
                                block[1] = newRight;
                                char leftValue = block[0];
                                int mixedRight = newRight + sum
                                        ^ (newRight << 4) + (char) (int) (mask2 ^ 0x8b3dd43dc87da944L);
                                int shiftedRight = newRight >>> 5;
                                char secondKey = mask4;
                                char newLeft;
                                try {
                                    Object[] args = {(int) leftValue, mixedRight, shiftedRight, (int) secondKey};
                                    Object method = methods.get(693029573);
                                    if (method == null) {
                                        // getPackedPositionGroup(0L) and the shifted fade duration
                                        // are both 0, giving 31626 and 686. The child packed
                                        // position has its type bit set, so it is negative and
                                        // yields 65, the same class arguments as the first lookup.
                                        char classKey = (char) (31626 - ExpandableListView.getPackedPositionGroup(0L));
                                        int classOffset = 686 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class decoderClass = (Class) MethodCache.loadClass(classKey, classOffset,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 66);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        buildKey(zero, zeroCopy, (byte) zeroCopy, name);
                                        String methodName = (String) name[0];
                                        Class<Integer> intType = int.class;
                                        Class[] parameterTypes = new Class[]{intType, intType, intType, intType};
                                        method = decoderClass.getMethod(methodName, parameterTypes);
                                        methods.put(693029573, method);
                                    }
                                    newLeft = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break rounds;
                                }
                                block[0] = newLeft;
                                // The round constant changes only after both halves of a round are
                                // updated.
                                sum -= 40503;
                            }
                            // The finished block is written to output at the pair position before
                            // the helper moves that position on.
                            int outputPosition = state.position;
                            output[outputPosition] = block[0];
                            output[outputPosition + 1] = block[1];
                            try {
                                Object[] args = {state, state};
                                Map methods = MethodCache.methods;
                                Object method = methods.get(1611344572);
                                if (method == null) {
                                    // With the fade and pressed durations shifting to 0 and the
                                    // alpha of 0 being 0, the class arguments are 31652, 339 and
                                    // 78.
                                    method = ((Class) MethodCache.loadClass((char) (31652
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            339 - Color.alpha(0),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 78))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(1611344572, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        // Only the first length chars are kept, so the result is cut to the
                        // requested length.
                        result[0] = new String(output, 0, length);
                        return;
                    }
                }
                // As in the insert decoder, a wrapped cause is thrown in place of the reflective
                // wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds a method name from the encoded byte table.
            private static void buildKey(byte count, short start, byte base, Object[] result) {
                int value = 109 - base * 4;
                int size = count * 4 + 1;
                byte[] source = encodedBytes;
                int index = 3 - start * 4;
                byte[] bytes = new byte[size];
                int position;
                // A null table lowers the starting value by size. A present table starts with the
                // value as computed.
                if (source == null) {
                    position = 0;
                    value = -size + value;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    bytes[position] = (byte) value;
                    if (next == size) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    byte delta = source[index];
                    position = next;
                    value = -delta + value;
                }
            }
        };
    }

    @Override
    public final Single<Long> insertFaceMatchResult(FaceMatchResultEntity faceMatchResultEntity) {
        // fromCallable defers the insert until subscription; a returned id becomes the success
        // value, and an exception becomes the error signal.
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                int n = stateC + 45;
                stateD = n % 128;
                boolean bool = n % 2 == 0;
                if (bool) {
                    runInsert();
                    throw null;
                } else {
                    return runInsert();
                }
            }

            // Inserts inside a transaction. insertAndReturnId returns the row id of the new row.
            private Long runInsert() {
                int n = stateC + 101;
                stateD = n % 128;
                int r0 = n % 2;
                database.beginTransaction();
                Long valueOf;
                try {
                    valueOf = Long.valueOf(insertionAdapter.insertAndReturnId(faceMatchResultEntity));
                    // Marked successful only after the insert returns, so a failing insert leaves
                    // the transaction unmarked and endTransaction rolls it back.
                    database.setTransactionSuccessful();
                } finally {
                    // Runs on both success and failure, so the transaction is never left open; any
                    // exception still propagates to the Single.
                    database.endTransaction();
                }
                int n2 = stateC + 7;
                stateD = n2 % 128;
                int r1 = n2 % 2;
                return valueOf;
            }

            // Static in the anonymous class, so every callable created by this method shares these
            // two counters.
            private static int stateC = 0;
            private static int stateD = 1;
        });
        int n = stateA + 123;
        stateB = n % 128;
        if ((n % 2 == 0 ? 3 : 57) == 3) {
            throw null;
        }
        return single;
    }

    @Override
    public final Completable deleteAll() {
        // The work is deferred until subscription, and the callable's null Void result only marks
        // completion.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                int n = guardNext + 99;
                guard = n % 128;
                int r0 = n % 2;
                Void result = runDelete();
                int n2 = guardNext + 73;
                guard = n2 % 128;
                int r1 = n2 % 2;
                return result;
            }

            private Void runDelete() {
                int n = guard + 81;
                guardNext = n % 128;
                int r0 = n % 2;
                // Acquiring the shared statement triggers createQuery on first use; later calls
                // reuse the same compiled statement.
                SupportSQLiteStatement acquire = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // Returns the number of deleted rows, which is discarded; deleting from an
                    // empty table still succeeds.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // The transaction ends before the statement is released, and both steps run
                    // even when the delete throws, so the shared statement is always returned for
                    // reuse.
                    database.endTransaction();
                    deleteAllStatement.release(acquire);
                }
                int n2 = guardNext + 115;
                guard = n2 % 128;
                int r1 = n2 % 2;
                return null;
            }

            // Shared by every callable this method creates, and advanced modulo 128 in call and
            // runDelete.
            private static int guard = 0;
            private static int guardNext = 1;
        });
        // These counter updates do not affect the returned Completable.
        int n = stateB + 89;
        stateA = n % 128;
        int r0 = n % 2;
        return completable;
    }
}
