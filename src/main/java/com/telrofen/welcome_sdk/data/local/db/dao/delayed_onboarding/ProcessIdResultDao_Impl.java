/*
 * Stores process-id result records in a Room database and clears them, exposing the insert as an
 * RxJava Single and the bulk delete as a Completable. The constructor builds two helpers that
 * share the given database: an insertion adapter that binds one entity into an insert statement,
 * and a shared statement used for deletion. Each helper builds its query text at runtime from
 * encoded input, a character table and static methods that it finds by reflection and caches in
 * LayoutInfo.methodCache. No database work runs until the returned Single or Completable is
 * subscribed, and each run happens inside a transaction that is ended in a finally block.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation whose public operations return deferred RxJava sources. Several methods
 * also advance static counters kept modulo 128 and branch on the parity of the new value.
 */
public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
    /**
     * Pair of counters that emptyClassList, insertProcessIdResult and deleteAll each advance; they
     * are kept modulo 128, so they stay within 0..127.
     */
    private static int sIndexA;
    private static int sIndexB = 1;
    /**
     * Database shared by both helpers and by the transaction calls in insertProcessIdResult and
     * deleteAll.
     */
    final RoomDatabase database;
    final EntityInsertionAdapter<ProcessIdResultEntity> insertionAdapter;
    final MapStringStringTypeConverter converter = new MapStringStringTypeConverter();
    /**
     * Delete statement that deleteAll acquires and releases on each run, so one compiled statement
     * is reused across runs.
     */
    final SharedSQLiteStatement deleteStatement;

    /**
     * Advances the counters and returns the empty list on the even-parity path. With the initial
     * sIndexB of 1, i is 2, sIndexA becomes 2 and the list is returned.
     */
    public static List<Class<?>> emptyClassList() {
        int i = sIndexB + 1;
        sIndexA = i % 128;
        if (i % 2 != 0) {
            Collections.emptyList();
            throw null;
        }
        // Collections.emptyList returns a shared immutable list, so a caller that tries to add to
        // it gets UnsupportedOperationException.
        List<Class<?>> emptyList = Collections.emptyList();
        int next = sIndexA + 19;
        sIndexB = next % 128;
        int parity = next % 2;
        return emptyList;
    }

    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Type erasure means the cast to T does nothing at run time, so a checked exception passes
        // through without being wrapped. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), which tells the compiler the path ends there.
        throw (T) throwable;
    }

    /**
     * The two anonymous helpers take the same database. Room asks each for its query text through
     * createQuery when it first compiles that helper's statement.
     */
    public ProcessIdResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Insertion adapter whose bind fills the insert statement for one entity. Its static
        // fields belong to this anonymous class alone and are separate from the delete helper's
        // fields of the same names.
        this.insertionAdapter = new EntityInsertionAdapter<ProcessIdResultEntity>(database) {
            // Key bytes and offset used by decodeBytesInto to build reflected method names. Both
            // are set by initKeyBytes in the static initializer, which runs before any decode.
            private static byte[] decodeKeyBytes = null;
            private static int decodeKeyOffset = 0;
            private static int stepA = 0;
            private static int stepB = 1;
            private static int stateA = 0;
            private static int stateB = 1;
            // Value passed through a reflected int method to produce the delta that
            // decodeStringInto subtracts from every output character.
            private static int keyHash = -2034609826;
            // These flags choose which input decodeStringInto reads. No shown code assigns them,
            // so they keep their initial value of true.
            private static boolean flagA = true;
            private static boolean flagB = true;
            private static char[] charTable = new char[0];

            static {
                initKeyBytes();
            }

            // Decodes an encoded string into out[0].
            private static void decodeStringInto(String chars, String latin1, int[] codes, int offset, Object[] out) throws Throwable {
                int step = stepB + 27;
                stepA = step % 128;
                int parity = step % 2;
                byte[] bytes = latin1 != null ? latin1.getBytes("ISO-8859-1") : null;
                char[] charCodes = null;
                if (chars != null) {
                    int charStep = stepA + 105;
                    stepB = charStep % 128;
                    if (charStep % 2 == 0) {
                        chars.toCharArray();
                        throw null;
                    }
                    charCodes = chars.toCharArray();
                }
                CharCursor cursor = new CharCursor();
                // The table is first remapped entry by entry through a reflected int-to-Character
                // method, so the values used for decoding are the method's outputs and not the raw
                // charTable contents.
                char[] table = charTable;
                Throwable error;
                decode: {
                    if (table != null) {
                        int tableStep = stepB + 107;
                        stepA = tableStep % 128;
                        int tableParity = tableStep % 2;
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            char value = table[index];
                            char mappedValue;
                            try {
                                Object[] args = {(int) value};
                                // The method is looked up only once. After that it comes from the
                                // shared cache under a fixed int key, which saves loading the
                                // class and calling getMethod again.
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(202437794);
                                if (method == null) {
                                    // Platform calls are used to compute the three arguments to
                                    // LayoutInfo.loadClass. Changing these expressions changes
                                    // which class is loaded.
                                    char classKey = (char) (54877 - (android.os.Process.myTid() >> 22));
                                    int classOffset = ImageFormat.getBitsPerPixel(0) + 2551;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class target = (Class) LayoutInfo.loadClass(classKey, classOffset,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41);
                                    // The name arguments come from the low bit of decodeKeyOffset.
                                    // With 175, first is 1 and second is 0.
                                    byte first = (byte) (decodeKeyOffset & 1);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeBytesInto(first, second, second, name);
                                    method = target.getMethod((String) name[0], int.class);
                                    cache.put(202437794, method);
                                }
                                mappedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[index] = mappedValue;
                        }
                        table = mapped;
                    }
                    // The delta is computed once for each call and then subtracted from every
                    // character the chosen path writes.
                    int hash = keyHash;
                    int delta;
                    try {
                        Object[] args = {hash};
                        Map cache = LayoutInfo.methodCache;
                        Object method = cache.get(-1714181063);
                        if (method == null) {
                            Class target = (Class) LayoutInfo.loadClass((char) Color.argb(0, 0, 0, 0),
                                    android.os.Process.getGidForName("") + 3106, TextUtils.getOffsetBefore("", 0) + 42);
                            byte first = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytesInto(first, first, first, name);
                            method = target.getMethod((String) name[0], int.class);
                            cache.put(-1714181063, method);
                        }
                        delta = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // flagB is true, so control skips both char-based paths and goes to the latin1
                    // byte path at 211.
                    if (!flagB) {
                        if (flagA) {
                            int reverseStep = stepB + 57;
                            stepA = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            char[] result = new char[cursor.length = charCodes.length];
                            cursor.pos = 0;
                            while (true) {
                                int position = cursor.pos;
                                int length = cursor.length;
                                if (position >= length) {
                                    out[0] = new String(result);
                                    return;
                                }
                                // Output runs in reverse order: position p reads the input at
                                // length - 1 - p. For a 3-character input, position 0 reads index
                                // 2.
                                result[position] = (char) (table[charCodes[length - 1 - position] - offset] - delta);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-363288981);
                                    if (method == null) {
                                        char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        Class target = (Class) LayoutInfo.loadClass(classKey,
                                                543 - (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1),
                                                30 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        byte first = (byte) (decodeKeyOffset & 2);
                                        byte second = (byte) (first - 2);
                                        Object[] name = new Object[1];
                                        decodeBytesInto(first, second, second, name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-363288981, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                            }
                        }
                        // The int-code path moves its own index forward instead of using the
                        // reflected cursor step.
                        int next = 0;
                        char[] result = new char[cursor.length = codes.length];
                        while (true) {
                            cursor.pos = next;
                            int position = cursor.pos;
                            int length = cursor.length;
                            if (position >= length) {
                                break;
                            }
                            result[position] = (char) (table[codes[length - 1 - position] - offset] - delta);
                            next = position + 1;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    int byteStep = stepA + 33;
                    stepB = byteStep % 128;
                    char[] result = new char[cursor.length = bytes.length];
                    cursor.pos = byteStep % 2 == 0 ? 1 : 0;
                    while (true) {
                        int position = cursor.pos;
                        int length = cursor.length;
                        if (position >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        // With offset 127 from createQuery, byte values from -128 to 127 become
                        // table indexes from -1 to 254. An empty latin1 string gives length 0, so
                        // the loop returns an empty string without touching the table.
                        result[position] = (char) (table[bytes[length - 1 - position] + offset] - delta);
                        try {
                            Object[] args = {cursor, cursor};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(-363288981);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class target = (Class) LayoutInfo.loadClass((char) (1
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        543 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        29 - TextUtils.indexOf("", '0'));
                                byte first = (byte) (decodeKeyOffset & 2);
                                byte second = (byte) (first - 2);
                                Object[] name = new Object[1];
                                decodeBytesInto(first, second, second, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-363288981, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Unwrapping the cause makes callers see the reflected method's own exception
                // instead of the reflection wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Decodes a method name from the key bytes into out[0].
            private static void decodeBytesInto(short base, short start, byte count, Object[] out) {
                // The output length is count*2+1. The first byte is 114 - base, and each later
                // byte subtracts the next key byte from the running value. When count is 0 the
                // length is 1, and the method returns after the first store without indexing key.
                int length = count * 2 + 1;
                byte[] key = decodeKeyBytes;
                int value = 114 - base;
                int index = 3 - start * 4;
                byte[] decoded = new byte[length];
                int last = length - 1;
                int position = 0;
                if (key == null) {
                    // When no key array is present, the starting value depends only on index and
                    // last.
                    value = index + -last;
                }
                while (true) {
                    decoded[position] = (byte) value;
                    index++;
                    if (position == last) {
                        // The hibyte constructor with hibyte 0 turns each byte into a char with
                        // the same unsigned value.
                        out[0] = new String(decoded, 0);
                        return;
                    }
                    position++;
                    value += -key[index];
                }
            }

            // Writes one entity into the insert statement. Indexes are 1-based and must match the
            // column order of the insert text from createQuery.
            private void bindEntity(SupportSQLiteStatement statement, ProcessIdResultEntity entity) {
                int i = stateA + 119;
                stateB = i % 128;
                int parity = i % 2;
                // id goes to index 1 and process id to index 2, both as longs.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2,
                        entity.getProcessId());
                MapStringStringTypeConverter valueMapConverter = converter;
                String valueMapText = MapStringStringTypeConverter.fromMap(entity.getOcrData());
                if (valueMapText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, valueMapText);
                }
                MapStringStringTypeConverter extraMapConverter = converter;
                String extraMapText = MapStringStringTypeConverter.fromMap(entity.getExtendedOcrData());
                if (extraMapText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, extraMapText);
                }
                if (entity.getResultCode() == null) {
                    int valueStep = stateA + 111;
                    stateB = valueStep % 128;
                    if (valueStep % 2 != 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindString(5, entity.getResultCode());
                }
                if (entity.getError() == null) {
                    int extraStep = stateB + 101;
                    stateA = extraStep % 128;
                    if (extraStep % 2 != 0) {
                        statement.bindNull(98);
                        return;
                    }
                    statement.bindNull(6);
                    return;
                }
                statement.bindString(6, entity.getError());
            }

            // Sets the key bytes and offset. The low bits of 175 give 1 for the &1 mask and 2 for
            // the &2 mask used in decodeStringInto.
            static void initKeyBytes() {
                decodeKeyBytes = new byte[]{};
                decodeKeyOffset = 175;
            }

            // Room calls bind once for each insert. The actual binding happens in bindEntity.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ProcessIdResultEntity processIdResultEntity) {
                int i = stateB + 95;
                stateA = i % 128;
                int i2 = i % 2;
                boolean z = !(i2 != 0);
                bindEntity(supportSQLiteStatement, processIdResultEntity);
                if (!z) {
                    throw null;
                }
            }

            // Room calls createQuery to compile the insert statement. With the initial stateA of
            // 0, i is 85 and odd, so the first branch runs with offset 0 + 127 = 127.
            @Override
            public String createQuery() {
                int i = stateA + 85;
                stateB = i % 128;
                Object decoded;
                try {
                    if (i % 2 != 0) {
                        int offset = TextUtils.indexOf("", "") + 127;
                        Object[] out = new Object[1];
                        decodeStringInto(null, "",
                                null, offset, out);
                        decoded = out[0];
                    } else {
                        int offset = 75 / TextUtils.indexOf("", "");
                        Object[] out = new Object[1];
                        decodeStringInto(null, "",
                                null, offset, out);
                        decoded = out[0];
                    }
                } catch (Throwable e) {
                    // Checked exceptions from decoding are rethrown unchanged, because createQuery
                    // cannot declare them.
                    throw sneakyThrow(e);
                }
                // intern returns the string pool's canonical instance, so equal query texts share
                // one object.
                return ((String) decoded).intern();
            }
        };
        // Delete helper. Room reuses its compiled statement across acquire and release, and its
        // decoding fields are independent of the insertion adapter's.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            private static byte[] decodeKeyBytes = null;
            private static int decodeKeyOffset = 0;
            private static int stepA = 0;
            private static int stepB = 1;
            private static int idxA = 0;
            private static int idxB = 1;
            // This value differs from the insertion adapter's keyHash by 22, so the reflected
            // method gets a different input here.
            private static int keyHash = -2034609804;
            private static boolean flagA = true;
            private static boolean flagB = true;
            private static char[] charTable = new char[0];

            static {
                initKeyBytes();
            }

            // Decodes an encoded string into out[0].
            private static void decodeStringInto(String chars, String latin1, int[] codes, int offset, Object[] out) throws Throwable {
                byte[] bytes = null;
                if (latin1 != null) {
                    // On a first call stepB is 1, so byteStep is 26 and even, and the bytes are
                    // read without taking the odd-parity branch.
                    int byteStep = stepB + 25;
                    stepA = byteStep % 128;
                    int byteParity = byteStep % 2;
                    bytes = latin1.getBytes("ISO-8859-1");
                    if (byteParity != 0) {
                        int trap = 6 / 0;
                    }
                }
                char[] charCodes = null;
                if (chars != null) {
                    int charStep = stepB + 49;
                    stepA = charStep % 128;
                    if (charStep % 2 != 0) {
                        charCodes = chars.toCharArray();
                        int trap = 1 / 0;
                    } else {
                        charCodes = chars.toCharArray();
                    }
                }
                CharCursor cursor = new CharCursor();
                char[] table = charTable;
                Throwable error;
                decode: {
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            char value = table[index];
                            char mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(202437794);
                                if (method == null) {
                                    Class target = (Class) LayoutInfo.loadClass((char) (54876
                                            - TextUtils.indexOf("", '0')),
                                            2550 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            41 - (ViewConfiguration.getTapTimeout() >> 16));
                                    // Here the mask is &3. With decodeKeyOffset 69, first is 1 and
                                    // second is 0.
                                    byte first = (byte) (decodeKeyOffset & 3);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeBytesInto(first, second, second, name);
                                    method = target.getMethod((String) name[0], int.class);
                                    cache.put(202437794, method);
                                }
                                mappedValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[index] = mappedValue;
                        }
                        table = mapped;
                    }
                    int hash = keyHash;
                    int delta;
                    try {
                        Object[] args = {hash};
                        Map cache = LayoutInfo.methodCache;
                        Object method = cache.get(-1714181063);
                        if (method == null) {
                            Class target = (Class) LayoutInfo.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                    >> 16), 3105 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (android.os.Process.myPid() >> 22) + 42);
                            byte first = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytesInto(first, first, first, name);
                            method = target.getMethod((String) name[0], int.class);
                            cache.put(-1714181063, method);
                        }
                        delta = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // flagB is true, so this latin1 byte path is where the method returns. The
                    // later char-based and int-based paths are not reached with the shown flag
                    // values.
                    if (flagB) {
                        char[] result = new char[cursor.length = bytes.length];
                        cursor.pos = 0;
                        while (true) {
                            int position = cursor.pos;
                            int length = cursor.length;
                            if (position >= length) {
                                out[0] = new String(result);
                                return;
                            }
                            // Same reversed mapping as the insertion helper: table index is byte +
                            // offset, and the delta is subtracted.
                            result[position] = (char) (table[bytes[length - 1 - position] + offset] - delta);
                            try {
                                Object[] args = {cursor, cursor};
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(-363288981);
                                if (method == null) {
                                    Class target = (Class) LayoutInfo.loadClass((char) (android.os.Process.myPid()
                                            >> 22), TextUtils.getCapsMode("", 0, 0) + 543,
                                            78 - AndroidCharacter.getMirror('0'));
                                    // Unlike the insertion helper, the name arguments here are
                                    // fixed and do not come from decodeKeyOffset.
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeBytesInto(first, second, second, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-363288981, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    int next = 0;
                    if (flagA) {
                        char[] result = new char[cursor.length = charCodes.length];
                        cursor.pos = 0;
                        while (true) {
                            int position = cursor.pos;
                            int length = cursor.length;
                            if (position >= length) {
                                out[0] = new String(result);
                                return;
                            }
                            result[position] = (char) (table[charCodes[length - 1 - position] - offset] - delta);
                            try {
                                Object[] args = {cursor, cursor};
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(-363288981);
                                if (method == null) {
                                    char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                    int classOffset = 543 - Drawable.resolveOpacity(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class target = (Class) LayoutInfo.loadClass(classKey, classOffset,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29);
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeBytesInto(first, second, second, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(-363288981, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    char[] result = new char[cursor.length = codes.length];
                    while (true) {
                        cursor.pos = next;
                        next = cursor.pos;
                        int length = cursor.length;
                        if (next >= length) {
                            break;
                        }
                        int loopStep = stepA + 37;
                        stepB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            result[next] = (char) (table[codes[length % 0 / next] / offset] >> delta);
                            next %= 1;
                            continue;
                        }
                        result[next] = (char) (table[codes[length - 1 - next] - offset] - delta);
                        next++;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Decodes a method name from the key bytes into out[0].
            private static void decodeBytesInto(int base, byte count, int start, Object[] out) {
                // This variant takes base, count, start in that order and builds count*4+1 bytes.
                // Callers pass first, second, second, so count and start get the same value.
                int index = start * 3 + 4;
                byte[] key = decodeKeyBytes;
                int value = 114 - base;
                int length = count * 4 + 1;
                byte[] decoded = new byte[length];
                int position = -1;
                int last = length - 1;
                if (key == null) {
                    // With no key array, the start value comes from index and last, and index
                    // moves forward by one before the loop.
                    value = index + -last;
                    index++;
                }
                while (true) {
                    position++;
                    decoded[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(decoded, 0);
                        return;
                    }
                    value += -key[index];
                    index++;
                }
            }

            static void initKeyBytes() {
                decodeKeyBytes = new byte[]{};
                decodeKeyOffset = 69;
            }

            // With the initial idxA of 0, i is 25. Any pressed-state duration below 65536 ms
            // shifts to 0, so offset is 127, the same as in the insertion helper.
            @Override
            public String createQuery() {
                int i = idxA + 25;
                idxB = i % 128;
                int parity = i % 2;
                ExpandableListView.getPackedPositionChild(0L);
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                Object[] out = new Object[1];
                try {
                    decodeStringInto(null, "",
                            null, offset, out);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                // Interning shares one instance of the delete text with any equal string.
                String intern = ((String) out[0]).intern();
                int next = idxA + 55;
                idxB = next % 128;
                int nextParity = next % 2;
                return intern;
            }
        };
    }

    /**
     * Single.fromCallable defers the insert until subscription. Each subscription runs one more
     * insert of the same entity and emits the row id from insertAndReturnId.
     */
    @Override
    public final Single<Long> insertProcessIdResult(final ProcessIdResultEntity processIdResultEntity) {
        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
            private static int insertIndexA = 1;
            private static int insertIndexB;

            // Marking the transaction successful before endTransaction commits the insert. If
            // insertAndReturnId throws, the finally block still ends the transaction without the
            // success mark, so the insert is not committed.
            private Long runInsert() {
                int i = insertIndexB + 1;
                insertIndexA = i % 128;
                int i2 = i % 2;
                ProcessIdResultDao_Impl.this.database.beginTransaction();
                Long result;
                try {
                    long insertAndReturnId = ProcessIdResultDao_Impl.this.insertionAdapter.insertAndReturnId(processIdResultEntity);
                    ProcessIdResultDao_Impl.this.database.setTransactionSuccessful();
                    result = insertAndReturnId;
                } finally {
                    ProcessIdResultDao_Impl.this.database.endTransaction();
                }
                int i3 = insertIndexB + 125;
                insertIndexA = i3 % 128;
                int i4 = i3 % 2;
                return result;
            }

            // With the initial insertIndexB of 0, i is 113 and odd, so the insert result is
            // returned directly.
            @Override
            public Long call() {
                int i = insertIndexB + 113;
                insertIndexA = i % 128;
                if (i % 2 != 0) {
                    return runInsert();
                }
                Long runInsert = runInsert();
                int i2 = 2 / 0;
                return runInsert;
            }
        });
        // With the initial sIndexA of 0, i is 59 and odd, so the Single is returned. Earlier calls
        // to other methods can change sIndexA.
        int i = sIndexA + 59;
        sIndexB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fromCallable;
    }

    /**
     * Completable.fromCallable ignores the callable's return value. It completes when call returns
     * and signals an error if call throws.
     */
    @Override
    public final Completable deleteAll() {
        Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
            private static int callIndexA = 1;
            private static int callIndexB;

            private Void runDelete() {
                int i = callIndexA + 85;
                callIndexB = i % 128;
                int i2 = i % 2;
                // The statement is acquired before the transaction begins. The finally block
                // releases it after the transaction ends, so it goes back to the shared helper
                // even when execution fails.
                SupportSQLiteStatement acquire = ProcessIdResultDao_Impl.this.deleteStatement.acquire();
                ProcessIdResultDao_Impl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, which this code
                    // discards.
                    acquire.executeUpdateDelete();
                    ProcessIdResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    ProcessIdResultDao_Impl.this.database.endTransaction();
                    ProcessIdResultDao_Impl.this.deleteStatement.release(acquire);
                }
                int i3 = callIndexB + 29;
                callIndexA = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return null;
            }

            // Trace from the initial fields: callIndexA 1 gives callIndexB 58. runDelete then sets
            // callIndexB to 86 and callIndexA to 115, which is odd, so it returns null. Here next
            // is 176, which is even, so null is returned.
            @Override
            public Void call() {
                int i = callIndexA + 57;
                callIndexB = i % 128;
                int parity = i % 2;
                Void runDelete = runDelete();
                int next = callIndexA + 61;
                callIndexB = next % 128;
                if (next % 2 == 0) {
                    return runDelete;
                }
                int i2 = 78 / 0;
                return runDelete;
            }
        });
        // Advances the shared counters before returning the deferred delete. The parity value
        // computed here is not used.
        int i = sIndexA + 91;
        sIndexB = i % 128;
        int i2 = i % 2;
        return fromCallable;
    }
}
