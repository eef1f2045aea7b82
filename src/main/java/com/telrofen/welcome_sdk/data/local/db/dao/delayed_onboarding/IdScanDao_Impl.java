/*
 * Implements the IdScanDao data-access contract over a Room database for IdScanEntity rows,
 * returning RxJava Single, Maybe and Completable values whose database work runs only when they
 * are subscribed to. The constructor builds an insertion adapter, an update adapter and a shared
 * delete statement, all bound to the one RoomDatabase that the callables also use to open and
 * close transactions. SQL text and column names are not literals: each is rebuilt at run time by a
 * decoder that resolves helper methods by reflection through LayoutInfo and caches them in
 * LayoutInfo.methodCache. Static counter pairs, advanced modulo 128, steer several branches along
 * the way.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCursor;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PairCursor;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.RangeCursor;
import com.telrofen.welcome_sdk.StreamCursor;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class IdScanDao_Impl implements IdScanDao {
    /**
     * Byte table read by this class's buildName. The table is only read once a requested name is
     * longer than one byte: with count 0 the length count * 4 + 1 is 1, so buildName writes its
     * first byte and returns before indexing the table.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * decodeCounter and decodeToggle are advanced by decryptQuery, and callCounter and callToggle
     * by the public DAO methods. Each update adds a fixed step to one member of a pair and stores
     * the remainder modulo 128 in the other. The parity of the sum then picks a branch, so these
     * values are shared state across every call on every instance.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Key characters for the block decoder in decryptQuery. cipherKey0 and cipherKey2 are XORed
     * with a 64-bit constant and narrowed to char, so only the low 16 bits of that XOR take part
     * in the rounds. cipherKey1 and cipherKey3 are passed unchanged, as ints, to the reflected
     * round helper.
     */
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey0;
    private static char cipherKey3;
    final CaptureTypeConverter captureTypeConverter = new CaptureTypeConverter();
    /**
     * Database shared by every adapter, statement and callable. The Rx callables open and close
     * its transactions around each write, so all writes go through this one instance.
     */
    final RoomDatabase database;
    /**
     * Binds positions 1 to 9 from an entity and returns the new row id. Only createInsertSingle
     * uses it, inside its own transaction.
     */
    final EntityInsertionAdapter<IdScanEntity> insertionAdapterOfIdScanEntity;
    /**
     * Runs the update statement through handle, which calls the anonymous class's bind. That bind
     * fills positions 1 to 10, the last being the entity id a second time.
     */
    final EntityDeletionOrUpdateAdapter<IdScanEntity> updateAdapterOfIdScanEntity;
    /**
     * Reusable delete statement. deleteAll acquires it, executes it inside a transaction and
     * releases it only after the transaction has ended.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initNames runs before the counters and keys are set, filling nameBytes and nameSeed for
        // this class only. Each anonymous class below has its own initNames for its own static
        // copies.
        initNames();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        // These are static and never reassigned after this block, so every decryptQuery call on
        // every DAO instance sees the same four keys.
        cipherKey1 = '\ud18a';
        cipherKey2 = '\u90d9';
        cipherKey0 = '\ufc1f';
        cipherKey3 = '\ua57e';
    }

    /**
     * Expects args[0] to be the DAO and args[1] the entity to insert, which is the order
     * insertIdScan uses through invokeInsert. Building the Single does no database work. Each
     * subscription runs one insert in its own transaction and emits the id returned by
     * insertAndReturnId, so subscribing twice inserts twice.
     */
    private static Object createInsertSingle(Object[] args) {
        IdScanDao_Impl dao = (IdScanDao_Impl) args[0];
        IdScanEntity entity = (IdScanEntity) args[1];
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The insert runs inside a transaction. setTransactionSuccessful is reached only
                // if insertAndReturnId returns, so a thrown exception leaves the transaction
                // unmarked and endTransaction rolls it back.
                dao.database.beginTransaction();
                try {
                    Long id = dao.insertionAdapterOfIdScanEntity.insertAndReturnId(entity);
                    dao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    // endTransaction in the finally block closes the transaction on both paths,
                    // committing only when it was marked successful.
                    dao.database.endTransaction();
                }
            }
        });
        // Advances the call counter pair. With callToggle still at its initial 1, the sum is 74,
        // callCounter becomes 74 and the even parity leads to returning the Single.
        int next = callToggle + 73;
        callCounter = next % 128;
        if ((next % 2 != 0 ? 35 : 93) != 93) {
            throw null;
        }
        return single;
    }

    /**
     * Ignores key, check and hash and forwards args unchanged to createInsertSingle. insertIdScan
     * passes the DAO and then the entity, which is the order createInsertSingle reads them in.
     */
    public static Object invokeInsert(Object[] args, int key, int check, int hash) {
        return createInsertSingle(args);
    }

    /**
     * Creates the three statement helpers once per DAO, each bound to the given database. They are
     * final and set during construction, so every DAO method can rely on them.
     */
    public IdScanDao_Impl(RoomDatabase database) {
        this.database = database;
        // Insertion adapter. createQuery supplies its statement text from decryptQuery, and bind
        // fills nine placeholders through bindEntity.
        insertionAdapterOfIdScanEntity = new EntityInsertionAdapter<IdScanEntity>(database) {
            // Static fields declared here belong to the anonymous adapter class and shadow the
            // outer DAO fields of the same names. This class therefore keeps its own name table,
            // seed and counters.
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int flowCounter;
            private static int flowToggle;
            private static long queryKey;

            static {
                initNames();
                decodeCounter = 0;
                decodeToggle = 1;
                flowCounter = 0;
                flowToggle = 1;
                // Key used twice in decryptQuery. XORed with a 64-bit constant, it goes to
                // DecodeCursor.prepare; unchanged, it goes to the per-character helper.
                queryKey = -3511321658801453906L;
            }

            // Binds one entity to SQLite positions 1 to 9 in a fixed order: the id, three nullable
            // strings, the second-id flag as 0 or 1, a nullable text read through
            // IdScanEntity.readFourthText, the capture type as a long, then two flags. Each absent
            // string goes through bindNull, because bindString is never given null.
            private void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
                int next = flowToggle + 27;
                flowCounter = next % 128;
                int parity = next % 2;
                // Starts at 1 and is cleared only on the not-synced branch. Position 9 therefore
                // gets 1 exactly when isSynced is true; an unsynced entity, for example, binds 0.
                int thirdFlagValue = 1;
                statement.bindLong(1, entity.getId());
                // Both arms of the parity test are the same null check, so the counter value does
                // not change which bind call runs for position 2.
                if (parity != 0 ? entity.getFrontIdImagePath() == null : entity.getFrontIdImagePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFrontIdImagePath());
                }
                if ((entity.getBackIdImagePath() == null ? 1 : 0) != 1) {
                    statement.bindString(3, entity.getBackIdImagePath());
                } else {
                    statement.bindNull(3);
                    int step = flowToggle + 17;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                }
                if ((entity.getIdType() == null ? 50 : 23) != 23) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIdType());
                }
                statement.bindLong(5, entity.isSecondId() ? 1 : 0);
                // readFourthText is called twice, once for the null test and once for the bind, so
                // the two calls must agree for the bound value to match the test. Each call wraps
                // the entity in a one-element array together with fixed integer keys and the
                // entity's identity hash.
                if (((String) IdScanEntity.readFourthText(new Object[]{entity}, -1039120326, 1039120327,
                        System.identityHashCode(entity)) == null ? 0 : 1) != 0) {
                    statement.bindString(6,
                            (String) IdScanEntity.readFourthText(new Object[]{entity}, -1039120326, 1039120327,
                            System.identityHashCode(entity)));
                } else {
                    statement.bindNull(6);
                }
                // The capture type is stored as the long from
                // CaptureTypeConverter.fromCaptureType. Both readers turn it back with
                // toCaptureType, so the two converter methods must stay inverse to each other.
                statement.bindLong(7, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
                int secondFlagValue;
                if ((entity.isCompleted() ? 77 : 28) == 77) {
                    int step = flowToggle + 107;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        secondFlagValue = 1;
                    } else {
                        secondFlagValue = 0;
                    }
                } else {
                    secondFlagValue = 0;
                }
                statement.bindLong(8, secondFlagValue);
                if ((entity.isSynced() ? 71 : 89) != 89) {
                    int step = flowToggle + 87;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                } else {
                    thirdFlagValue = 0;
                }
                statement.bindLong(9, thirdFlagValue);
            }

            // Decodes an obfuscated string through reflectively resolved helpers.
            private static void decryptQuery(String text, int length, Object[] result) {
                // text is turned into a char array only when it is non-null. DecodeCursor.prepare
                // then returns the working buffer, whose first four chars are used as mixers and
                // are left out of the result.
                Object source = text;
                int base = decodeToggle;
                int next = base + 115;
                decodeCounter = next % 128;
                int parity = next % 2;
                if ((text != null ? 28 : 46) == 28) {
                    int step = base + 33;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                DecodeCursor cursor = new DecodeCursor();
                // The key given to prepare is queryKey XORed with a 64-bit constant, while the
                // per-character helper below receives the raw queryKey.
                char[] decoded = DecodeCursor.prepare(queryKey ^ 0x302514204edeeaaaL, chars, length);
                cursor.position = 4;
                Throwable error;
                while (true) {
                    int position = cursor.position;
                    int hasMore;
                    // The loop ends when cursor.position reaches the buffer length. The result is
                    // every char after the first four, so a 10-char buffer yields a 6-char string.
                    if (position < decoded.length) {
                        hasMore = 1;
                    } else {
                        try {
                            hasMore = 0;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    if (hasMore != 1) {
                        result[0] = new String(decoded, 4, decoded.length - 4);
                        return;
                    }
                    // offset counts output chars from zero: position 4 gives offset 0 and position
                    // 7 gives 3. The mixed value XORs the current char with one of the four
                    // leading chars chosen by position % 4, so position 5 is mixed with
                    // decoded[1].
                    int offset = cursor.offset = position - 4;
                    long mixed = decoded[position] ^ decoded[position % 4];
                    long offsetValue = offset;
                    long key = queryKey;
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        cache = LayoutInfo.methodCache;
                        // Reflected Method objects are cached in LayoutInfo.methodCache under
                        // integer keys, and getMethod runs only on a cache miss. After that, the
                        // same Method serves every later character and every caller that uses the
                        // same key.
                        Object method = cache.get(691594898);
                        if (method == null) {
                            Class helper = (Class) LayoutInfo.resolveClass((char) (53942
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    751 - TextUtils.indexOf("", ""),
                                    65 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] nameOut = new Object[1];
                            buildName(low, high, (byte) high, nameOut);
                            String name = (String) nameOut[0];
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            // getMethod needs the name and the exact parameter types, here three
                            // long parameters to match the three boxed longs in args.
                            method = helper.getMethod(name, types);
                            cache.put(691594898, method);
                        }
                        // The helper is static, so invoke takes null as its target. Its boxed
                        // Character result overwrites the current buffer position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[position] = charValue;
                    // This helper receives the cursor twice. Nothing else in the loop changes
                    // cursor.position, so this call is what moves it forward and lets the loop
                    // finish.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = cache.get(-252687825);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int classIndex = (android.os.Process.myTid() >> 22) + 3208;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helper = (Class) LayoutInfo.resolveClass(classKey, classIndex,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30);
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] nameOut = new Object[1];
                            buildName(low, high, (byte) (high + 1), nameOut);
                            method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-252687825, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // Exceptions from Method.invoke arrive wrapped in InvocationTargetException.
                // Unwrapping getCause rethrows the helper's own exception, and rethrow sends it
                // out unchecked.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds a name as bytes. The first byte is 116 - seed, and each later byte subtracts
            // the next nameBytes entry from the previous value. The length is count * 2 + 1, so
            // count 0 yields a single byte and nameBytes is never read. The String(byte[], int)
            // constructor with high byte 0 turns each byte b into the char b & 0xff.
            private static void buildName(int count, short start, short seed, Object[] result) {
                int length = count * 2 + 1;
                byte[] source = nameBytes;
                int value = 116 - seed;
                int index = 4 - start * 3;
                byte[] out = new byte[length];
                int pos;
                // With no table set, the start value is lowered by the name length and the index
                // skips one entry.
                if (source == null) {
                    index++;
                    pos = 0;
                    value = -length + value;
                } else {
                    pos = 0;
                }
                while (true) {
                    int nextPos = pos + 1;
                    out[pos] = (byte) value;
                    if (nextPos == length) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    pos = nextPos;
                    value = -delta + value;
                }
            }

            // Called once from the static initializer. It resets only this class's table and seed.
            static void initNames() {
                nameBytes = new byte[]{};
                nameSeed = 84;
            }

            // Room calls bind once per inserted entity. The column work is in bindEntity, and the
            // counter pair is advanced around that call.
            @Override
            public void bind(SupportSQLiteStatement statement, IdScanEntity entity) {
                int next = flowToggle + 49;
                flowCounter = next % 128;
                int marker = next % 2 != 0 ? 46 : 59;
                bindEntity(statement, entity);
                if (marker == 46) {
                    throw null;
                }
            }

            // Room calls this to get the statement text. Both branches decode the same input and
            // differ only in the length argument. The result is interned, so equal query strings
            // share one instance.
            @Override
            public String createQuery() {
                int next = flowToggle + 7;
                flowCounter = next % 128;
                Object query;
                if ((next % 2 != 0 ? 31 : 1) != 1) {
                    int length = 1 << TextUtils.indexOf("", '\u007f', 0);
                    Object[] out = new Object[1];
                    decryptQuery("",
                            length, out);
                    query = out[0];
                } else {
                    int length = TextUtils.indexOf("", '0', 0) + 1;
                    Object[] out = new Object[1];
                    decryptQuery("",
                            length, out);
                    query = out[0];
                }
                return ((String) query).intern();
            }
        };
        // Update adapter. Its bindEntity fills ten positions, the nine entity values followed by
        // the id again, so the decoded statement text must declare ten placeholders in that order.
        updateAdapterOfIdScanEntity = new EntityDeletionOrUpdateAdapter<IdScanEntity>(database) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int flowCounter;
            private static int flowToggle;
            // Char table that decryptQuery slices. Each entry is first passed through a reflected
            // helper, then params[0] and params[1] pick the start and the length of the slice.
            private static char[] queryChars;

            static {
                nameSeed = 0;
                initNames();
                decodeCounter = 0;
                decodeToggle = 1;
                flowCounter = 0;
                flowToggle = 1;
                queryChars = new char[]{};
            }

            // Decodes an obfuscated string from the character table.
            private static void decryptQuery(int[] params, boolean reverse, String mask, Object[] result) {
                // params holds start, length, shift and rotation in that order, so callers must
                // pass at least four ints. The steps run as table mapping, slice, optional mask
                // mixing, left rotation, optional reversal and shift subtraction, and running them
                // in another order would give different text.
                try {
                    byte[] maskBytes = mask != null ? mask.getBytes("") : null;
                    PreviewView cursor = new PreviewView();
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = queryChars;
                    Throwable error;
                    decode: {
                        // Each table char is mapped through the helper into a fresh copy.
                        // queryChars itself stays unchanged for later calls.
                        if ((table != null ? 0 : 1) == 0) {
                            int tableLength = table.length;
                            char[] copy = new char[tableLength];
                            for (int k = 0; k < tableLength; k++) {
                                char c = table[k];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-1648292243);
                                    if (method == null) {
                                        method = ((Class) LayoutInfo.resolveClass((char) (3931
                                                - (KeyEvent.getMaxKeyCode() >> 16)), 151 - MotionEvent.axisFromString(""),
                                                56 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                                        cache.put(-1648292243, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                copy[k] = charValue;
                            }
                            table = copy;
                        }
                        char[] chars = new char[length];
                        System.arraycopy(table, start, chars, 0, length);
                        // Mask mixing runs only when there is a mask. Each output char depends on
                        // the current input char and on the previous output char, so the chain
                        // must run in index order, and the first char uses '\0' as its
                        // predecessor.
                        if (maskBytes != null) {
                            char[] mixed = new char[length];
                            cursor.index = 0;
                            char previous = '\0';
                            while (true) {
                                int index = cursor.index;
                                if ((index < length ? 1 : 0) == 0) {
                                    chars = mixed;
                                    break;
                                }
                                // A mask byte of 1 selects the helper cached under 802804090, and
                                // any other byte value selects the one under 1644169121. Both
                                // helpers receive the current and previous chars as ints.
                                if ((maskBytes[index] == 1 ? 0 : 1) != 1) {
                                    char current = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(802804090);
                                        if (method == null) {
                                            Class helper = (Class) LayoutInfo.resolveClass((char) (51217
                                                    - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                    Gravity.getAbsoluteGravity(0, 0) + 2926,
                                                    30 - KeyEvent.keyCodeFromString(""));
                                            // Name bytes for this lookup come from nameSeed: its
                                            // low two bits give low, and low - 1 is passed as the
                                            // seed that sets the name length. With nameSeed 157,
                                            // low is 1 and high 0, so buildName's length 1 - 0 * 4
                                            // is a single byte.
                                            byte low = (byte) (nameSeed & 3);
                                            byte high = (byte) (low - 1);
                                            Object[] nameOut = new Object[1];
                                            buildName(low, high, (byte) high, nameOut);
                                            String name = (String) nameOut[0];
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = helper.getMethod(name, types);
                                            cache.put(802804090, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break decode;
                                    }
                                    mixed[index] = charValue;
                                } else {
                                    char current = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(1644169121);
                                        if (method == null) {
                                            char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            Class helper = (Class) LayoutInfo.resolveClass(classKey,
                                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 207,
                                                    38 - View.MeasureSpec.getSize(0));
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = helper.getMethod("", types);
                                            cache.put(1644169121, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break decode;
                                    }
                                    mixed[index] = charValue;
                                }
                                // previous takes the output char just written, not the input char.
                                // This happens before the cursor helper advances cursor.index.
                                previous = mixed[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(1436091114);
                                    if (method == null) {
                                        Class helper = (Class) LayoutInfo.resolveClass((char) (43922
                                                - TextUtils.getOffsetBefore("", 0)), TextUtils.indexOf("", "", 0) + 2822,
                                                30 - (ViewConfiguration.getTapTimeout() >> 16));
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] nameOut = new Object[1];
                                        buildName(low, high, (byte) high, nameOut);
                                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                                        cache.put(1436091114, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            }
                        }
                        // Rotates left by rotation. For length 5 and rotation 2, split is 3:
                        // copy[0..2) lands at chars[3..5) and copy[2..5) at chars[0..3), so abcde
                        // becomes cdeab. rotation must not exceed length.
                        if (rotation > 0) {
                            int step = decodeToggle + 65;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        }
                        // Reversal writes into a new array, so abc becomes cba. cursor.index
                        // tracks the loop position.
                        if ((reverse ? 45 : 86) == 45) {
                            char[] reversed = new char[length];
                            int position = 0;
                            while (true) {
                                cursor.index = position;
                                int index = cursor.index;
                                if (index >= length) {
                                    break;
                                }
                                int step = decodeCounter + 53;
                                decodeToggle = step % 128;
                                int stepParity = step % 2;
                                reversed[index] = chars[length - index - 1];
                                position = index + 1;
                            }
                            int step = decodeCounter + 109;
                            decodeToggle = step % 128;
                            int stepParity = step % 2;
                            chars = reversed;
                        }
                        // Each char is lowered by params[2], the same value as shift. For shift 3,
                        // a char with code 100 becomes 97.
                        if (shift > 0) {
                            int position = 0;
                            while (true) {
                                cursor.index = position;
                                int index = cursor.index;
                                if (index >= length) {
                                    break;
                                }
                                int step = decodeCounter + 25;
                                decodeToggle = step % 128;
                                int stepParity = step % 2;
                                chars[index] -= params[2];
                                position = index + 1;
                            }
                        }
                        result[0] = new String(chars);
                        return;
                    }
                    // Wrapped reflection failures are unwrapped before being rethrown, and the
                    // outer catch sends everything out unchecked through rethrow.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Builds a name of 1 - seed * 4 bytes. It starts from count * 51 + 71 and subtracts
            // successive nameBytes entries, beginning at index 4 - start * 2. Seed 0 gives a
            // single byte, so nameBytes is not read; a negative seed gives a longer name.
            private static void buildName(int count, byte seed, byte start, Object[] result) {
                byte[] source = nameBytes;
                int value = count * 51 + 71;
                int index = 4 - start * 2;
                int length = 1 - seed * 4;
                byte[] out = new byte[length];
                int last = length - 1;
                int pos;
                if (source == null) {
                    value = -last + index++;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    int nextPos = pos + 1;
                    if (pos == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    value = -delta + value;
                    pos = nextPos;
                }
            }

            // Binds the same nine values as the insertion adapter at positions 1 to 9, then the id
            // again at position 10.
            private void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
                long id = entity.getId();
                // Position 9 gets this value (1) when the entity is synced and 0 otherwise.
                int thirdFlagValue = 1;
                statement.bindLong(1, id);
                if ((entity.getFrontIdImagePath() == null ? 0 : 1) != 1) {
                    int next = flowCounter + 93;
                    flowToggle = next % 128;
                    int parity = next % 2;
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFrontIdImagePath());
                }
                if (entity.getBackIdImagePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBackIdImagePath());
                }
                if (entity.getIdType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIdType());
                }
                statement.bindLong(5, entity.isSecondId() ? 1 : 0);
                // As in the insertion adapter, readFourthText is read twice, once to test for null
                // and once to bind, with the same array, keys and identity hash each time.
                if ((String) IdScanEntity.readFourthText(new Object[]{entity}, -1039120326, 1039120327,
                        System.identityHashCode(entity)) == null) {
                    int next = flowToggle + 107;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        statement.bindNull(116);
                    } else {
                        statement.bindNull(6);
                    }
                    int after = flowToggle + 91;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                } else {
                    statement.bindString(6,
                            (String) IdScanEntity.readFourthText(new Object[]{entity}, -1039120326, 1039120327,
                            System.identityHashCode(entity)));
                }
                // Capture type is bound through the same converter as on insert, so rows written
                // by either adapter read back the same way.
                statement.bindLong(7, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
                statement.bindLong(8, entity.isCompleted() ? 1 : 0);
                statement.bindLong(9, (entity.isSynced() ? 30 : 36) == 36 ? 0 : thirdFlagValue);
                // The id is bound a second time as the last parameter. A statement with fewer than
                // ten placeholders would fail on this bind with an out-of-range index.
                statement.bindLong(10, entity.getId());
            }

            // Resets only this adapter's table and seed. The static block first sets nameSeed to 0
            // and then calls this, so nameSeed ends at 157.
            static void initNames() {
                nameBytes = new byte[]{};
                nameSeed = 157;
            }

            // Room calls bind through handle for each entity passed to update. The binding itself
            // is in bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, IdScanEntity entity) {
                int next = flowToggle + 89;
                flowCounter = next % 128;
                int marker = next % 2 != 0 ? 66 : 75;
                bindEntity(statement, entity);
                if (marker != 75) {
                    int crash = 57 / 0;
                }
                int after = flowToggle + 27;
                flowCounter = after % 128;
                int afterParity = after % 2;
            }

            // Decodes the statement text through decryptQuery with no reversal and interns it.
            // decryptQuery reads indexes 0 to 3 of params.
            @Override
            public String createQuery() {
                int next = flowCounter + 81;
                flowToggle = next % 128;
                int parity = next % 2;
                int[] params = {};
                Object[] out = new Object[1];
                decryptQuery(params, false,
                        "",
                        out);
                String query = ((String) out[0]).intern();
                int after = flowToggle + 75;
                flowCounter = after % 128;
                int afterParity = after % 2;
                return query;
            }
        };
        // Shared statement used by deleteAll. Its text comes from decryptQuery, and deleteAll
        // binds nothing before executing it.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            // Two alternative sources: queryBytes is used when present, otherwise queryShorts.
            // Each stored value is XORed with a 64-bit constant and narrowed before use.
            private static short[] queryShorts;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int flowCounter;
            private static int flowToggle;
            // indexKey, lengthKey and streamKey are combined with the caller's start, length seed
            // and stream seed. Together they fix where the stored text begins, how long it is and
            // how its first char is produced.
            private static int indexKey;
            private static byte[] queryBytes;
            private static int lengthKey;
            private static int streamKey;

            static {
                initNames();
                decodeCounter = 0;
                decodeToggle = 1;
                flowCounter = 0;
                flowToggle = 1;
                indexKey = 985268643;
                queryBytes = new byte[]{};
                lengthKey = -1328629278;
                streamKey = -1543978536;
            }

            // Decodes an obfuscated string from the byte or short table.
            private static void decryptQuery(int start, short salt, int lengthSeed, int streamSeed, byte mask,
                    Object[] result) {
                // Produces the text in two stages, a length and then the chars. The length comes
                // from a reflected helper applied to lengthSeed and lengthKey. Only when that
                // helper returns -1 is the length read from the table instead, at a position that
                // another helper derives from start and indexKey.
                StreamCursor cursor = new StreamCursor();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                Throwable error;
                decode: {
                    int length;
                    int missing;
                    resolve: {
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthKeyValue;
                            args[0] = lengthSeed;
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(827391089);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 13124);
                                int classIndex = 3428 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helper = (Class) LayoutInfo.resolveClass(classKey, classIndex,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = helper.getMethod("", types);
                                cache.put(827391089, method);
                            }
                            length = (Integer) ((Method) method).invoke(null, args);
                            // missing records whether the helper returned -1. It later adds 1 to
                            // the starting source index, so a length taken from the table starts
                            // reading one element further along.
                            if ((length == -1 ? 40 : 46) != 40) {
                                missing = 0;
                            } else {
                                missing = 1;
                            }
                            if ((missing != 0 ? 0 : 1) != 0) {
                                break resolve;
                            }
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        byte[] bytes = queryBytes;
                        // The byte table is remapped through a helper into a copy. The length is
                        // then read from the original queryBytes, at the position chosen by a
                        // helper.
                        if ((bytes != null ? 1 : 0) != 0) {
                            int next = decodeCounter + 19;
                            decodeToggle = next % 128;
                            int parity = next % 2;
                            int count = bytes.length;
                            byte[] copy = new byte[count];
                            for (int k = 0; k < count; k++) {
                                byte value = bytes[k];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(1227501767);
                                    if (method == null) {
                                        method = ((Class) LayoutInfo.resolveClass((char) (44463
                                                - (android.os.Process.myTid() >> 22)),
                                                View.MeasureSpec.getMode(0) + 284, TextUtils.indexOf("", "", 0, 0) + 55))
                                                .getMethod("", int.class);
                                        cache.put(1227501767, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                copy[k] = byteValue;
                            }
                            bytes = copy;
                        }
                        if (bytes != null) {
                            byte[] original = queryBytes;
                            int indexKeyValue = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKeyValue;
                                args[0] = start;
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(827391089);
                                if (method == null) {
                                    char classKey = (char) (13124 - KeyEvent.getDeadChar(0, 0));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helper = (Class) LayoutInfo.resolveClass(classKey,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3428,
                                            Color.red(0) + 46);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helper.getMethod("", types);
                                    cache.put(827391089, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            // The table value and lengthKey are each XORed with the 64-bit
                            // constant and truncated, then summed and narrowed to a byte, so the
                            // length is at most 127. A zero or negative result produces an empty
                            // string.
                            length = (byte) ((byte) (int) (original[position] ^ 0xdfa5b8f9b0ceb9bdL)
                                    + (int) (lengthKey ^ 0xdfa5b8f9b0ceb9bdL));
                            int next = decodeCounter + 37;
                            decodeToggle = next % 128;
                            int parity = next % 2;
                        } else {
                            // Without a byte table, the length comes from queryShorts at start
                            // plus the low 32 bits of indexKey XOR the constant, narrowed to
                            // short.
                            short value = (short) (int) (queryShorts[start
                                    + (int) (indexKey ^ 0xdfa5b8f9b0ceb9bdL)] ^ 0xdfa5b8f9b0ceb9bdL);
                            int lengthKeyCopy = lengthKey;
                            try {
                                length = (short) (value + (int) (lengthKeyCopy ^ 0xdfa5b8f9b0ceb9bdL));
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                    }
                    emit: {
                        try {
                            // A non-positive length skips char generation, and the builder's empty
                            // text becomes the result.
                            if (length <= 0) {
                                break emit;
                            }
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // Reading starts at start + length - 2, plus the low 32 bits of indexKey
                        // XOR the constant, plus 1 when missing was set. The loop then reads
                        // length - 1 more elements, decrementing sourceIndex after each one.
                        cursor.sourceIndex = start + length - 2 + (int) (indexKey ^ 0xdfa5b8f9b0ceb9bdL)
                                + ((missing != 0 ? 24 : 81) != 24 ? 0 : 1);
                        int streamKeyValue = streamKey;
                        Object target;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = streamKeyValue;
                            args[1] = streamSeed;
                            args[0] = cursor;
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(760354285);
                            if (method == null) {
                                char classKey = (char) (4351 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                int classIndex = Gravity.getAbsoluteGravity(0, 0) + 880;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helper = (Class) LayoutInfo.resolveClass(classKey, classIndex,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 66);
                                byte low = (byte) (nameBytes[1] + 1);
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                buildName(low, high, (byte) high, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = helper.getMethod(name, types);
                                cache.put(760354285, method);
                            }
                            // The helper receives the cursor, stream seed, stream key and builder.
                            // Its return value is used as the StringBuilder that cursor.current is
                            // appended to, and cursor.previous then starts the running sum for the
                            // loop.
                            target = ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        ((StringBuilder) target).append(cursor.current);
                        cursor.previous = cursor.current;
                        byte[] bytes = queryBytes;
                        if (bytes != null) {
                            int next = decodeToggle + 71;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            int count = bytes.length;
                            byte[] copy = new byte[count];
                            for (int k = 0; k < count; k++) {
                                int step = decodeToggle + 105;
                                decodeCounter = step % 128;
                                int stepParity = step % 2;
                                copy[k] = (byte) (int) (bytes[k] ^ 0xdfa5b8f9b0ceb9bdL);
                            }
                            bytes = copy;
                        }
                        int useBytes;
                        // useBytes is 1 only when a byte table exists and the counter sum is even.
                        // Otherwise the loop reads queryShorts.
                        if (bytes != null) {
                            int next = decodeToggle + 61;
                            decodeCounter = next % 128;
                            if (next % 2 == 0) {
                                useBytes = 1;
                            } else {
                                useBytes = 0;
                            }
                        } else {
                            useBytes = 0;
                        }
                        // Each remaining char is the previous char plus ((table value + salt) XOR
                        // mask), and the builder and cursor.previous move together. For example,
                        // previous 100, value 2, salt 1 and mask 0 give the char 103.
                        cursor.count = 1;
                        while ((cursor.count < length ? 1 : 0) == 1) {
                            int next = decodeCounter + 43;
                            decodeToggle = next % 128;
                            if (next % 2 == 0) {
                                int crash = 91 / 0;
                                if ((useBytes != 0 ? 0 : 1) == 1) {
                                    short value = (short) (int) (queryShorts[cursor.sourceIndex--]
                                            ^ 0xdfa5b8f9b0ceb9bdL);
                                    cursor.current = (char) (cursor.previous + ((short) (value + salt) ^ mask));
                                } else {
                                    byte value = (byte) (int) (queryBytes[cursor.sourceIndex--]
                                            ^ 0xdfa5b8f9b0ceb9bdL);
                                    cursor.current = (char) (cursor.previous + ((byte) (value + salt) ^ mask));
                                }
                            } else if (useBytes == 0) {
                                short value = (short) (int) (queryShorts[cursor.sourceIndex--]
                                        ^ 0xdfa5b8f9b0ceb9bdL);
                                cursor.current = (char) (cursor.previous + ((short) (value + salt) ^ mask));
                            } else {
                                byte value = (byte) (int) (queryBytes[cursor.sourceIndex--]
                                        ^ 0xdfa5b8f9b0ceb9bdL);
                                cursor.current = (char) (cursor.previous + ((byte) (value + salt) ^ mask));
                            }
                            builder.append(cursor.current);
                            cursor.previous = cursor.current;
                            cursor.count++;
                        }
                    }
                    // The builder's contents become the result whether or not any chars were
                    // generated.
                    result[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds a name of count * 2 + 1 bytes. It starts from 103 - seed * 3 and adds
            // successive nameBytes entries from index start * 3 + 4. Count 0 gives one byte and no
            // table read.
            private static void buildName(byte seed, byte count, int start, Object[] result) {
                int index = start * 3 + 4;
                int length = count * 2 + 1;
                int value = 103 - seed * 3;
                byte[] source = nameBytes;
                byte[] out = new byte[length];
                int last = length - 1;
                int pos;
                if (source == null) {
                    value = index + value;
                    index++;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    int nextPos = pos + 1;
                    if (pos == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    value += source[index];
                    index++;
                    pos = nextPos;
                }
            }

            static void initNames() {
                nameBytes = new byte[]{};
                nameSeed = 79;
            }

            // Derives the five decryptQuery arguments from framework calls and fixed offsets, then
            // interns the decoded text. The bare framework calls before them have their results
            // discarded.
            @Override
            public String createQuery() {
                int next = flowCounter + 15;
                flowToggle = next % 128;
                int parity = next % 2;
                TextUtils.indexOf("", '0');
                ViewConfiguration.getDoubleTapTimeout();
                ExpandableListView.getPackedPositionType(0L);
                ViewConfiguration.getMaximumFlingVelocity();
                ViewConfiguration.getScrollFriction();
                int start = TextUtils.indexOf("", '0') + 1972062179;
                // View.getDefaultSize returns its first argument when the measure spec is
                // unspecified, so salt is 0 here.
                short salt = (short) View.getDefaultSize(0, 0);
                int lengthSeed = -97 - TextUtils.indexOf("", '0', 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int streamSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 322336802;
                byte mask = (byte) (ExpandableListView.getPackedPositionType(0L) - 107);
                Object[] out = new Object[1];
                decryptQuery(start, salt, lengthSeed, streamSeed, mask, out);
                String query = ((String) out[0]).intern();
                int after = flowToggle + 7;
                flowCounter = after % 128;
                if ((after % 2 == 0 ? 0 : 1) != 0) {
                    int crash = 10 / 0;
                }
                return query;
            }
        };
    }

    // Decodes an obfuscated string with a TEA-style block cipher, two chars per block.
    private static void decryptQuery(String text, int length, Object[] result) {
        // Decodes text two chars per block through 16 rounds. Each round updates block[1] from
        // block[0], then block[0] from the new block[1], both through the same reflected helper.
        // The result keeps only the first length chars, so callers pass the real text length and
        // any surplus chars are dropped.
        try {
            Object source = text;
            int next = decodeToggle + 11;
            int counter = decodeCounter = next % 128;
            int parity = next % 2;
            if (text != null) {
                int step = counter + 75;
                decodeToggle = step % 128;
                if ((step % 2 == 0 ? 92 : 83) != 92) {
                    source = text.toCharArray();
                } else {
                    source = text.toCharArray();
                    int crash = 39 / 0;
                }
            }
            char[] chars = (char[]) source;
            BlockCursor cursor = new BlockCursor();
            // decoded has the input's length. Each block reads and writes index and index + 1, so
            // the input length must be even.
            char[] decoded = new char[chars.length];
            cursor.index = 0;
            char[] block = new char[2];
            Throwable error;
            blocks: while (true) {
                int index = cursor.index;
                int hasMore;
                if (index < chars.length) {
                    hasMore = 1;
                } else {
                    try {
                        hasMore = 0;
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                }
                if (hasMore != 1) {
                    result[0] = new String(decoded, 0, length);
                    return;
                }
                int step = decodeToggle + 31;
                decodeCounter = step % 128;
                int marker = step % 2 != 0 ? 88 : 83;
                // sum starts at 58224 and drops by 40503 each round. After the first round it is
                // 17721, and after the second -22782.
                int sum = 58224;
                if (marker != 83) {
                    block[1] = chars[index];
                    block[1] = chars[index >>> 0];
                } else {
                    block[0] = chars[index];
                    block[1] = chars[index + 1];
                }
                int round = 0;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // Operator precedence makes this (left + sum) XOR ((left << 4) + key0),
                        // since + binds tighter than ^. The right-hand mix below has the same
                        // shape: ((value << 4) + key2) XOR (value + sum).
                        int mixLeft = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x8b3dd43dc87da944L);
                        int shiftedLeft = left >>> 5;
                        char key1 = cipherKey1;
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            // The args are right, mixLeft, left >>> 5 and cipherKey1, all as ints,
                            // to match the four int parameter types looked up below. The returned
                            // char becomes the new block[1].
                            args[3] = (int) key1;
                            args[2] = shiftedLeft;
                            args[1] = mixLeft;
                            args[0] = (int) right;
                            cache = LayoutInfo.methodCache;
                            Object method = cache.get(693029573);
                            if (method == null) {
                                Class helper = (Class) LayoutInfo.resolveClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                        + 31626), 685 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        TextUtils.indexOf("", '0') + 66);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                buildName(low, high, (byte) high, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = helper.getMethod(name, types);
                                cache.put(693029573, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        block[1] = charValue;
                        char leftAgain = block[0];
                        int mixRight = (charValue << 4) + (char) (int) (cipherKey2 ^ 0x8b3dd43dc87da944L)
                                ^ charValue + sum;
                        int shiftedRight = charValue >>> 5;
                        char key3 = cipherKey3;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key3;
                            args[2] = shiftedRight;
                            args[1] = mixRight;
                            args[0] = (int) leftAgain;
                            // Uses the cache from the first half-round and the same key 693029573,
                            // so both half-rounds call one Method.
                            Object method = cache.get(693029573);
                            if (method == null) {
                                Class helper = (Class) LayoutInfo.resolveClass((char) (31626
                                        - KeyEvent.normalizeMetaState(0)),
                                        686 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.alpha(0) + 65);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                buildName(low, high, (byte) high, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = helper.getMethod(name, types);
                                cache.put(693029573, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        // block[0] is updated only after block[1], so the second half-round sees
                        // the new right value; reversing that order would change the output.
                        block[0] = charValue1;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds, the block is written back at cursor.index and cursor.index
                    // + 1, and the helper cached under 1611344572 then moves the cursor. Nothing
                    // else here changes cursor.index, so the outer loop depends on that call to
                    // end.
                    int position = cursor.index;
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    try {
                        Object[] args = {cursor, cursor};
                        Map cache = LayoutInfo.methodCache;
                        Object method = cache.get(1611344572);
                        if (method == null) {
                            method = ((Class) LayoutInfo.resolveClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 31653), 339 - (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.blue(0) + 78))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1611344572, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                }
                break;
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
     * Builds a name of count * 4 + 1 bytes with first byte seed * 3 + 109. Each later byte
     * subtracts the next nameBytes entry, starting at index 3 - start * 2 + 1 because the index is
     * incremented before every write. Count 0 yields one byte without reading the table.
     */
    private static void buildName(byte start, byte seed, int count, Object[] result) {
        int value = seed * 3 + 109;
        int length = count * 4 + 1;
        int index = 3 - start * 2;
        byte[] source = nameBytes;
        byte[] out = new byte[length];
        int pos;
        if (source == null) {
            value = -index + length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                result[0] = new String(out, 0);
                return;
            }
            value = -source[index] + value;
            pos = nextPos;
        }
    }

    /**
     * Returns an immutable empty list, so no type converter classes are reported for this DAO. The
     * counter updates around it do not affect the result.
     */
    public static List<Class<?>> getRequiredConverters() {
        int next = callCounter + 65;
        callToggle = next % 128;
        int parity = next % 2;
        List<Class<?>> list = Collections.emptyList();
        int after = callToggle + 57;
        callCounter = after % 128;
        int afterParity = after % 2;
        return list;
    }

    /**
     * Resets the outer class's table and seed. The static initializer calls it before the counters
     * and cipher keys are set.
     */
    static void initNames() {
        nameBytes = new byte[]{};
        nameSeed = 203;
    }

    /**
     * Returns a lazy Completable: nothing is deleted until subscription, and each subscription
     * runs the shared statement once more.
     */
    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            // Each anonymous callable class has its own static counter pair, shared by all
            // instances of that class.
            private static int flowToggle = 1;
            private static int flowCounter;

            private Void runDelete() {
                int next = flowCounter + 99;
                flowToggle = next % 128;
                int parity = next % 2;
                // acquire hands out the shared compiled statement, and release in finally returns
                // it after endTransaction, so a failing delete still frees it.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // executeUpdateDelete runs the statement without bound arguments. Its count of
                    // affected rows is discarded, and the Completable only signals completion or
                    // an error.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
                int after = flowCounter + 41;
                flowToggle = after % 128;
                int afterParity = after % 2;
                return null;
            }

            @Override
            public Void call() {
                int next = flowCounter + 77;
                flowToggle = next % 128;
                int parity = next % 2;
                Void result = runDelete();
                int after = flowToggle + 85;
                flowCounter = after % 128;
                if ((after % 2 != 0 ? 20 : 96) == 20) {
                    throw null;
                }
                return result;
            }
        });
        int next = callToggle + 111;
        callCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return completable;
    }

    /**
     * Builds the query once per call with zero bind arguments and wraps the reading callable in
     * RxRoom.createSingle. The callable holds the RoomSQLiteQuery and releases it in its finalize.
     */
    @Override
    public final Single<List<IdScanEntity>> getFilesForDeletion() {
        ViewConfiguration.getMinimumFlingVelocity();
        // The tap timeout shifted right by 16 bits is 0 for any timeout below 65536 ms, leaving
        // 113 as the decoded length.
        int length = 113 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out = new Object[1];
        decryptQuery("",
                length, out);
        // The second argument to acquire is the number of bind arguments, zero here because no
        // parameter is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        Single<List<IdScanEntity>> single = RxRoom.createSingle(new Callable<List<IdScanEntity>>() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static short[] queryShorts;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int flowCounter;
            private static int flowToggle;
            private static int indexKey;
            private static byte[] queryBytes;
            private static int lengthKey;
            private static int streamKey;
            // Grid used by decodeColumnText. The grid chars are remapped through a helper, and
            // gridSizeKey goes through the same helper to give the row width.
            private static char gridSizeKey;
            private static char[] grid;

            static {
                initNames();
                decodeCounter = 0;
                decodeToggle = 1;
                flowCounter = 0;
                flowToggle = 1;
                // Keys with the same roles as in the delete statement's decoder, but with values
                // of their own for this query's column names.
                indexKey = 734509184;
                queryBytes = new byte[]{};
                lengthKey = -1328629332;
                streamKey = 1208285140;
                gridSizeKey = '\uf35d';
                grid = new char[]{};
            }

            // Resolves all nine column indexes before the first row, then builds one IdScanEntity
            // per row in cursor order. The cursor is closed on normal return and on every failure
            // path before the error leaves.
            private List<IdScanEntity> readAll() {
                try {
                    // No cancellation signal is given, so the query runs to completion once
                    // started.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    int idIndex;
                    int firstTextIndex;
                    int secondTextIndex;
                    int thirdTextIndex;
                    int firstFlagIndex;
                    int fourthTextIndex;
                    int captureTypeIndex;
                    int secondFlagIndex;
                    int thirdFlagIndex;
                    List<IdScanEntity> list;
                    Throwable error;
                    try {
                        // Each column name is decoded from its own start, salt, length seed,
                        // stream seed and mask. The framework calls only adjust fixed offsets; for
                        // example Color.blue(0) and Color.green(0) are both 0.
                        int idStart = ImageFormat.getBitsPerPixel(0) + 1693908676;
                        short idSalt = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int idLengthSeed = -16 - ExpandableListView.getPackedPositionChild(0L);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int idStreamSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 120959488;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte idMask = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        Object[] idOut = new Object[1];
                        decodeColumn(idStart, idSalt, idLengthSeed, idStreamSeed, idMask, idOut);
                        // getColumnIndexOrThrow throws if the decoded name is not in the result
                        // set. That exception reaches the catch below, which closes the cursor
                        // first.
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        byte firstTextShift = (byte) (Gravity.getAbsoluteGravity(0, 0) + 106);
                        int firstTextLength = 19 - View.getDefaultSize(0, 0);
                        Object[] firstTextOut = new Object[1];
                        // Some columns use decodeColumnText, the grid decoder, which takes a shift
                        // and an exact length instead of the stream decoder's five values.
                        decodeColumnText("",
                                firstTextShift, firstTextLength, firstTextOut);
                        firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstTextOut[0]).intern());
                        byte secondTextShift = (byte) (45 - (KeyEvent.getMaxKeyCode() >> 16));
                        int secondTextLength = TextUtils.indexOf("", "", 0) + 18;
                        Object[] secondTextOut = new Object[1];
                        decodeColumnText("",
                                secondTextShift, secondTextLength, secondTextOut);
                        secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondTextOut[0]).intern());
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int thirdTextStart = 1693908675 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        short thirdTextSalt = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int thirdTextLengthSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 10;
                        int thirdTextStreamSeed = Color.rgb(0, 0, 0) + 137736704;
                        byte thirdTextMask = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        Object[] thirdTextOut = new Object[1];
                        decodeColumn(thirdTextStart, thirdTextSalt, thirdTextLengthSeed, thirdTextStreamSeed, thirdTextMask, thirdTextOut);
                        thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdTextOut[0]).intern());
                        int firstFlagStart = 1693908682 - Color.blue(0);
                        short firstFlagSalt = (short) Color.green(0);
                        int firstFlagLengthSeed = (ViewConfiguration.getScrollBarSize() >> 8) - 5;
                        float minVolume = AudioTrack.getMinVolume();
                        int firstFlagStreamSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 120959488;
                        byte firstFlagMask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] firstFlagOut = new Object[1];
                        decodeColumn(firstFlagStart, firstFlagSalt, firstFlagLengthSeed, firstFlagStreamSeed, firstFlagMask, firstFlagOut);
                        firstFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstFlagOut[0]).intern());
                        int fourthTextStart = 1693908693 - Drawable.resolveOpacity(0, 0);
                        short fourthTextSalt = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int fourthTextLengthSeed = -8 - (KeyEvent.getMaxKeyCode() >> 16);
                        int fourthTextStreamSeed = 120959498 - KeyEvent.getDeadChar(0, 0);
                        byte fourthTextMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] fourthTextOut = new Object[1];
                        decodeColumn(fourthTextStart, fourthTextSalt, fourthTextLengthSeed, fourthTextStreamSeed, fourthTextMask, fourthTextOut);
                        fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) fourthTextOut[0]).intern());
                        int captureTypeStart = TextUtils.indexOf("", '0', 0, 0) + 1693908702;
                        short captureTypeSalt = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int captureTypeLengthSeed = -5 - (ViewConfiguration.getTouchSlop() >> 8);
                        int captureTypeStreamSeed = KeyEvent.normalizeMetaState(0) + 120959482;
                        byte captureTypeMask = (byte) Color.alpha(0);
                        Object[] captureTypeOut = new Object[1];
                        decodeColumn(captureTypeStart, captureTypeSalt, captureTypeLengthSeed, captureTypeStreamSeed, captureTypeMask, captureTypeOut);
                        captureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) captureTypeOut[0]).intern());
                        float secondFlagVolume = AudioTrack.getMinVolume();
                        byte secondFlagShift = (byte) ((secondFlagVolume > 0.0F ? 1 : secondFlagVolume == 0.0F ? 0 : -1) + 59);
                        int secondFlagLength = TextUtils.getTrimmedLength("") + 12;
                        Object[] secondFlagOut = new Object[1];
                        decodeColumnText("", secondFlagShift, secondFlagLength, secondFlagOut);
                        secondFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondFlagOut[0]).intern());
                        int thirdFlagStart = 1693908712 - TextUtils.indexOf("", "");
                        short thirdFlagSalt = (short) TextUtils.getCapsMode("", 0, 0);
                        int thirdFlagLengthSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 8;
                        int thirdFlagStreamSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 120959488;
                        byte thirdFlagMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] thirdFlagOut = new Object[1];
                        decodeColumn(thirdFlagStart, thirdFlagSalt, thirdFlagLengthSeed, thirdFlagStreamSeed, thirdFlagMask, thirdFlagOut);
                        thirdFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdFlagOut[0]).intern());
                        // The list's capacity is the row count, so adding rows never resizes it.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e1) {
                        error = e1;
                        cursor.close();
                        throw error;
                    }
                    while (true) {
                        readRow: {
                            try {
                                // When moveToNext returns false, the loop ends normally: the
                                // cursor is closed and the filled list returned. An empty result
                                // gives an empty list.
                                if ((cursor.moveToNext() ? 97 : 60) == 97) {
                                    break readRow;
                                }
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            cursor.close();
                            return list;
                        }
                        int step = flowCounter + 101;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        long id;
                        String firstText;
                        String secondText;
                        secondTextRead: {
                            try {
                                if (parity == 0) {
                                    cursor.getLong(idIndex);
                                    cursor.isNull(firstTextIndex);
                                    throw null;
                                }
                                id = cursor.getLong(idIndex);
                                // Nullable text columns become null when isNull is true and take
                                // getString otherwise.
                                firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                                if ((cursor.isNull(secondTextIndex) ? 1 : 0) != 1) {
                                    secondText = cursor.getString(secondTextIndex);
                                    break secondTextRead;
                                }
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int nullStep = flowCounter + 15;
                            flowToggle = nullStep % 128;
                            int nullParity = nullStep % 2;
                            try {
                                if (nullParity == 0) {
                                    int crash = 53 / 0;
                                }
                                secondText = null;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        String thirdText;
                        thirdTextRead: {
                            try {
                                if ((cursor.isNull(thirdTextIndex) ? 0 : 1) == 1) {
                                    thirdText = cursor.getString(thirdTextIndex);
                                    break thirdTextRead;
                                }
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int nullStep = flowToggle + 101;
                            flowCounter = nullStep % 128;
                            int nullParity = nullStep % 2;
                            try {
                                if (nullParity != 0) {
                                    throw null;
                                }
                                thirdText = null;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        boolean firstFlag;
                        firstFlagRead: {
                            try {
                                // Flags are stored as integers: 0 reads as false and any nonzero
                                // value as true.
                                if (cursor.getInt(firstFlagIndex) == 0) {
                                    firstFlag = false;
                                    break firstFlagRead;
                                }
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int flagStep = flowToggle + 109;
                            flowCounter = flagStep % 128;
                            int flagParity = flagStep % 2;
                            try {
                                firstFlag = true;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        String fourthText;
                        CaptureType type;
                        boolean secondFlag;
                        secondFlagRead: {
                            try {
                                fourthText = cursor.isNull(fourthTextIndex) ? null : cursor.getString(fourthTextIndex);
                                int captureTypeValue = cursor.getInt(captureTypeIndex);
                                // toCaptureType reverses the fromCaptureType mapping used when
                                // binding.
                                type = CaptureTypeConverter.toCaptureType(captureTypeValue);
                                if (cursor.getInt(secondFlagIndex) == 0) {
                                    secondFlag = false;
                                    break secondFlagRead;
                                }
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int flagStep = flowToggle + 39;
                            flowCounter = flagStep % 128;
                            int flagParity = flagStep % 2;
                            try {
                                secondFlag = true;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        boolean thirdFlag;
                        thirdFlagRead: {
                            try {
                                if (cursor.getInt(thirdFlagIndex) == 0) {
                                    thirdFlag = false;
                                    break thirdFlagRead;
                                }
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            int flagStep = flowCounter + 79;
                            flowToggle = flagStep % 128;
                            int flagParity = flagStep % 2;
                            try {
                                thirdFlag = true;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        try {
                            // Constructor arguments follow the order of bind positions 1 to 9 in
                            // the adapters: id, three strings, a flag, a string, the capture type
                            // and two flags.
                            list.add(new IdScanEntity(id, firstText, secondText, thirdText, firstFlag, fourthText, type,
                                    secondFlag, thirdFlag));
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Reached only after a failure inside the row loop. The cursor is closed
                    // before the stored error is thrown.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Decodes an obfuscated column name from the byte or short table.
            private static void decodeColumn(int start, short salt, int lengthSeed, int streamSeed, byte mask,
                    Object[] result) {
                // Same two-stage scheme as the delete statement's decoder. The length comes from a
                // helper on lengthSeed and lengthKey, or from the table when that helper returns
                // -1. Then the stream helper gives the first char, and the rest are read backward
                // as running sums.
                StreamCursor cursor = new StreamCursor();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                Throwable error;
                decode: {
                    int length;
                    int missing;
                    resolve: {
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthKeyValue;
                            args[0] = lengthSeed;
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(827391089);
                            if (method == null) {
                                Class helper = (Class) LayoutInfo.resolveClass((char) (-16764092 - Color.rgb(0, 0, 0)),
                                        View.MeasureSpec.getSize(0) + 3428, 46 - Color.blue(0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = helper.getMethod("", types);
                                cache.put(827391089, method);
                            }
                            length = (Integer) ((Method) method).invoke(null, args);
                            if ((length == -1 ? 22 : 4) != 4) {
                                missing = 1;
                            } else {
                                missing = 0;
                            }
                            // A usable length from the helper skips the table lookup, and
                            // generation starts right away.
                            if (missing == 0) {
                                break resolve;
                            }
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        int base = decodeToggle;
                        int next = base + 109;
                        decodeCounter = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        byte[] bytes = queryBytes;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] copy = new byte[count];
                            int step = base + 115;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            int k = 0;
                            while (k < count) {
                                int loopStep = decodeToggle + 79;
                                decodeCounter = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    byte value = bytes[k];
                                    byte byteValue;
                                    try {
                                        Object[] args = {(int) value};
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(1227501767);
                                        if (method == null) {
                                            method = ((Class) LayoutInfo.resolveClass((char) (MotionEvent.axisFromString("")
                                                    + 44464), 284 - Color.red(0), View.MeasureSpec.getMode(0) + 55))
                                                    .getMethod("", int.class);
                                            cache.put(1227501767, method);
                                        }
                                        byteValue = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break decode;
                                    }
                                    copy[k] = byteValue;
                                    k /= 1;
                                    continue;
                                }
                                byte value = bytes[k];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(1227501767);
                                    if (method == null) {
                                        char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 44463);
                                        int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 284;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) LayoutInfo.resolveClass(classKey, classIndex,
                                                56 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                                .getMethod("", int.class);
                                        cache.put(1227501767, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                copy[k] = byteValue;
                                k++;
                            }
                            bytes = copy;
                        }
                        if (bytes != null) {
                            byte[] original = queryBytes;
                            int indexKeyValue = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKeyValue;
                                args[0] = start;
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(827391089);
                                if (method == null) {
                                    Class helper = (Class) LayoutInfo.resolveClass((char) (13123
                                            - ExpandableListView.getPackedPositionChild(0L)),
                                            3428 - Gravity.getAbsoluteGravity(0, 0),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 46);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helper.getMethod("", types);
                                    cache.put(827391089, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            length = (byte) ((byte) (int) (original[position]
                                    ^ 0xdfa5b8f9b0ceb9bdL) + (int) (lengthKey ^ 0xdfa5b8f9b0ceb9bdL));
                        } else {
                            length = (short) ((short) (int) (queryShorts[start
                                    + (int) (indexKey ^ 0xdfa5b8f9b0ceb9bdL)] ^ 0xdfa5b8f9b0ceb9bdL)
                                    + (int) (lengthKey ^ 0xdfa5b8f9b0ceb9bdL));
                        }
                    }
                    if (length > 0) {
                        // The starting index is start + length - 2, plus the low 32 bits of
                        // indexKey XOR the constant, plus 1 when the length came from the table.
                        cursor.sourceIndex = start + length - 2 + (int) (indexKey ^ 0xdfa5b8f9b0ceb9bdL)
                                + (missing != 0 ? 1 : 0);
                        int streamKeyValue = streamKey;
                        Object target;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = streamKeyValue;
                            args[1] = streamSeed;
                            args[0] = cursor;
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(760354285);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helper = (Class) LayoutInfo.resolveClass((char) ((convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4351),
                                        880 - View.MeasureSpec.getMode(0), View.MeasureSpec.getMode(0) + 66);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                buildName(low, high, (byte) (high | 0x12), nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = helper.getMethod(name, types);
                                cache.put(760354285, method);
                            }
                            target = ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        ((StringBuilder) target).append(cursor.current);
                        cursor.previous = cursor.current;
                        byte[] bytes = queryBytes;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] copy = new byte[count];
                            for (int k = 0; (k < count ? 89 : 87) != 87; k++) {
                                copy[k] = (byte) (int) (bytes[k] ^ 0xdfa5b8f9b0ceb9bdL);
                            }
                            bytes = copy;
                        }
                        // Here useBytes depends only on whether a byte table exists: with one,
                        // bytes come from queryBytes; without one, shorts come from queryShorts.
                        int useBytes = bytes != null ? 1 : 0;
                        cursor.count = 1;
                        // A worked running sum: previous 97, table value 1, salt 0 and mask 0 give
                        // 98 as the next char.
                        while (cursor.count < length) {
                            if ((useBytes != 0 ? 0 : 1) != 1) {
                                byte value = (byte) (int) (queryBytes[cursor.sourceIndex--]
                                        ^ 0xdfa5b8f9b0ceb9bdL);
                                cursor.current = (char) (cursor.previous + ((byte) (value + salt) ^ mask));
                            } else {
                                short value = (short) (int) (queryShorts[cursor.sourceIndex--] ^ 0xdfa5b8f9b0ceb9bdL);
                                cursor.current = (char) (cursor.previous + ((short) (value + salt) ^ mask));
                            }
                            builder.append(cursor.current);
                            cursor.previous = cursor.current;
                            cursor.count++;
                        }
                    }
                    result[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Decodes an obfuscated column name with a digraph substitution over the character grid.
            private static void decodeColumnText(String text, byte shift, int length, Object[] result) {
                int next = decodeToggle + 23;
                decodeCounter = next % 128;
                int parity = next % 2;
                // Works on pairs of chars, resolving each pair against a grid whose row width is
                // size. If length is odd, the last char is only lowered by shift. After all pairs,
                // every output char is XORed with a fixed 16-bit constant.
                char[] chars = text != null ? text.toCharArray() : null;
                PairCursor pair = new PairCursor();
                char[] table = grid;
                Throwable error;
                decode: {
                    if (table != null) {
                        int count = table.length;
                        char[] copy = new char[count];
                        for (int k = 0; (k < count ? 1 : 0) != 0; k++) {
                            char c = table[k];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(1555887860);
                                if (method == null) {
                                    Class helper = (Class) LayoutInfo.resolveClass((char) (31626
                                            - KeyEvent.normalizeMetaState(0)),
                                            685 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            65 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    Object[] nameOut = new Object[1];
                                    buildName(low, high, (byte) high, nameOut);
                                    method = helper.getMethod((String) nameOut[0], int.class);
                                    cache.put(1555887860, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            copy[k] = charValue;
                        }
                        table = copy;
                    }
                    // size is the helper's mapping of gridSizeKey. Grid cells are addressed as row
                    // * size + column.
                    char sizeKey = gridSizeKey;
                    char size;
                    try {
                        Object[] args = {(int) sizeKey};
                        Map cache = LayoutInfo.methodCache;
                        Object method = cache.get(1555887860);
                        if (method == null) {
                            Class helper = (Class) LayoutInfo.resolveClass((char) ((ViewConfiguration.getTouchSlop()
                                    >> 8) + 31626), TextUtils.lastIndexOf("", '0', 0, 0) + 687,
                                    64 - TextUtils.indexOf("", '0', 0, 0));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] nameOut = new Object[1];
                            buildName(low, high, (byte) high, nameOut);
                            method = helper.getMethod((String) nameOut[0], int.class);
                            cache.put(1555887860, method);
                        }
                        size = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    char[] out = new char[length];
                    int pairedLength;
                    // With length 7, pairedLength is 6: the char at index 6 is only
                    // shift-adjusted, and pairs cover indexes 0 to 5. With length 6, every char is
                    // paired.
                    if ((length % 2 != 0 ? 0 : 1) != 1) {
                        pairedLength = length - 1;
                        out[pairedLength] = (char) (chars[pairedLength] - shift);
                    } else {
                        pairedLength = length;
                    }
                    if (pairedLength > 1) {
                        pair.index = 0;
                        while (true) {
                            int index = pair.index;
                            if (index >= pairedLength) {
                                break;
                            }
                            char first = chars[index];
                            pair.first = first;
                            char second = chars[index + 1];
                            pair.second = second;
                            // Two equal chars skip the grid and are each lowered by shift.
                            if (first == second) {
                                out[index] = (char) (first - shift);
                                out[index + 1] = (char) (second - shift);
                            } else {
                                Map cache;
                                int lookupResult;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = pair;
                                    args[11] = (int) size;
                                    args[10] = pair;
                                    args[9] = pair;
                                    args[8] = (int) size;
                                    args[7] = pair;
                                    args[6] = pair;
                                    args[5] = (int) size;
                                    args[4] = pair;
                                    args[3] = pair;
                                    args[2] = (int) size;
                                    args[1] = pair;
                                    args[0] = pair;
                                    cache = LayoutInfo.methodCache;
                                    // The lookup helper receives the pair and size several times.
                                    // The code after it reads the pair's row and column fields,
                                    // which no shown line sets, so they come from the helpers. The
                                    // helper's int result is compared with secondColumn to pick
                                    // the case.
                                    Object method = cache.get(-1754146101);
                                    if (method == null) {
                                        Class helper = (Class) LayoutInfo.resolveClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                                >> 16) + 51699), 2897 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                ExpandableListView.getPackedPositionChild(0L) + 30);
                                        byte low = (byte) 0;
                                        byte tableLength = (byte) nameBytes.length;
                                        Object[] nameOut = new Object[1];
                                        buildName(low, (byte) low, tableLength, nameOut);
                                        String name = (String) nameOut[0];
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intType;
                                        types[12] = Object.class;
                                        method = helper.getMethod(name, types);
                                        cache.put(-1754146101, method);
                                    }
                                    lookupResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                int secondColumn = pair.secondColumn;
                                // When the result equals secondColumn, the first output comes from
                                // a second helper's grid index and the second from the cell at
                                // secondRow and secondColumn.
                                if (lookupResult == secondColumn) {
                                    int gridIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = pair;
                                        args[9] = (int) size;
                                        args[8] = pair;
                                        args[7] = (int) size;
                                        args[6] = (int) size;
                                        args[5] = pair;
                                        args[4] = pair;
                                        args[3] = (int) size;
                                        args[2] = (int) size;
                                        args[1] = pair;
                                        args[0] = pair;
                                        Object method = cache.get(550220432);
                                        if (method == null) {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            Class helper = (Class) LayoutInfo.resolveClass((char) (1
                                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2119,
                                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 53);
                                            byte low = (byte) 0;
                                            byte high = (byte) low;
                                            Object[] nameOut = new Object[1];
                                            buildName(low, high, (byte) (high + 3), nameOut);
                                            String name = (String) nameOut[0];
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = intType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intType;
                                            types[7] = intType;
                                            types[8] = Object.class;
                                            types[9] = intType;
                                            types[10] = Object.class;
                                            method = helper.getMethod(name, types);
                                            cache.put(550220432, method);
                                        }
                                        gridIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break decode;
                                    }
                                    int secondIndex = pair.secondRow * size + pair.secondColumn;
                                    int pairIndex = pair.index;
                                    out[pairIndex] = table[gridIndex];
                                    out[pairIndex + 1] = table[secondIndex];
                                } else {
                                    int firstRow = pair.firstRow;
                                    int secondRow = pair.secondRow;
                                    // Same row: both columns move one cell left, wrapping at the
                                    // edge. Adding size before subtracting 1 keeps the value
                                    // non-negative: with size 5 and columns 0 and 3, the new
                                    // columns are (0 + 4) % 5 = 4 and (3 + 4) % 5 = 2.
                                    if (firstRow == secondRow) {
                                        int firstColumn = pair.firstColumn = (pair.firstColumn
                                                + size - 1) % size;
                                        int shiftedSecondColumn = pair.secondColumn = (secondColumn + size - 1) % size;
                                        int pairIndex = pair.index;
                                        out[pairIndex] = table[firstRow * size + firstColumn];
                                        out[pairIndex + 1] = table[secondRow * size + shiftedSecondColumn];
                                        int step = decodeToggle + 43;
                                        decodeCounter = step % 128;
                                        int stepParity = step % 2;
                                    } else {
                                        // Different rows: each output keeps its own row and takes
                                        // the other char's column, so (r1, c1) and (r2, c2) become
                                        // (r1, c2) and (r2, c1).
                                        int secondIndex = secondRow * size + pair.firstColumn;
                                        int pairIndex = pair.index;
                                        out[pairIndex] = table[firstRow * size + secondColumn];
                                        out[pairIndex + 1] = table[secondIndex];
                                    }
                                }
                            }
                            // The pair index advances by two each pass and stops once it reaches
                            // pairedLength.
                            pair.index += 2;
                        }
                    }
                    // The final XOR covers every position, including an unpaired last char. It
                    // runs after pairing, so the grid steps work on the values before the XOR.
                    for (int k = 0; (k < length ? 1 : 0) == 1; k++) {
                        out[k] ^= 0x359a;
                    }
                    String decoded = new String(out);
                    int step = decodeCounter + 121;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    result[0] = decoded;
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds count * 3 + 1 bytes, starting from 121 - seed and adding nameBytes entries
            // from index start * 3 + 4. Count 0 gives one byte without a table read.
            private static void buildName(int count, short start, byte seed, Object[] result) {
                int length = count * 3 + 1;
                int index = start * 3 + 4;
                int value = 121 - seed;
                byte[] source = nameBytes;
                byte[] out = new byte[length];
                int last = length - 1;
                int pos;
                if (source == null) {
                    pos = 0;
                    index++;
                    value = last + value;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    if (pos == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte delta = source[index];
                    pos++;
                    index++;
                    value += delta;
                }
            }

            static void initNames() {
                nameBytes = new byte[]{};
                nameSeed = 82;
            }

            // RxRoom calls this on subscription, and the cursor reading happens in readAll.
            @Override
            public List<IdScanEntity> call() {
                int next = flowToggle + 19;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 32 : 3) == 32) {
                    readAll();
                    throw null;
                }
                List<IdScanEntity> list = readAll();
                int after = flowCounter + 101;
                flowToggle = after % 128;
                int afterParity = after % 2;
                return list;
            }

            // Releases the pooled RoomSQLiteQuery when the callable is garbage collected. The
            // query outlives getFilesForDeletion and is shared by every subscription to the same
            // Single.
            @Override
            protected void finalize() {
                int next = flowToggle + 3;
                flowCounter = next % 128;
                int parity = next % 2;
                query.release();
                int after = flowCounter + 107;
                flowToggle = after % 128;
                int afterParity = after % 2;
            }
        });
        int next = callToggle + 121;
        callCounter = next % 128;
        if ((next % 2 != 0 ? 97 : 54) != 97) {
            return single;
        }
        int crash = 22 / 0;
        return single;
    }

    /**
     * Acquires a query with one bind argument and binds id at index 1, then wraps the read in
     * Maybe.fromCallable. A null result from the callable makes the Maybe complete empty instead
     * of emitting an item.
     */
    @Override
    public final Maybe<IdScanEntity> getIdScanById(long id) {
        SystemClock.uptimeMillis();
        // The minimum fling velocity shifted right by 16 bits is 0 for any velocity below 65536,
        // leaving 34 as the decoded length.
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34;
        Object[] out = new Object[1];
        decryptQuery("",
                length, out);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        Maybe<IdScanEntity> maybe = Maybe.fromCallable(new Callable<IdScanEntity>() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int flowCounter;
            private static int flowToggle;
            // offsetKey feeds a helper that yields the delta subtracted from each char. useBytes
            // and reverseChars choose the source decodeColumn reads, checked in that order, and
            // alphabet is the lookup table.
            private static int offsetKey;
            private static boolean reverseChars;
            private static boolean useBytes;
            private static char[] alphabet;

            static {
                initNames();
                decodeCounter = 0;
                decodeToggle = 1;
                flowCounter = 0;
                flowToggle = 1;
                offsetKey = -2034610039;
                reverseChars = true;
                useBytes = true;
                alphabet = new char[]{};
            }

            // Decodes an obfuscated column name by indexing into the alphabet table.
            private static void decodeColumn(String text, String mask, int[] codes, int offset, Object[] result) {
                // Maps each source code through the remapped alphabet and subtracts delta, writing
                // the output in reverse source order. The source is the mask bytes when useBytes
                // is set, otherwise the text chars when reverseChars is set, otherwise the codes
                // array.
                try {
                    Object source = text;
                    byte[] maskBytes = mask != null ? mask.getBytes("") : null;
                    if (text != null) {
                        int next = decodeToggle + 41;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        source = text.toCharArray();
                    }
                    char[] chars = (char[]) source;
                    RangeCursor range = new RangeCursor();
                    char[] table = alphabet;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            int next = decodeCounter + 25;
                            decodeToggle = next % 128;
                            int parity = next % 2;
                            int count = table.length;
                            char[] copy = new char[count];
                            for (int k = 0; k < count; k++) {
                                char c = table[k];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(202437794);
                                    if (method == null) {
                                        Class helper = (Class) LayoutInfo.resolveClass((char) (54876
                                                - TextUtils.lastIndexOf("", '0', 0)),
                                                2550 - ExpandableListView.getPackedPositionGroup(0L),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41);
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] nameOut = new Object[1];
                                        buildName(low, high, (byte) (high + 1), nameOut);
                                        method = helper.getMethod((String) nameOut[0], int.class);
                                        cache.put(202437794, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                copy[k] = charValue;
                            }
                            table = copy;
                        }
                        int offsetKeyValue = offsetKey;
                        int delta;
                        try {
                            Object[] args = {offsetKeyValue};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(-1714181063);
                            if (method == null) {
                                Class helper = (Class) LayoutInfo.resolveClass((char) KeyEvent.normalizeMetaState(0),
                                        TextUtils.getCapsMode("", 0, 0) + 3105, 42 - KeyEvent.normalizeMetaState(0));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                buildName(low, high, (byte) (high + 2), nameOut);
                                method = helper.getMethod((String) nameOut[0], int.class);
                                cache.put(-1714181063, method);
                            }
                            delta = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // Mask bytes are read from the end: with three bytes, output 0 uses
                        // maskBytes[2] and output 2 uses maskBytes[0]. Here offset is added to the
                        // byte, while the other two branches subtract it.
                        if (useBytes) {
                            char[] decoded = new char[range.length = maskBytes.length];
                            range.index = 0;
                            while (true) {
                                int index = range.index;
                                int end = range.length;
                                if (index >= end) {
                                    // The return happens inside the loop once range.index reaches
                                    // range.length, so the later branches run only when useBytes
                                    // is false.
                                    result[0] = new String(decoded);
                                    return;
                                }
                                end--;
                                decoded[index] = (char) (table[maskBytes[end - index] + offset] - delta);
                                try {
                                    Object[] args = {range, range};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-363288981);
                                    if (method == null) {
                                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                                        int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 543;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class helper = (Class) LayoutInfo.resolveClass(classKey, classIndex,
                                                30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] nameOut = new Object[1];
                                        buildName(low, high, (byte) high, nameOut);
                                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                                        cache.put(-363288981, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            }
                        }
                        int position = 0;
                        if (reverseChars) {
                            char[] decoded = new char[range.length = chars.length];
                            range.index = 0;
                            while (true) {
                                int index = range.index;
                                int end = range.length;
                                if ((index < end ? 1 : 0) == 0) {
                                    result[0] = new String(decoded);
                                    return;
                                }
                                decoded[index] = (char) (table[chars[end - 1 - index] - offset]
                                        - delta);
                                try {
                                    Object[] args = {range, range};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-363288981);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class helper = (Class) LayoutInfo.resolveClass((char) (1
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                TextUtils.indexOf("", "", 0) + 543, 30 - Drawable.resolveOpacity(0, 0));
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] nameOut = new Object[1];
                                        buildName(low, high, (byte) high, nameOut);
                                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                                        cache.put(-363288981, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            }
                        }
                        // The codes path sets range.index directly from position instead of
                        // calling the cursor helper, and reads codes from the end as the other
                        // paths do.
                        char[] decoded = new char[range.length = codes.length];
                        while (true) {
                            range.index = position;
                            int index = range.index;
                            int end = range.length;
                            if ((index < end ? 1 : 0) == 0) {
                                break;
                            }
                            decoded[index] = (char) (table[codes[end - 1 - index] - offset] - delta);
                            position = index + 1;
                        }
                        String value = new String(decoded);
                        int step = decodeCounter + 71;
                        decodeToggle = step % 128;
                        if ((step % 2 == 0 ? 1 : 0) != 1) {
                            result[0] = value;
                            return;
                        }
                        int crash = 45 / 0;
                        result[0] = value;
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

            // Builds count * 4 + 1 bytes, starting from seed + 112 and adding nameBytes entries
            // from index start * 2 + 4. pos starts at -1 and is incremented before each write, so
            // count 0 yields one byte.
            private static void buildName(short count, short start, short seed, Object[] result) {
                int index = start * 2 + 4;
                int value = seed + 112;
                int length = count * 4 + 1;
                byte[] source = nameBytes;
                byte[] out = new byte[length];
                int pos = -1;
                int last = length - 1;
                if (source == null) {
                    index++;
                    value = last + value;
                }
                while (true) {
                    pos++;
                    out[pos] = (byte) value;
                    if (pos == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    value += delta;
                }
            }

            // Resolves nine column indexes from decoded names, then reads only the first row; with
            // no row, entity stays null. The cursor is closed on both the success and the failure
            // paths.
            private IdScanEntity readOne() {
                try {
                    RoomDatabase db = database;
                    RoomSQLiteQuery roomQuery = query;
                    // noFlag is the false value used for the last flag when its column holds 0.
                    boolean noFlag = false;
                    String fourthText = null;
                    IdScanEntity entity = null;
                    Cursor cursor = DBUtil.query(db, roomQuery, false, null);
                    done: {
                        Throwable error;
                        failed: {
                            int secondTextIndex;
                            int thirdTextIndex;
                            int firstFlagIndex;
                            int fourthTextIndex;
                            int captureTypeIndex;
                            int secondFlagIndex;
                            int thirdFlagIndex;
                            long rowId;
                            String firstText;
                            firstTextRead: {
                                try {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // Each offset is 127 adjusted by a framework value; for
                                    // example View.getDefaultSize(0, 0) returns 0, so the
                                    // first-text offset stays 127.
                                    int idOffset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    Object[] idOut = new Object[1];
                                    decodeColumn(null, "", null, idOffset, idOut);
                                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) idOut[0]).intern());
                                    int firstTextOffset = View.getDefaultSize(0, 0) + 127;
                                    Object[] firstTextOut = new Object[1];
                                    decodeColumn(null, "",
                                            null, firstTextOffset, firstTextOut);
                                    int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) firstTextOut[0]).intern());
                                    int secondTextOffset = TextUtils.getOffsetAfter("", 0) + 127;
                                    Object[] secondTextOut = new Object[1];
                                    decodeColumn(null, "",
                                            null, secondTextOffset, secondTextOut);
                                    secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) secondTextOut[0]).intern());
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int thirdTextOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                                    Object[] thirdTextOut = new Object[1];
                                    decodeColumn(null, "", null, thirdTextOffset, thirdTextOut);
                                    thirdTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) thirdTextOut[0]).intern());
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int firstFlagOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    Object[] firstFlagOut = new Object[1];
                                    decodeColumn(null, "",
                                            null, firstFlagOffset, firstFlagOut);
                                    firstFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) firstFlagOut[0]).intern());
                                    int fourthTextOffset = TextUtils.lastIndexOf("", '0', 0) + 128;
                                    Object[] fourthTextOut = new Object[1];
                                    decodeColumn(null, "", null, fourthTextOffset, fourthTextOut);
                                    fourthTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) fourthTextOut[0]).intern());
                                    int captureTypeOffset = 127 - View.MeasureSpec.getSize(0);
                                    Object[] captureTypeOut = new Object[1];
                                    decodeColumn(null, "",
                                            null, captureTypeOffset, captureTypeOut);
                                    captureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) captureTypeOut[0]).intern());
                                    int secondFlagOffset = 127 - KeyEvent.getDeadChar(0, 0);
                                    Object[] secondFlagOut = new Object[1];
                                    decodeColumn(null, "",
                                            null, secondFlagOffset, secondFlagOut);
                                    secondFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) secondFlagOut[0]).intern());
                                    int thirdFlagOffset = 127 - Color.green(0);
                                    Object[] thirdFlagOut = new Object[1];
                                    decodeColumn(null, "", null, thirdFlagOffset, thirdFlagOut);
                                    thirdFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) thirdFlagOut[0]).intern());
                                    // An empty result jumps to done, which closes the cursor and
                                    // returns null; the Maybe turns that null into an empty
                                    // completion.
                                    if (!cursor.moveToFirst()) {
                                        break done;
                                    }
                                    rowId = cursor.getLong(idIndex);
                                    if (!cursor.isNull(firstTextIndex)) {
                                        firstText = cursor.getString(firstTextIndex);
                                        break firstTextRead;
                                    }
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                                int step = flowToggle + 55;
                                flowCounter = step % 128;
                                int parity = step % 2;
                                try {
                                    firstText = null;
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                            }
                            int marker;
                            String secondText;
                            secondTextRead: {
                                try {
                                    int nullMarker = cursor.isNull(secondTextIndex) ? 27 : 23;
                                    marker = 63;
                                    if (nullMarker == 23) {
                                        secondText = cursor.getString(secondTextIndex);
                                        break secondTextRead;
                                    }
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                                int step = flowCounter + 35;
                                flowToggle = step % 128;
                                int parity = step % 2;
                                try {
                                    if ((parity == 0 ? 92 : 63) == 92) {
                                        throw null;
                                    }
                                    secondText = null;
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                            }
                            String thirdText;
                            boolean firstFlag;
                            fourthTextRead: {
                                fourthTextMissing: {
                                    try {
                                        thirdText = cursor.isNull(thirdTextIndex) ? null
                                                : cursor.getString(thirdTextIndex);
                                        // Any nonzero stored value reads as true.
                                        firstFlag = (cursor.getInt(firstFlagIndex) != 0 ? 1 : 0) == 1;
                                        if (cursor.isNull(fourthTextIndex)) {
                                            break fourthTextMissing;
                                        }
                                        fourthText = cursor.getString(fourthTextIndex);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break failed;
                                    }
                                    int step = flowToggle + 113;
                                    flowCounter = step % 128;
                                    int parity = step % 2;
                                    break fourthTextRead;
                                }
                                int step = flowCounter + 77;
                                flowToggle = step % 128;
                                int parity = step % 2;
                                try {
                                    if ((parity == 0 ? 1 : 0) == 1) {
                                        throw null;
                                    }
                                } catch (Throwable e1) {
                                    error = e1;
                                    break failed;
                                }
                            }
                            try {
                                int captureTypeValue = cursor.getInt(captureTypeIndex);
                                CaptureType type = CaptureTypeConverter.toCaptureType(captureTypeValue);
                                boolean secondFlag = cursor.getInt(secondFlagIndex) != 0;
                                // marker was set to 63 on the second-text path. A zero flag column
                                // therefore compares 63 with 82 and yields noFlag (false), while a
                                // nonzero one yields true.
                                boolean thirdFlag = (cursor.getInt(thirdFlagIndex) != 0 ? 82 : marker) == 82 ? true : noFlag;
                                entity = new IdScanEntity(rowId, firstText, secondText, thirdText, firstFlag, fourthText, type,
                                        secondFlag, thirdFlag);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            int step = flowToggle + 33;
                            flowCounter = step % 128;
                            int parity = step % 2;
                            break done;
                        }
                        // Failure path: the cursor is closed, then the outer catch rethrows the
                        // captured error through rethrow.
                        cursor.close();
                        throw error;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            static void initNames() {
                nameBytes = new byte[]{};
                nameSeed = 127;
            }

            // Maybe.fromCallable calls this on subscription, and readOne does the cursor work.
            @Override
            public IdScanEntity call() {
                int next = flowCounter + 91;
                flowToggle = next % 128;
                if ((next % 2 == 0 ? 1 : 0) == 1) {
                    readOne();
                    throw null;
                }
                return readOne();
            }

            // Returns the pooled query to Room when this callable is garbage collected, because
            // getIdScanById cannot release it while the Maybe may still be subscribed to.
            @Override
            protected void finalize() {
                int next = flowToggle + 63;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 15 : 59) != 59) {
                    query.release();
                    throw null;
                }
                query.release();
            }
        });
        int next = callCounter + 59;
        callToggle = next % 128;
        int parity = next % 2;
        return maybe;
    }

    /**
     * Delegates through invokeInsert with the DAO and entity packed into an array. invokeInsert
     * does not use the extra integers, and the returned Single inserts once per subscription.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Single<Long> insertIdScan(IdScanEntity entity) {
        return (Single<Long>) invokeInsert(new Object[]{this, entity}, 910093897, -910093897,
                System.identityHashCode(this));
    }

    /**
     * Returns a lazy Completable that runs handle inside one transaction on each subscription.
     * handle binds through the update adapter's bind, including the id at position 10.
     */
    @Override
    public final Completable update(IdScanEntity entity) {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int flowToggle = 1;
            private static int flowCounter;

            private Void runUpdate() {
                int next = flowToggle + 35;
                flowCounter = next % 128;
                int parity = next % 2;
                database.beginTransaction();
                try {
                    // handle returns the number of affected rows, which is discarded here, so an
                    // entity with no matching row still completes normally.
                    updateAdapterOfIdScanEntity.handle(entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                int after = flowCounter + 57;
                flowToggle = after % 128;
                if ((after % 2 == 0 ? 70 : 26) != 26) {
                    throw null;
                }
                return null;
            }

            @Override
            public Void call() {
                int next = flowCounter + 61;
                flowToggle = next % 128;
                if ((next % 2 == 0 ? 1 : 0) == 1) {
                    runUpdate();
                    throw null;
                }
                return runUpdate();
            }
        });
        int next = callCounter + 105;
        callToggle = next % 128;
        int parity = next % 2;
        return completable;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause, because
        // T is inferred as RuntimeException at the call sites. The declared return type only lets
        // callers write throw rethrow(...); the method itself never returns.
        throw (T) thrown;
    }
}
