/*
 * Stores ID-scan result rows in a Room database and runs one shared statement against the same
 * database. The constructor builds an insertion adapter and a shared statement, each getting its
 * SQL text in createQuery from a decoder that calls helper methods found by reflection and cached
 * in LayoutInfo.methodCache. The adapter's bind path copies an IdScanResultEntity's fields into
 * numbered statement slots. insertIdScanResult and deleteAll wrap their database work in RxJava
 * sources, so nothing touches the database until a subscriber arrives, and each run is inside a
 * transaction. Many calls step static counters that are shared by every instance of their class.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CharPairDecodeState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Owns no connection of its own; every database step goes through the RoomDatabase passed to the
 * constructor and the two helpers bound to it.
 */
public final class IdScanResultDao_Impl implements IdScanResultDao {
    /**
     * Stepped by emptyClassList, deleteAll and insertIdScanResult; each update stores a sum modulo
     * 128, and being static they are shared by all instances.
     */
    private static int guardCounter = 1;
    private static int guardSeed;

    /**
     * The database whose transactions wrap every insert and delete run by this class.
     */
    final RoomDatabase database;
    /**
     * Room asks this adapter for SQL through createQuery when it compiles the statement, then
     * calls bind once per entity before each insert.
     */
    final EntityInsertionAdapter<IdScanResultEntity> insertionAdapter;
    /**
     * Acquired and released around each delete run; Room hands out its cached compiled copy when
     * that copy is free and compiles a fresh one otherwise.
     */
    final SharedSQLiteStatement deleteStatement;

    /**
     * Both helpers are tied to this database here, but neither compiles its SQL until a statement
     * is first acquired.
     */
    public IdScanResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // This anonymous adapter has its own static fields, separate from the same-named fields of
        // the shared statement built below.
        insertionAdapter = new EntityInsertionAdapter<IdScanResultEntity>(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset;
            private static int counterA;
            private static int counterB;
            private static int stateSeed;
            private static int stateIdx;
            private static long decodeMask;

            static {
                // initKeys runs right after this and overwrites keyOffset with 1, so the value set
                // by initKeys is the one decodeBytes later sees.
                keyOffset = 0;
                initKeys();
                counterA = 0;
                counterB = 1;
                stateSeed = 0;
                stateIdx = 1;
                // Combined by XOR with a second fixed constant in decodeString to form the single
                // mask applied to every decoded value.
                decodeMask = 4219611543690934761L;
            }

            // Sets the key table that decodeBytes walks and the keyOffset from which the three
            // byte arguments for method-name building are derived.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 1;
            }

            // Decodes an obfuscated string through reflectively resolved helper methods.
            private static void decodeString(String encoded, int seed, Object[] result) {
                // The decoded string is handed back in result[0] rather than returned; callers
                // pass a one-element array and read slot 0 afterwards.
                Object source = encoded;
                Throwable failure;
                decode:
                {
                    // With a null input, source stays null and chars.length below throws, so
                    // callers must pass a non-null string.
                    if (encoded != null) {
                        int step = counterB + 93;
                        counterA = step % 128;
                        int parity = step % 2;
                        source = encoded.toCharArray();
                    }
                    char[] chars = (char[]) source;
                    // The state carries the seed and the running index; the helpers get it as
                    // their Object arguments, and since neither loop increments the index itself,
                    // a helper must advance it.
                    CharDecodeState state = new CharDecodeState();
                    state.seed = seed;
                    int length = chars.length;
                    // The first pass stores one long per input char; the second pass narrows each
                    // of them to a char.
                    long[] decoded = new long[length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        // Once the first pass has covered every char, the index is reset to zero
                        // and the second pass fills the output array.
                        if (index >= chars.length) {
                            char[] output = new char[length];
                            state.index = 0;
                            while (true) {
                                int outIndex = state.index;
                                if (outIndex >= chars.length) {
                                    result[0] = new String(output);
                                    return;
                                }
                                int step = counterB + 97;
                                counterA = step % 128;
                                int parity = step % 2;
                                // The cast to int and then char keeps only the low 16 bits; a
                                // value of 0x10041, for example, becomes 0x0041.
                                output[outIndex] = (char) (int) decoded[outIndex];
                                try {
                                    Object[] args = {state, state};
                                    // Lookups are cached in a map shared across classes under
                                    // fixed integer keys, so class resolution and name building
                                    // run only on the first miss for each key.
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-1341534857);
                                    if (method == null) {
                                        Class owner = (Class) LayoutInfo.resolveClass((char) (46423
                                                - android.os.Process.getGidForName("")), Color.green(0) + 2280,
                                                30 - TextUtils.getOffsetAfter("", 0));
                                        int offset = keyOffset;
                                        Object[] name = new Object[1];
                                        decodeBytes((byte) (offset - 1), (byte) -offset, (byte) offset, name);
                                        // Only public methods are found by getMethod, and invoking
                                        // with a null receiver below requires the method to be
                                        // static.
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-1341534857, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Any failure here, whether in lookup, access or the helper
                                    // itself, leaves the labeled block and is rethrown after it.
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                        // The current char's code plus the state go to a three-argument helper
                        // that returns a long for this position.
                        char current = chars[index];
                        Map cache;
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            cache = LayoutInfo.methodCache;
                            Object method = cache.get(-1413310844);
                            if (method == null) {
                                char classKey = (char) (58456 - TextUtils.getCapsMode("", 0, 0));
                                int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2310;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) LayoutInfo.resolveClass(classKey, classOffset,
                                        58 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                int offset = keyOffset;
                                byte negated = (byte) -offset;
                                Object[] name = new Object[1];
                                decodeBytes((byte) (offset - 1), negated, (byte) (negated + 1), name);
                                method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                cache.put(-1413310844, method);
                            }
                            // invoke boxes the helper's result, so the cast to Long requires the
                            // helper to return a long.
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // decodeMask XOR the constant gives the same value for every char, so each
                        // helper result is XORed with one fixed 64-bit mask before storage.
                        decoded[index] = value ^ (decodeMask ^ 0x69eac8bf1b30c788L);
                        // After each char the state goes to the two-Object helper, cached under
                        // the same key the second pass uses; it must move state.index forward or
                        // this loop never ends.
                        try {
                            Object[] args = {state, state};
                            Object method = cache.get(-1341534857);
                            if (method == null) {
                                Class owner = (Class) LayoutInfo.resolveClass((char) (46424
                                        - View.MeasureSpec.makeMeasureSpec(0, 0)), 2280 - View.getDefaultSize(0, 0),
                                        30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                int offset = keyOffset;
                                Object[] name = new Object[1];
                                decodeBytes((byte) (offset - 1), (byte) -offset, (byte) offset, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-1341534857, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Reflection wraps a helper's own exception in InvocationTargetException, so that
                // cause is rethrown when present; otherwise the lookup or access error itself
                // propagates.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Builds a string of count*4+1 chars: the first byte comes from base, and each later
            // byte adds the next keyBytes entry to a running value. For count 2 the array has 9
            // bytes and reads key entries start+5 through start+12, since keyIndex is raised
            // before each write.
            private static void decodeBytes(int count, byte start, byte base, Object[] result) {
                byte[] key = keyBytes;
                int size = count * 4 + 1;
                int keyIndex = start + 4;
                int value = 105 - base;
                byte[] bytes = new byte[size];
                int last = size - 1;
                int position;
                if (key == null) {
                    position = 0;
                    value = last + keyIndex;
                } else {
                    position = 0;
                }
                while (true) {
                    keyIndex++;
                    bytes[position] = (byte) value;
                    if (position == last) {
                        // new String(bytes, 0) uses high byte 0, so each byte becomes the char
                        // whose value is that byte read as unsigned, 0 to 255.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    value += key[keyIndex];
                }
            }

            // Maps the entity's getters onto fixed 1-based statement slots, id at 1 through
            // failReason at 12; these positions have to match the placeholders in the SQL from
            // createQuery.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, IdScanResultEntity entity) {
                supportSQLiteStatement.bindLong(1, entity.getId());
                supportSQLiteStatement.bindLong(2, entity.getIdScanId());
                // Nullable string columns get an explicit bindNull because the Android statement
                // classes reject a null passed to bindString.
                if (entity.getScanStep() == null) {
                    int step = stateSeed + 51;
                    stateIdx = step % 128;
                    int parity = step % 2;
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entity.getScanStep());
                }
                // Booleans go in as integers, 1 for true and 0 for false, since SQLite has no
                // separate boolean storage type.
                supportSQLiteStatement.bindLong(4, entity.getClassification() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, entity.getReadability() ? 1 : 0);
                if (entity.getTypeOfId() == null) {
                    int step = stateSeed + 69;
                    stateIdx = step % 128;
                    if (step % 2 == 0) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindNull(6);
                    }
                } else {
                    supportSQLiteStatement.bindString(6, entity.getTypeOfId());
                    int step = stateIdx + 75;
                    stateSeed = step % 128;
                    int parity = step % 2;
                }
                if ((entity.getIssueName()) == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, entity.getIssueName());
                }
                // issueYear is bound as a number with no null branch, unlike the string fields
                // around it.
                supportSQLiteStatement.bindLong(8, entity.getIssueYear());
                if (entity.getCountryCode() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, entity.getCountryCode());
                }
                if (entity.getResultCode() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, entity.getResultCode());
                }
                if (entity.getError() != null) {
                    supportSQLiteStatement.bindString(11, entity.getError());
                } else {
                    int step = stateSeed + 41;
                    stateIdx = step % 128;
                    if (step % 2 == 0) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindNull(11);
                    }
                }
                // A null failReason binds NULL and returns early, so the bindString at the end
                // runs only when a reason is present.
                if (entity.getFailReason() == null) {
                    int step = stateSeed + 9;
                    stateIdx = step % 128;
                    if (step % 2 != 0) {
                        supportSQLiteStatement.bindNull(12);
                    } else {
                        supportSQLiteStatement.bindNull(70);
                    }
                    int nextStep = stateSeed + 83;
                    stateIdx = nextStep % 128;
                    int parity = nextStep % 2;
                    return;
                }
                supportSQLiteStatement.bindString(12, entity.getFailReason());
            }

            // Room calls this for each entity just before executing the insert; all column mapping
            // lives in bindEntity.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, IdScanResultEntity value) {
                int step = stateSeed + 37;
                stateIdx = step % 128;
                int parity = step % 2;
                bindEntity(supportSQLiteStatement, value);
                int nextStep = stateIdx + 21;
                stateSeed = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
            }

            // Returns the adapter's SQL: the counter's parity picks one of two seeds for
            // decodeString, and the result is interned so equal query text shares one pooled
            // String.
            @Override
            public String createQuery() {
                int step = stateSeed + 47;
                stateIdx = step % 128;
                Object query;
                if (step % 2 != 0) {
                    int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 44417;
                    Object[] result = new Object[1];
                    decodeString("", seed, result);
                    query = result[0];
                } else {
                    int seed = 44417 - ViewConfiguration.getLongPressTimeout() % 42;
                    Object[] result = new Object[1];
                    decodeString("", seed, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }
        };
        // The shared statement keeps its own static counters and four char keys, separate from the
        // adapter's fields of the same names.
        deleteStatement = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset;
            private static int counterA;
            private static int counterB;
            private static int stateIdx;
            private static int stateSeed;
            // Keys for the block rounds: charA and charD go to the helper directly, while charB
            // and charC are XORed with a 64-bit constant and cut to 16 bits first.
            private static char charA;
            private static char charB;
            private static char charC;
            private static char charD;

            static {
                initKeys();
                counterA = 0;
                counterB = 1;
                stateIdx = 0;
                stateSeed = 1;
                charA = '\u5066';
                charB = '\u6d30';
                charC = '\uf713';
                charD = '\u2baf';
            }

            // Sets the table read by decodeBytes and by the method-name lookups, which index
            // keyBytes[1], and sets keyOffset.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 52;
            }

            // Decodes an obfuscated string block by block, two characters at a time.
            private static void decodeString(String encoded, int length, Object[] result) {
                // The text returned in result[0] keeps only the first length chars of the output,
                // so length may be below the input length but not above it.
                Object source = encoded;
                if (encoded != null) {
                    source = encoded.toCharArray();
                    int step = counterB + 75;
                    counterA = step % 128;
                    int parity = step % 2;
                }
                char[] chars = (char[]) source;
                // The pair state holds the index of the next two-char block, and a reflective
                // helper advances it after each block.
                CharPairDecodeState state = new CharPairDecodeState();
                char[] output = new char[chars.length];
                state.index = 0;
                // Holds the two halves of the current block; each round rewrites pair[1] first and
                // then pair[0] in place.
                char[] pair = new char[2];
                int step = counterA + 65;
                counterB = step % 128;
                int parity = step % 2;
                Throwable failure;
                decode:
                while (true) {
                    int index = state.index;
                    // Finishes once the index passes the last block; the input length must be
                    // even, because every block also reads chars[index + 1].
                    if (index >= chars.length) {
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    int blockStep = counterB + 63;
                    counterA = blockStep % 128;
                    int blockParity = blockStep % 2;
                    pair[0] = chars[index];
                    pair[1] = chars[index + 1];
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending
                    // at 58224 - 16*40503 = -589824 in plain int arithmetic with no masking.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        int roundStep = counterB + 33;
                        counterA = roundStep % 128;
                        int roundParity = roundStep % 2;
                        char right = pair[1];
                        char left = pair[0];
                        // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // key), not left + (sum XOR ...).
                        int mixedLeft = left + sum ^ (left << 4)
                                + (char) (int) (charC ^ 0x8b3dd43dc87da944L);
                        // left is a char widened to a non-negative int, so the unsigned shift
                        // gives the same result as a signed one here.
                        int shiftedLeft = left >>> 5;
                        char firstKey = charA;
                        Map cache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            // The helper receives the current right half, both mixed values and
                            // the first key, and returns the new right half as a Character.
                            args[3] = (int) firstKey;
                            args[2] = shiftedLeft;
                            args[1] = mixedLeft;
                            args[0] = (int) right;
                            cache = LayoutInfo.methodCache;
                            // Both half-updates look up key 693029573, so once this branch stores
                            // the helper, the second lookup in the round reuses it.
                            Object method = cache.get(693029573);
                            if (method == null) {
                                Class owner = (Class) LayoutInfo.resolveClass((char) (31626
                                        - (android.os.Process.myPid() >> 22)), Color.green(0) + 686,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 65);
                                // The method name comes from decodeBytes with keyBytes[1] + 1
                                // passed as all three arguments.
                                byte nameKey = (byte) (keyBytes[1] + 1);
                                Object[] name = new Object[1];
                                decodeBytes(nameKey, nameKey, nameKey, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod(methodName, parameterTypes);
                                cache.put(693029573, method);
                            }
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The right half is stored before the left is mixed, so the left update
                        // works from the new right half, matching the order inside each round.
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (charB ^ 0x8b3dd43dc87da944L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = charD;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) currentLeft;
                            Object method = cache.get(693029573);
                            if (method == null) {
                                // This fallback resolves the same helper through separate
                                // expressions and runs only if the entry is still missing from the
                                // cache.
                                char classKey = (char) (31625 - (byte) KeyEvent.getModifierMetaStateMask());
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) LayoutInfo.resolveClass(classKey,
                                        685
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        66 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte nameKey = (byte) (keyBytes[1] + 1);
                                Object[] name = new Object[1];
                                decodeBytes(nameKey, nameKey, nameKey, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod(methodName, parameterTypes);
                                cache.put(693029573, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                    }
                    // After the 16 rounds the finished halves go back to the same two positions
                    // they were read from.
                    int position = state.index;
                    output[position] = pair[0];
                    output[position + 1] = pair[1];
                    // Moves the state to the next block; without this call state.index never
                    // changes and the outer loop does not end.
                    try {
                        Object[] args = {state, state};
                        Map cache = LayoutInfo.methodCache;
                        Object method = cache.get(1611344572);
                        if (method == null) {
                            method = ((Class) LayoutInfo.resolveClass((char) (31652
                                    - (KeyEvent.getMaxKeyCode() >> 16)), 338 - android.os.Process.getGidForName(""),
                                    View.MeasureSpec.getSize(0) + 78)).getMethod("", Object.class, Object.class);
                            cache.put(1611344572, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
                // As in the adapter's decoder, a helper's own exception is taken from reflection's
                // wrapper before being rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Builds count*3+1 bytes starting from 109 - base*3 and adding successive keyBytes
            // entries; for count 2 that makes 7 bytes, with key reads at 4 - start*2 through 9 -
            // start*2, read before each increment.
            private static void decodeBytes(short start, byte base, int count, Object[] result) {
                int keyIndex = 4 - start * 2;
                int size = count * 3 + 1;
                int value = 109 - base * 3;
                byte[] key = keyBytes;
                byte[] bytes = new byte[size];
                int last = size - 1;
                int position;
                if (key == null) {
                    value = keyIndex + last;
                    keyIndex++;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    int next = position + 1;
                    if (position == last) {
                        // As in the adapter's decodeBytes, high byte 0 maps each byte to the char
                        // with that unsigned value.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value += key[keyIndex];
                    keyIndex++;
                    position = next;
                }
            }

            // Returns the SQL this shared statement compiles; the counter's parity picks one of
            // two output lengths for decodeString, and the result is interned.
            @Override
            public String createQuery() {
                int step = stateSeed + 125;
                stateIdx = step % 128;
                Object query;
                if (step % 2 != 0) {
                    TextUtils.lastIndexOf("", '\u007f');
                    int length = (ViewConfiguration.getFadingEdgeLength() + 82) * 58;
                    Object[] result = new Object[1];
                    decodeString("", length, result);
                    query = result[0];
                } else {
                    TextUtils.lastIndexOf("", '0');
                    int length = 26 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] result = new Object[1];
                    decodeString("", length, result);
                    query = result[0];
                }
                String intern = ((String) query).intern();
                int nextStep = stateIdx + 79;
                stateSeed = nextStep % 128;
                int parity = nextStep % 2;
                return intern;
            }
        };
    }

    // Rethrows any throwable unchanged, without wrapping checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
        // the path end.
        throw (T) throwable;
    }

    /**
     * Returns Collections.emptyList(), an immutable shared empty list, after stepping the static
     * guard counters.
     */
    public static List<Class<?>> emptyClassList() {
        int step = guardSeed + 11;
        guardCounter = step % 128;
        int parity = step % 2;
        List<Class<?>> emptyList = Collections.emptyList();
        int nextStep = guardCounter + 99;
        guardSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return emptyList;
    }

    /**
     * Builds a Completable that runs the delete each time it is subscribed; creating it does not
     * touch the database.
     */
    @Override
    public final Completable deleteAll() {
        Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
            // Static to this callable class, so every source returned by deleteAll shares these
            // counters.
            private static int callCounter;
            private static int callSeed = 1;

            // Runs executeDelete and hands back its null result; Completable ignores the value and
            // only signals completion or the error.
            @Override
            public Void call() {
                int step = callSeed + 107;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    executeDelete();
                    throw null;
                }
                Void executeDelete = executeDelete();
                int nextStep = callCounter + 109;
                callSeed = nextStep % 128;
                int parity = nextStep % 2;
                return executeDelete;
            }

            // Runs the shared statement once inside a transaction and returns null, as a Callable
            // of Void requires.
            private Void executeDelete() {
                int step = callCounter + 75;
                callSeed = step % 128;
                int parity = step % 2;
                // The statement is acquired before the transaction starts and released only after
                // it ends, so no other caller reuses it in the middle of this run.
                SupportSQLiteStatement acquire = IdScanResultDao_Impl.this.deleteStatement.acquire();
                IdScanResultDao_Impl.this.database.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only if the update ran without throwing;
                    // otherwise endTransaction rolls the change back.
                    acquire.executeUpdateDelete();
                    IdScanResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    // endTransaction commits or rolls back, then release returns the statement to
                    // the shared slot; both run even when the update throws.
                    IdScanResultDao_Impl.this.database.endTransaction();
                    IdScanResultDao_Impl.this.deleteStatement.release(acquire);
                }
                int nextStep = callSeed + 15;
                callCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return null;
            }
        });
        int i = guardCounter + 61;
        guardSeed = i % 128;
        int i2 = i % 2;
        return fromCallable;
    }

    /**
     * Builds a Single that inserts the given entity when subscribed and emits the row id from
     * Room's insert; each new subscription inserts again.
     */
    @Override
    public final Single<Long> insertIdScanResult(IdScanResultEntity entity) {
        // The callable holds a reference to entity, so its getters are read when the insert runs,
        // not when this Single is built.
        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
            // Static to this callable class, so every source returned by insertIdScanResult shares
            // these counters.
            private static int insertCounter = 1;
            private static int insertSeed;

            @Override
            public Long call() {
                int step = insertSeed + 105;
                insertCounter = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    insertRow();
                    throw null;
                }
                Long insertRow = insertRow();
                int nextStep = insertSeed + 51;
                insertCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return insertRow;
            }

            // Runs the bind and insert inside one transaction; if either throws,
            // setTransactionSuccessful is skipped and the finally block rolls the insert back.
            private Long insertRow() {
                int step = insertSeed + 95;
                insertCounter = step % 128;
                int parity = step % 2;
                IdScanResultDao_Impl.this.database.beginTransaction();
                Long rowId;
                try {
                    // Room's adapter acquires its statement, calls bind with this entity, executes
                    // the insert and returns the new row id.
                    long insertAndReturnId = IdScanResultDao_Impl.this.insertionAdapter.insertAndReturnId(entity);
                    IdScanResultDao_Impl.this.database.setTransactionSuccessful();
                    rowId = insertAndReturnId;
                } finally {
                    // Always ends the transaction, committing only when it was marked successful
                    // above.
                    IdScanResultDao_Impl.this.database.endTransaction();
                }
                int nextStep = insertCounter + 29;
                insertSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                return rowId;
            }
        });
        int i = guardCounter + 59;
        guardSeed = i % 128;
        int i2 = i % 2;
        return fromCallable;
    }
}
