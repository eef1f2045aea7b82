package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.KeyStreamState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Reads go through __db and writes go through the two adapters. Each of the four DAO methods
 * returns a cold Rx source: SQL is prepared eagerly where a query needs it, but the database is
 * touched only when a subscriber runs the wrapped Callable.
 */
public final class DocumentScanDao_Impl implements DocumentScanDao {
    /**
     * Delta table read by decodeC: each output byte after the first is the previous byte minus the
     * next table entry. When the field is null, decodeC shifts its start value and index before
     * the loop instead.
     */
    private static byte[] decodeBytes = null;
    /**
     * Set to 174 by initDecodeBytes; decodeA masks it with 0x1f, giving 14, to seed the name of
     * the helper cached under 550220432.
     */
    private static int decodeOffset;
    // The state counters are advanced on most calls; their parity selects between branches.
    private static int stateA;
    /**
     * Every update writes (another counter + constant) % 128, so each counter stays within 0 to
     * 127 and only its parity is ever tested.
     */
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Passed through the helper cached under 1555887860 in decodeA; the returned char becomes the
     * side length of the square character grid, so each grid row holds that many entries.
     */
    private static char separator;
    /**
     * Grid characters for decodeA. Each entry is mapped through the same cached helper before use,
     * and the cell at (row, column) sits at index row * size + column.
     */
    private static char[] keyChars;
    /**
     * Read only by decodeB. With this value, integer division by 7632133241653217160L gives -1; on
     * the other parity branch it is XORed with a fixed constant instead.
     */
    private static long keyMask;
    /**
     * Database shared by every query and transaction. DBUtil.query runs reads against it, and
     * insertDocumentScan and dispatchUpdate open their transactions on it.
     */
    final RoomDatabase __db;
    /**
     * Binds six parameters per entity through its bindEntity; insertDocumentScan drives it with
     * insertAndReturnId inside a transaction.
     */
    final EntityInsertionAdapter<DocumentScanEntity> __insertionAdapterOfDocumentScanEntity;
    /**
     * Binds seven parameters, the seventh being the id again. handle runs its statement for one
     * entity inside the transaction opened by dispatchUpdate.
     */
    final EntityDeletionOrUpdateAdapter<DocumentScanEntity> __updateAdapterOfDocumentScanEntity;

    static {
        // decodeOffset is cleared before initDecodeBytes runs, so the value initDecodeBytes writes
        // is the one that remains; swapping these two lines would leave it at zero.
        decodeOffset = 0;
        initDecodeBytes();
        // Each counter pair starts at 0 and 1, so every first parity test is fixed at class load
        // and later branch choices follow from the order of calls.
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        separator = '\uf35f';
        keyChars = new char[]{};
        keyMask = -7723809276980786567L;
    }

    /**
     * Maps a stored type string back to DocumentType. A switch on hashCode narrows the candidates,
     * and each case decodes the expected string and compares it with equals, so a different string
     * with a colliding hash still ends at -1. The chosen index then selects the enum constant in
     * the second switch. Null input returns null, and any unmatched string throws
     * IllegalArgumentException. For example, a value equal to the string decoded under hash
     * 1999404050 gets index 9 and returns PASSPORT.
     */
    static DocumentType toDocumentType(String value) {
        if (value == null) {
            return null;
        }
        int hashCode = value.hashCode();
        // Starts at 8 because the -1949300034 case leaves it untouched on a match, so that string
        // maps to OTHER_DOCUMENT_3.
        int index = 8;
        switch (hashCode) {
            case -1949300036: {
                // Shift and length come from platform calls with empty or zero arguments.
                // TextUtils.getCapsMode returns 0 when no modes are requested, so length here is
                // 16.
                byte shift = (byte) (KeyEvent.keyCodeFromString("") + 46);
                int length = 16 - TextUtils.getCapsMode("", 0, 0);
                Object[] out = new Object[1];
                decodeA("", shift, length, out);
                // intern only canonicalises the decoded string; equals decides the match, and a
                // failed comparison sends the value to -1 and then to the exception.
                if (value.equals(((String) out[0]).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1949300035: {
                int key = (byte) KeyEvent.getModifierMetaStateMask() + 25164;
                Object[] out = new Object[1];
                decodeB("", key, out);
                // The 70/66 ternary is a plain equals test: a match yields 70, which differs from
                // 66 and selects index 7, OTHER_DOCUMENT_2.
                if ((value.equals(((String) out[0]).intern()) ? 70 : 66) != 66) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -1949300034: {
                int key = 50539 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] out = new Object[1];
                decodeB("", key, out);
                if (value.equals(((String) out[0]).intern())) {
                    // On a match only the counters move, and index keeps its initial 8.
                    int counter = stateD + 21;
                    stateC = counter % 128;
                    int parity = counter % 2;
                    break;
                }
                index = -1;
                break;
            }
            case -460136687: {
                // TextUtils.indexOf returns -1 when the char is absent, so the key is 31177.
                // documentTypeName derives the same 31177 for FRONT_ID, so both directions use one
                // string.
                int key = TextUtils.indexOf("", '0', 0, 0) + 31178;
                Object[] out = new Object[1];
                decodeB("", key, out);
                if (value.equals(((String) out[0]).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -310362550: {
                // getPackedPositionGroup(0L) is 0, so this key is 21787; a match gives index 5,
                // MEDICAL_DOC.
                int key = 21787 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] out = new Object[1];
                decodeB("", key, out);
                if (value.equals(((String) out[0]).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 2402104: {
                byte shift = (byte) (73 - ExpandableListView.getPackedPositionGroup(0L));
                int length = TextUtils.getCapsMode("", 0, 0) + 4;
                Object[] out = new Object[1];
                decodeA("", shift, length, out);
                if ((value.equals(((String) out[0]).intern()) ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                // On a match the result depends on the parity of stateC + 81: an even sum selects
                // index 1 (FRONT_ID) and an odd sum selects index 0 (NONE).
                int counter = stateC + 81;
                stateD = counter % 128;
                if ((counter % 2 == 0 ? 1 : 0) != 0) {
                    index = 1;
                    break;
                }
                index = 0;
                break;
            }
            case 370799475: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The packed position for child 0 of group 0 has its top type bit set and is
                // negative, so the sign term is -1 and the key is 59863, the same key
                // documentTypeName computes for BACK_ID.
                int key = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 59864;
                Object[] out = new Object[1];
                decodeB("", key, out);
                if (value.equals(((String) out[0]).intern())) {
                    int current = stateC;
                    int counter = current + 107;
                    stateD = counter % 128;
                    int parity = counter % 2;
                    int nextCounter = current + 69;
                    stateD = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 1508470155: {
                // getGidForName returns -1 when no group has the given name, so the key is 56401,
                // the same key documentTypeName computes for PAYMENT_PROOF.
                int key = android.os.Process.getGidForName("") + 56402;
                Object[] out = new Object[1];
                decodeB("", key, out);
                if ((value.equals(((String) out[0]).intern()) ? 1 : 0) != 0) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 1999404050: {
                byte shift = (byte) (27 - TextUtils.getOffsetAfter("", 0));
                // The edge slop is a small pixel count, so shifting it right by 16 gives 0 and
                // length 8. documentTypeName's PASSPORT branch derives the same shift 27 and
                // length 8.
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
                Object[] out = new Object[1];
                decodeA("", shift, length, out);
                if (value.equals(((String) out[0]).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 2085790372: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and the shift is 10.
                // getTrimmedLength of an empty string is 0, giving length 17, which
                // documentTypeName's ADDRESS_STATEMENT branch also reaches as 18 minus 1.
                byte shift = (byte) (10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int length = 17 - TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                decodeA("", shift, length, out);
                if ((value.equals(((String) out[0]).intern()) ? 1 : 0) != 0) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Translates the index chosen above into the enum; -1 from any failed comparison falls
        // through to the default branch.
        switch (index) {
            case 0:
                return DocumentType.NONE;
            case 1:
                return DocumentType.FRONT_ID;
            case 2:
                return DocumentType.BACK_ID;
            case 3:
                return DocumentType.ADDRESS_STATEMENT;
            case 4:
                return DocumentType.PAYMENT_PROOF;
            case 5:
                return DocumentType.MEDICAL_DOC;
            case 6:
                return DocumentType.OTHER_DOCUMENT_1;
            case 7:
                return DocumentType.OTHER_DOCUMENT_2;
            case 8:
                return DocumentType.OTHER_DOCUMENT_3;
            case 9:
                return DocumentType.PASSPORT;
            default: {
                // The message is a decoded prefix followed by the raw value, so the unrecognised
                // text appears in the exception.
                StringBuilder builder = new StringBuilder();
                int key = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26513;
                Object[] out = new Object[1];
                decodeB("", key, out);
                String message = builder.append(((String) out[0]).intern()).append(value).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Returns an empty list; when stateC + 3 is even, it reaches throw null after advancing
     * stateD, which raises a NullPointerException.
     */
    public static List<Class<?>> getConverterClasses() {
        int counter = stateC + 3;
        stateD = counter % 128;
        if ((counter % 2 == 0 ? 88 : 52) == 88) {
            Collections.emptyList();
            throw null;
        }
        return Collections.emptyList();
    }

    /**
     * Stores the database first, because both adapters are constructed with it. It then builds the
     * insertion and update adapters as anonymous subclasses, each carrying its own static counters
     * and decoding helpers apart from the outer class's.
     */
    public DocumentScanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfDocumentScanEntity = new EntityInsertionAdapter(__db) {
            // These statics shadow the outer fields of the same names, so counters advanced inside
            // this adapter never change the outer class's branch choices.
            private static byte[] decodeBytes = null;
            private static int decodeOffset = 0;
            private static int stateA;
            private static int stateB;
            private static int stateC;
            private static int stateD;
            private static char[] keyChars;

            static {
                // Runs after the field initialisers above, so decodeBytes and decodeOffset end up
                // with the values initDecodeBytes writes.
                initDecodeBytes();
                stateA = 0;
                stateB = 1;
                stateC = 0;
                stateD = 1;
                keyChars = new char[]{};
            }

            // Decodes an obfuscated string into out[0]; methods are looked up reflectively and cached.
            private static void decodeA(int[] params, boolean reverse, String mask, Object[] out) {
                // Builds a string in stages from the key characters. It maps the key characters
                // through a helper, copies a slice, optionally chains each position through one of
                // two helpers, rotates, optionally reverses, subtracts a shift, and stores the
                // result in out[0]. Any helper failure is unwrapped and rethrown through
                // sneakyThrow.
                try {
                    // When mask is non-null its bytes become the per-position selector for the
                    // chaining pass; a null mask leaves bytes null, and that pass is skipped.
                    byte[] bytes = (byte[]) ((mask != null ? 65 : 14) != 14 ? mask.getBytes("") : mask);
                    // Serves here as a mutable index holder: view.index is the loop cursor that
                    // the reflective helpers receive and advance.
                    PreviewView view = new PreviewView();
                    // params packs four ints in order: start offset into the key characters,
                    // output length, a per-character subtraction, and a left rotation count.
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    // Key characters are mapped one by one through the helper cached under
                    // -1648292243. The mapped copy replaces source, and keyChars itself keeps its
                    // characters.
                    char[] source = keyChars;
                    Throwable failure;
                    // Every helper failure breaks out of this labelled block to the unwrapping
                    // code after it, while normal completion returns from inside.
                    decode: {
                        if (source != null) {
                            int count = source.length;
                            char[] mapped = new char[count];
                            for (int index = 0; (index < count ? 0 : 1) == 0; index++) {
                                char current = source[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) current};
                                    Map cache = LayoutInfo.methodCache;
                                    // Cache keys are fixed ints, so a helper is resolved by
                                    // reflection on first use and the cached Method is reused
                                    // afterwards.
                                    Object method = cache.get(-1648292243);
                                    if (method == null) {
                                        method = ((Class) LayoutInfo.resolveClass((char) (3931
                                                - ExpandableListView.getPackedPositionType(0L)),
                                                152 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                AndroidCharacter.getMirror('0') + 8)).getMethod("", int.class);
                                        cache.put(-1648292243, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                mapped[index] = charValue;
                            }
                            source = mapped;
                        }
                        char[] chars = new char[length];
                        // Takes length characters starting at start; if start + length runs past
                        // the key array, arraycopy throws IndexOutOfBoundsException.
                        System.arraycopy(source, start, chars, 0, length);
                        // Chaining pass: each position goes through one of two helpers, chosen by
                        // bytes[position] == 1. Both helpers receive the current character and the
                        // previous output character, so an early change alters every later
                        // character.
                        if (bytes != null) {
                            char[] result = new char[length];
                            view.index = 0;
                            char previous = '\0';
                            while (true) {
                                int position = view.index;
                                if ((position < length ? 40 : 87) == 87) {
                                    chars = result;
                                    break;
                                }
                                int counter = stateB + 99;
                                stateA = counter % 128;
                                int parity = counter % 2;
                                if (bytes[position] == 1) {
                                    char current = chars[position];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(802804090);
                                        if (method == null) {
                                            char classKey = (char) (Color.red(0) + 51218);
                                            int classOffset = TextUtils.indexOf("", '0', 0) + 2927;
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class type = (Class) LayoutInfo.resolveClass(classKey, classOffset,
                                                    (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1) + 29);
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            Object[] nameOut = new Object[1];
                                            decodeB(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                            String name = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = type.getMethod(name, parameterTypes);
                                            cache.put(802804090, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    result[position] = charValue;
                                    int nextCounter = stateA + 11;
                                    stateB = nextCounter % 128;
                                    int nextParity = nextCounter % 2;
                                } else {
                                    char current = chars[position];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(1644169121);
                                        if (method == null) {
                                            char classKey = (char) View.MeasureSpec.getSize(0);
                                            float minVolume = AudioTrack.getMinVolume();
                                            float otherMinVolume = AudioTrack.getMinVolume();
                                            Class type = (Class) LayoutInfo.resolveClass(classKey,
                                                    208 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                    (otherMinVolume > 0.0F ? 1 : otherMinVolume == 0.0F ? 0 : -1) + 38);
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = type.getMethod("", parameterTypes);
                                            cache.put(1644169121, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    result[position] = charValue;
                                }
                                // The output just written becomes the chaining input for the next
                                // position.
                                previous = result[view.index];
                                // Nothing else in this loop increments view.index, so the helper
                                // cached under 1436091114 must advance it; otherwise the loop
                                // would stay on the first position.
                                try {
                                    Object[] args = {view, view};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(1436091114);
                                    if (method == null) {
                                        Class type = (Class) LayoutInfo.resolveClass((char) (43922 - Color.alpha(0)),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2822,
                                                30 - TextUtils.getTrimmedLength(""));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeB(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                        cache.put(1436091114, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                        int cursor;
                        // Rotates left by rotation. For length 5 and rotation 2, abcde becomes
                        // cdeab: the first two copied characters go to positions 3 and 4, and the
                        // remaining three go to positions 0 to 2.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            cursor = 0;
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        } else {
                            cursor = 0;
                        }
                        // The 48/70 ternary is a plain test of reverse. When it is set, position i
                        // receives the character from position length - 1 - i.
                        if ((reverse ? 48 : 70) != 70) {
                            char[] reversed = new char[length];
                            while (true) {
                                view.index = cursor;
                                cursor = view.index;
                                if ((cursor < length ? 0 : 1) == 1) {
                                    break;
                                }
                                int counter = stateA + 63;
                                stateB = counter % 128;
                                int parity = counter % 2;
                                reversed[cursor] = chars[length - cursor - 1];
                                cursor++;
                            }
                            chars = reversed;
                        }
                        // Subtracts params[2] from every character; for example, a shift of 3
                        // turns 'd' into 'a'. The compound assignment narrows back to char, so
                        // results wrap modulo 65536.
                        if (shift > 0) {
                            int next = 0;
                            while (true) {
                                view.index = next;
                                int position = view.index;
                                if (position >= length) {
                                    break;
                                }
                                chars[position] -= params[2];
                                next = position + 1;
                            }
                        }
                        // When stateA + 25 is odd the string is stored in out[0]; when it is even
                        // the method throws before storing it.
                        String decoded = new String(chars);
                        int counter = stateA + 25;
                        stateB = counter % 128;
                        if (counter % 2 == 0) {
                            throw null;
                        }
                        out[0] = decoded;
                        return;
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present and callers see the original error rather
                    // than the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Builds a string from seeds. length is lengthSeed * 2 + 1, the start index is 4 -
            // indexSeed * 3, and the first byte is 122 - valueSeed * 51; each following byte adds
            // the next decodeBytes entry to the previous byte. With lengthSeed 0 only one byte is
            // produced and the table is never read.
            private static void decodeB(int indexSeed, byte lengthSeed, int valueSeed, Object[] out) {
                int length = lengthSeed * 2 + 1;
                int index = 4 - indexSeed * 3;
                int value = 122 - valueSeed * 51;
                byte[] source = decodeBytes;
                byte[] result = new byte[length];
                int position;
                // With no table, the start index and first value are shifted instead. If more than
                // one byte is needed, the first table read then throws NullPointerException.
                if (source == null) {
                    index++;
                    value = length + value;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    result[position] = (byte) value;
                    if (next == length) {
                        // new String(bytes, hibyte) puts 0 in every char's high byte, so each
                        // output char equals its byte read as an unsigned value from 0 to 255.
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    value += delta;
                    position = next;
                }
            }

            // Binds an entity to the insert statement: id at 1, document path at 2, the type's
            // stored string at 3, MIME type at 4, and two 0/1 flags at 5 and 6. A null path, type
            // or MIME type is bound with bindNull, and in the path and MIME branches the counter
            // parity decides which index receives the null.
            private void bindEntity(SupportSQLiteStatement statement, DocumentScanEntity entity) {
                int counter = stateD + 89;
                stateC = counter % 128;
                int parity = counter % 2;
                long id = entity.getId();
                // Starts at 1 and drops to 0 only when isSynced is false, so parameter 6 is 1
                // exactly for synced entities.
                int processed = 1;
                statement.bindLong(1, id);
                if (entity.getDocumentPath() == null) {
                    int nullCounter = stateD + 57;
                    stateC = nullCounter % 128;
                    if ((nullCounter % 2 != 0 ? 0 : 1) != 1) {
                        statement.bindNull(4);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindString(2, entity.getDocumentPath());
                }
                if (entity.getDocumentType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3,
                            DocumentScanDao_Impl.documentTypeName(entity.getDocumentType()));
                    int typeCounter = stateD + 109;
                    stateC = typeCounter % 128;
                    int typeParity = typeCounter % 2;
                }
                if ((entity.getMimeType() == null ? 0 : 1) != 0) {
                    statement.bindString(4, entity.getMimeType());
                } else {
                    int nullCounter = stateD + 25;
                    stateC = nullCounter % 128;
                    if (nullCounter % 2 != 0) {
                        statement.bindNull(3);
                    } else {
                        statement.bindNull(4);
                    }
                }
                int uploaded;
                // The flag for parameter 5 comes from DocumentScanEntity.dispatch with a fixed
                // selector pair and the entity's identity hash; true binds 1 and false binds 0.
                if ((Boolean) DocumentScanEntity.dispatch(new Object[]{entity}, -405019380, 405019381,
                        System.identityHashCode(entity))) {
                    uploaded = 1;
                } else {
                    int flagCounter = stateD + 53;
                    stateC = flagCounter % 128;
                    int flagParity = flagCounter % 2;
                    uploaded = 0;
                }
                statement.bindLong(5, uploaded);
                if (entity.isSynced()) {
                    int flagCounter = stateD + 73;
                    stateC = flagCounter % 128;
                    int flagParity = flagCounter % 2;
                } else {
                    processed = 0;
                }
                statement.bindLong(6, processed);
            }

            // Resets the delta table and sets decodeOffset to 186; its only call is from the
            // static initializer.
            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeOffset = 186;
            }

            // Room calls this for each entity it inserts. The cast to DocumentScanEntity means any
            // other type fails with ClassCastException before anything is bound. After binding, an
            // even stateC + 101 ends in throw null.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int counter = stateC + 101;
                stateD = counter % 128;
                int parity = counter % 2 == 0 ? 0 : 1;
                bindEntity(statement, (DocumentScanEntity) entity);
                if (parity == 0) {
                    throw null;
                }
            }

            // Both parity branches call decodeA with identical arguments, so the returned SQL does
            // not depend on the branch; the result is interned before it is returned.
            @Override
            public String createQuery() {
                int counter = stateD + 65;
                stateC = counter % 128;
                Object decoded;
                if ((counter % 2 != 0 ? 0 : 1) != 1) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeA(params, true, "", out);
                    decoded = out[0];
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeA(params, true, "", out);
                    decoded = out[0];
                }
                String query = ((String) decoded).intern();
                int nextCounter = stateC + 35;
                stateD = nextCounter % 128;
                if ((nextCounter % 2 == 0 ? 36 : 29) == 36) {
                    throw null;
                }
                return query;
            }
        };
        // Update adapter: handle binds an entity through bindEntity below and executes the update
        // statement that createQuery supplies.
        __updateAdapterOfDocumentScanEntity = new EntityDeletionOrUpdateAdapter(__db) {
            private static byte[] decodeBytes = null;
            private static int decodeOffset = 0;
            private static int stateA;
            private static int stateB;
            private static int stateC;
            private static int stateD;
            // Combined with a fixed constant in decodeA to seed KeyStreamState.prepare, and passed
            // unchanged to the per-character helper.
            private static long keyMask;

            static {
                initDecodeBytes();
                stateA = 0;
                stateB = 1;
                stateC = 0;
                stateD = 1;
                keyMask = 534289672379023859L;
            }

            // Binds the same six values as the insertion adapter, then the id a seventh time at
            // index 7 for the statement's last parameter. Here a null path, type or MIME type
            // always goes to its own index: 2, 3 or 4.
            private void bindEntity(SupportSQLiteStatement statement, DocumentScanEntity entity) {
                long id = entity.getId();
                int processed = 1;
                statement.bindLong(1, id);
                if (entity.getDocumentPath() == null) {
                    statement.bindNull(2);
                    int counter = stateD + 77;
                    stateC = counter % 128;
                    int parity = counter % 2;
                } else {
                    statement.bindString(2, entity.getDocumentPath());
                }
                if ((entity.getDocumentType() == null ? 1 : 0) != 1) {
                    statement.bindString(3,
                            DocumentScanDao_Impl.documentTypeName(entity.getDocumentType()));
                    int counter = stateC + 75;
                    stateD = counter % 128;
                    int parity = counter % 2;
                } else {
                    statement.bindNull(3);
                }
                if ((entity.getMimeType() == null ? 16 : 78) != 78) {
                    int counter = stateD + 33;
                    stateC = counter % 128;
                    int parity = counter % 2;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMimeType());
                }
                statement.bindLong(5,
                        ((Boolean) DocumentScanEntity.dispatch(new Object[]{entity}, -405019380,
                        405019381, System.identityHashCode(entity))).booleanValue() ? 1 : 0);
                // processed is 1 at this point, so this binds 0 for unsynced entities and 1 for
                // synced ones.
                statement.bindLong(6, !entity.isSynced() ? 0 : processed);
                statement.bindLong(7, entity.getId());
            }

            // Decodes an obfuscated string into out[0]; methods are looked up reflectively and cached.
            private static void decodeA(String encoded, int seed, Object[] out) {
                // KeyStreamState.prepare turns the text into a working array whose first four
                // entries act as a repeating key. From position 4 on, each char is XORed with
                // decoded[position % 4] and passed to the helper cached under 691594898, together
                // with its offset and keyMask. A second helper advances state.position. The result
                // omits the first four entries, so a 10-entry working array yields 6 characters.
                try {
                    int counter = stateB + 41;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    KeyStreamState state = new KeyStreamState();
                    char[] decoded = KeyStreamState.prepare(keyMask ^ 0x302514204edeeaaaL, chars, seed);
                    // Position starts at 4 because entries 0 to 3 serve as the key and are not
                    // part of the output.
                    state.position = 4;
                    int startCounter = stateA + 113;
                    stateB = startCounter % 128;
                    int startParity = startCounter % 2;
                    Throwable failure;
                    while (true) {
                        int position = state.position;
                        int marker;
                        // Marker 56 continues the loop, and 43 ends it once every position has
                        // been processed.
                        if (position < decoded.length) {
                            marker = 56;
                        } else {
                            marker = 43;
                        }
                        int one = 1;
                        if (marker == 43) {
                            String result = new String(decoded, 4, decoded.length - 4);
                            int endCounter = stateA + 25;
                            stateB = endCounter % 128;
                            if ((endCounter % 2 != 0 ? 0 : one) != 0) {
                                throw null;
                            }
                            out[0] = result;
                            return;
                        }
                        int stepCounter = stateA + 67;
                        stateB = stepCounter % 128;
                        int stepParity = stepCounter % 2;
                        // offset counts from 0 at position 4 and is written into state as well, so
                        // the helpers that receive state see the same value.
                        int offset = state.offset = position - 4;
                        // position % 4 cycles through indexes 0 to 3, so position 6 uses entry 2
                        // and the four-entry prefix repeats across the text.
                        long current = decoded[position] ^ decoded[position % 4];
                        long offsetValue = offset;
                        long mask = keyMask;
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = mask;
                            args[1] = offsetValue;
                            args[0] = current;
                            cache = LayoutInfo.methodCache;
                            Object method = cache.get(691594898);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) (53942
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        TextUtils.indexOf("", "", 0) + 751, 65 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeB(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                String name = (String) nameOut[0];
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                method = type.getMethod(name, parameterTypes);
                                cache.put(691594898, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        decoded[position] = charValue;
                        try {
                            Object[] args = {state, state};
                            // The loop advances only through this helper, which receives state
                            // twice; the next pass reads state.position as this helper leaves it.
                            Object method = cache.get(-252687825);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) LayoutInfo.resolveClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) - 1), 3208 - Color.argb(0, 0, 0, 0),
                                        TextUtils.getOffsetAfter("", 0) + 31);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeB(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-252687825, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the break below, so a successful step moves to the
                            // next position and only a caught failure leaves the loop.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        break;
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

            // Builds a string from seeds like the insertion adapter's version but subtracts the
            // deltas. length is lengthSeed * 2 + 1, the first byte is 116 - valueSeed, and the
            // start index is 4 - indexSeed * 3. lengthSeed 0 gives one byte with no table read.
            private static void decodeB(short lengthSeed, byte indexSeed, byte valueSeed, Object[] out) {
                int length = lengthSeed * 2 + 1;
                byte[] source = decodeBytes;
                int value = 116 - valueSeed;
                int index = 4 - indexSeed * 3;
                byte[] result = new byte[length];
                int last = length - 1;
                int position;
                if (source == null) {
                    position = 0;
                    value = index + -value;
                    index++;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    int next = position + 1;
                    // The end test comes before the table read, so the last byte is written
                    // without consuming another delta; an n-byte result reads n - 1 entries.
                    if (position == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = source[index];
                    position = next;
                    value += -delta;
                    index++;
                }
            }

            // Resets the delta table and sets decodeOffset to 102; called from the static
            // initializer.
            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeOffset = 102;
            }

            // Room calls this for each entity it updates. After binding, an even stateC + 31 ends
            // in throw null.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int counter = stateD + 9;
                stateC = counter % 128;
                int parity = counter % 2;
                bindEntity(statement, (DocumentScanEntity) entity);
                int nextCounter = stateC + 31;
                stateD = nextCounter % 128;
                if ((nextCounter % 2 == 0 ? 1 : 0) != 0) {
                    throw null;
                }
            }

            // The branches pass different seeds. getMirror('0') returns '0' (48), giving 48 - 47 =
            // 1; getMirror('$') returns 36, and Java masks an int shift distance to its low five
            // bits, so 4 >> 36 is 4 >> 4, which is 0.
            @Override
            public String createQuery() {
                int counter = stateC + 123;
                stateD = counter % 128;
                Object decoded;
                if ((counter % 2 == 0 ? 36 : 66) != 66) {
                    int seed = 4 >> AndroidCharacter.getMirror('$');
                    Object[] out = new Object[1];
                    decodeA("", seed, out);
                    decoded = out[0];
                } else {
                    int seed = AndroidCharacter.getMirror('0') - 47;
                    Object[] out = new Object[1];
                    decodeA("", seed, out);
                    decoded = out[0];
                }
                String query = ((String) decoded).intern();
                int nextCounter = stateD + 85;
                stateC = nextCounter % 128;
                int nextParity = nextCounter % 2;
                return query;
            }
        };
    }

    // Decodes an obfuscated string into out[0] using a character grid whose size is resolved reflectively.
    private static void decodeA(String encoded, byte shift, int length, Object[] out) {
        // Decodes character pairs over a square grid. The grid is mapped through a helper, its
        // side length comes from separator, and an odd final character is only shifted. A pair of
        // equal characters is shifted; otherwise a helper's result and state's row and column
        // fields pick one of three substitutions: a cell from a second helper, one column left in
        // the same row, or swapped columns. Every output char is then XORed with 0x359a.
        try {
            char[] chars = (char[]) ((encoded != null ? 1 : 0) != 0 ? encoded.toCharArray() : encoded);
            PairCipherState state = new PairCipherState();
            char[] grid = DocumentScanDao_Impl.keyChars;
            Throwable failure;
            // Any helper failure breaks out of this block to the unwrapping code below; normal
            // completion stores the result and returns inside it.
            decode: {
                // The mapped copy replaces grid only locally, so keyChars keeps its original
                // characters for the next call.
                if (grid != null) {
                    int counter = stateB + 121;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    int gridLength = grid.length;
                    char[] mapped = new char[gridLength];
                    int index = 0;
                    while ((index < gridLength ? 53 : 32) != 32) {
                        char current = grid[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(1555887860);
                            if (method == null) {
                                char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 31626);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                Class type = (Class) LayoutInfo.resolveClass(classKey,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 685, (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 65);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeC((byte) 17, zero, (byte) zero, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                cache.put(1555887860, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int nextCounter = stateB + 111;
                        stateA = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                    }
                    grid = mapped;
                }
                // separator goes through the same cached helper (key 1555887860) as the grid
                // characters, and its result is the grid's side length.
                char sizeKey = DocumentScanDao_Impl.separator;
                char size;
                try {
                    Object[] args = {(int) sizeKey};
                    Map cache = LayoutInfo.methodCache;
                    Object method = cache.get(1555887860);
                    if (method == null) {
                        Class type = (Class) LayoutInfo.resolveClass((char) (31626
                                - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                686 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                TextUtils.indexOf("", "", 0, 0) + 65);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeC((byte) 17, zero, (byte) zero, nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        cache.put(1555887860, method);
                    }
                    size = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                // An odd length leaves the last character without a partner, so it is only
                // shifted. For length 5, pairs cover indexes 0 to 3, and index 4 becomes chars[4]
                // - shift.
                if (length % 2 != 0) {
                    int counter = stateB + 109;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    pairLength = length - 1;
                    result[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // Pairs are processed only when at least two characters are paired; length 1 goes
                // straight to the XOR step.
                if ((pairLength > 1 ? 33 : 47) != 47) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if ((index < pairLength ? 10 : 32) == 32) {
                            break;
                        }
                        char first = chars[index];
                        state.firstChar = first;
                        char second = chars[index + 1];
                        state.secondChar = second;
                        // A doubled character has no distinct pair to substitute, so both copies
                        // are only shifted back.
                        if (first == second) {
                            result[index] = (char) (first - shift);
                            result[index + 1] = (char) (second - shift);
                        } else {
                            Map cache;
                            int computedColumn;
                            try {
                                // The helper receives state nine times and size four times.
                                // Afterwards the code reads firstRow, secondRow, firstColumn and
                                // secondColumn from state, so those fields come from this call or
                                // from earlier pairs.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) size;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) size;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) size;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) size;
                                args[1] = state;
                                args[0] = state;
                                cache = LayoutInfo.methodCache;
                                Object method = cache.get(-1754146101);
                                if (method == null) {
                                    Class type = (Class) LayoutInfo.resolveClass((char) (51698
                                            - TextUtils.lastIndexOf("", '0')), 2896 - TextUtils.lastIndexOf("", '0'),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29);
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeC((byte) 13, zero, (byte) zero, nameOut);
                                    String name = (String) nameOut[0];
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
                                    method = type.getMethod(name, parameterTypes);
                                    cache.put(-1754146101, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the helper's result equals secondColumn, a second helper
                            // supplies the first output's cell directly, and the second output is
                            // the cell at secondRow, secondColumn.
                            if (computedColumn == secondColumn) {
                                int computedCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) size;
                                    args[8] = state;
                                    args[7] = (int) size;
                                    args[6] = (int) size;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) size;
                                    args[2] = (int) size;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(550220432);
                                    if (method == null) {
                                        Class type = (Class) LayoutInfo.resolveClass((char) Color.green(0),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2119,
                                                ExpandableListView.getPackedPositionChild(0L) + 54);
                                        // decodeOffset 174 masked with 0x1f gives name seed 14.
                                        byte nameSeed = (byte) (decodeOffset & 0x1f);
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeC(nameSeed, zero, (byte) zero, nameOut);
                                        String name = (String) nameOut[0];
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
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(550220432, method);
                                    }
                                    computedCell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major index: with size 5, row 3 and column 2 give cell 17.
                                int otherCell = state.secondRow * size + state.secondColumn;
                                int position = state.index;
                                result[position] = grid[computedCell];
                                result[position + 1] = grid[otherCell];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns move one step left with wraparound, since
                                // (column + size - 1) % size turns column 0 into size - 1. With
                                // size 5, columns 0 and 3 in row 2 become 4 and 2, giving cells 14
                                // and 12, and the new columns are written back into state.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = (state.firstColumn
                                            + size - 1) % size;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + size - 1) % size;
                                    int position = state.index;
                                    result[position] = grid[firstRow * size + firstColumn];
                                    result[position + 1] = grid[secondRow * size + shiftedSecondColumn];
                                } else {
                                    // Different rows and columns: the characters swap columns.
                                    // With size 5, positions (1, 0) and (3, 2) yield cells 1 * 5 +
                                    // 2 = 7 and 3 * 5 + 0 = 15.
                                    int otherCell = secondRow * size + state.firstColumn;
                                    int position = state.index;
                                    result[position] = grid[firstRow * size + secondColumn];
                                    result[position + 1] = grid[otherCell];
                                }
                            }
                        }
                        // Advances a whole pair; state.index is also what the helper calls receive
                        // as the pair cursor.
                        state.index += 2;
                    }
                }
                // Applies the final XOR to every output char, including an odd leftover, before
                // the string is built.
                for (int index = 0; index < length; index++) {
                    int counter = stateA + 63;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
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

    // Decodes an obfuscated string into out[0] one character at a time through reflective helpers.
    private static void decodeB(String encoded, int key, Object[] out) {
        // Runs in two passes over the text. The first pass turns each character into a long
        // through the helper cached under -1413310844, which receives the char and state twice,
        // then adjusts it by keyMask; counter parity picks between negating the value and XORing
        // it with a derived mask. The second pass narrows each long to a char. Between steps, the
        // helper cached under -1341534857 advances state.index.
        try {
            Object fallback = encoded;
            Throwable failure;
            int isNull;
            if (encoded != null) {
                isNull = 0;
            } else {
                isNull = 1;
            }
            char[] chars = (char[]) (isNull != 1 ? encoded.toCharArray() : fallback);
            LongCipherState state = new LongCipherState();
            // state.key carries the caller's key into the helpers, which receive state as their
            // second and third arguments.
            state.key = key;
            int length = chars.length;
            // One long per input character; the second pass narrows them into result in the same
            // order.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                // The first pass hands over to the second only once the helper has moved
                // state.index past the last character.
                int index = state.index;
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            String decoded = new String(result);
                            int counter = stateA + 27;
                            stateB = counter % 128;
                            if ((counter % 2 == 0 ? 62 : 83) != 83) {
                                throw null;
                            }
                            out[0] = decoded;
                            return;
                        }
                        // (char) (int) keeps the low 16 bits of each long, so 0x10041 becomes
                        // 0x0041.
                        result[position] = (char) (int) values[position];
                        try {
                            Object[] args = {state, state};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(-1341534857);
                            if (method == null) {
                                char classKey = (char) (KeyEvent.normalizeMetaState(0) + 46424);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) LayoutInfo.resolveClass(classKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2279,
                                        30 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeC(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-1341534857, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int counter = stateB + 27;
                stateA = counter % 128;
                int branch;
                // An odd counter selects marker 80 and the negating branch; an even counter
                // selects 99 and the XOR branch.
                if (counter % 2 != 0) {
                    branch = 80;
                } else {
                    branch = 99;
                }
                if (branch != 99) {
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
                            Class type = (Class) LayoutInfo.resolveClass((char) (58456
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    2310 - KeyEvent.getDeadChar(0, 0), 57 - View.resolveSize(0, 0));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] nameOut = new Object[1];
                            decodeC(one, zero, (byte) zero, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            cache.put(-1413310844, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // keyMask is slightly larger in magnitude than the divisor, and integer
                    // division truncates toward zero, so the factor is -1 and this branch stores
                    // the helper's value negated.
                    values[index] = value * (keyMask / 7632133241653217160L);
                    try {
                        Object[] args = {state, state};
                        Object method = cache.get(-1341534857);
                        if (method == null) {
                            char classKey = (char) (46424 - (ViewConfiguration.getTouchSlop() >> 8));
                            int classOffset = 2280 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) LayoutInfo.resolveClass(classKey, classOffset,
                                    30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeC(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1341534857, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                } else {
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
                            Class type = (Class) LayoutInfo.resolveClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 58456), TextUtils.getOffsetAfter("", 0) + 2310,
                                    57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] nameOut = new Object[1];
                            decodeC(one, zero, (byte) zero, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            cache.put(-1413310844, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // On this parity the helper's value is XORed with keyMask combined with a
                    // fixed constant.
                    values[index] = value ^ (keyMask ^ 0x69eac8bf1b30c788L);
                    try {
                        Object[] args = {state, state};
                        Object method = cache.get(-1341534857);
                        if (method == null) {
                            char classKey = (char) (46424 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) LayoutInfo.resolveClass(classKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2279,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 30);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeC(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1341534857, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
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

    // Builds a reflective method name from decodeBytes into out[0].
    private static void decodeC(short valueSeed, byte lengthSeed, int indexSeed, Object[] out) {
        // length is lengthSeed * 3 + 1, the first byte is valueSeed + 104, and the table index
        // starts at indexSeed * 3 + 4; each later byte subtracts the next table entry. Every
        // caller in this class passes lengthSeed 0, so each call yields a one-character name
        // without reading the table.
        int length = lengthSeed * 3 + 1;
        int value = valueSeed + 104;
        byte[] source = decodeBytes;
        int index = indexSeed * 3 + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            int negated = -index;
            index++;
            value += negated;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // The end test comes before the table read, so an n-byte result consumes exactly n - 1
            // entries.
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Builds the Completable behind update, with args[0] holding the DAO and args[1] the entity.
     * Nothing runs until subscription, when the entity is updated inside a transaction; each
     * further subscription runs the update again.
     */
    public static Object dispatchUpdate(Object[] args, int selector, int check, int hash) {
        final DocumentScanDao_Impl dao = (DocumentScanDao_Impl) args[0];
        final DocumentScanEntity entity = (DocumentScanEntity) args[1];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the transaction back; the exception then reaches the
                // subscriber as an error.
                dao.__db.beginTransaction();
                try {
                    dao.__updateAdapterOfDocumentScanEntity.handle(entity);
                    dao.__db.setTransactionSuccessful();
                    // Completable.fromCallable ignores the returned value; only a normal return
                    // versus an exception decides completion or error.
                    return null;
                } finally {
                    dao.__db.endTransaction();
                }
            }
        });
        int counter = stateC + 107;
        stateD = counter % 128;
        int parity = counter % 2;
        return completable;
    }

    static String documentTypeName(DocumentType type) {
        int counter = stateD + 57;
        stateC = counter % 128;
        int parity = counter % 2;
        // 67 marks a null type; any other value enters the switch.
        if ((type == null ? 67 : 13) != 67) {
            int one = 1;
            Object decoded;
            switch (type) {
                case NONE: {
                    byte shift = (byte) (121 - AndroidCharacter.getMirror('0'));
                    int length = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeA("", shift, length, out);
                    decoded = out[0];
                    break;
                }
                case FRONT_ID: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int key = 31178 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    decoded = out[0];
                    break;
                }
                case BACK_ID: {
                    // TextUtils.indexOf with an empty needle returns the start offset 0, so the
                    // key is 59863.
                    int key = 59863 - TextUtils.indexOf("", "", 0);
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    String name = ((String) out[0]).intern();
                    int nextCounter = stateD + 67;
                    stateC = nextCounter % 128;
                    if ((nextCounter % 2 != 0 ? 0 : one) != 0) {
                        return name;
                    }
                    int crash = 70 / 0;
                    return name;
                }
                case ADDRESS_STATEMENT: {
                    byte shift = (byte) (10 - Color.green(0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeA("", shift, length, out);
                    decoded = out[0];
                    break;
                }
                case PAYMENT_PROOF: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 56401;
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    decoded = out[0];
                    break;
                }
                case MEDICAL_DOC: {
                    int key = TextUtils.indexOf("", "", 0, 0) + 21787;
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    return ((String) out[0]).intern();
                }
                case OTHER_DOCUMENT_1: {
                    byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 46);
                    // indexOf finds no '0' in an empty string and returns -1, so length is 16;
                    // makeMeasureSpec(0, 0) is 0, giving shift 46.
                    int length = TextUtils.indexOf("", '0', 0) + 17;
                    Object[] out = new Object[1];
                    decodeA("", shift, length, out);
                    return ((String) out[0]).intern();
                }
                case OTHER_DOCUMENT_2: {
                    // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and
                    // shifting right by 6 gives 0; the key is 25163 for every priority.
                    int key = 25163 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    decoded = out[0];
                    break;
                }
                case OTHER_DOCUMENT_3: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int key = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50538;
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    String name = ((String) out[0]).intern();
                    int nextCounter = stateD + 35;
                    stateC = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                    return name;
                }
                case PASSPORT: {
                    byte shift = (byte) (27 - View.getDefaultSize(0, 0));
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so length is
                    // -16777208 + 16777216 = 8.
                    int length = -16777208 - Color.rgb(0, 0, 0);
                    Object[] out = new Object[1];
                    decodeA("", shift, length, out);
                    decoded = out[0];
                    break;
                }
                default: {
                    StringBuilder builder = new StringBuilder();
                    int key = (byte) KeyEvent.getModifierMetaStateMask() + 45008;
                    Object[] out = new Object[1];
                    decodeB("", key, out);
                    String message = builder.append(((String) out[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
            }
            // Shared exit for branches that break: the decoded name is interned, so equal type
            // strings share one instance.
            return ((String) decoded).intern();
        }
        return null;
    }

    /**
     * Sets the outer delta table and decodeOffset 174, which decodeA later masks down to seed 14;
     * its only call is from the static initializer.
     */
    static void initDecodeBytes() {
        decodeBytes = new byte[]{};
        decodeOffset = 174;
    }

    /**
     * Prepares a one-parameter query for the row with the given id and binds id before the Maybe
     * is created, so the statement is complete when the callable runs. The Maybe emits the entity
     * when a row is found and completes empty otherwise, because Maybe.fromCallable treats a null
     * result as empty.
     */
    @Override
    public final Maybe<DocumentScanEntity> getDocumentScanById(long id) {
        int zero = 0;
        View.getDefaultSize(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 50);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom controls timeout is positive, making length 41 - 1 = 40; the fading edge length
        // shifted right by 16 is 0, so the shift is 50.
        int length = 41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeA("", shift, length, out);
        // acquire takes the SQL and the number of bind arguments, here 1. The statement comes from
        // Room's pool and is returned through release in the callable's finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        statement.bindLong(1, id);
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] decodeBytes = null;
            private static int decodeOffset = 0;
            private static int stateA;
            private static int stateB;
            private static int stateC;
            private static int stateD;
            // Round keys read by decodeA; charB and charC are first XORed with a long constant and
            // narrowed to char.
            private static char charA;
            private static char charB;
            private static char charC;
            private static char charD;

            static {
                initDecodeBytes();
                stateA = 0;
                stateB = 1;
                stateC = 0;
                stateD = 1;
                charA = '\u769a';
                charB = '\u6c6b';
                charC = '\u41c6';
                charD = '\u5a7c';
            }

            // Runs the query, resolves six column indexes by name and converts the first row if
            // there is one. An empty result leaves entity null, which the Maybe turns into
            // completion without a value. The cursor is closed on both the success path and the
            // failure path before the method leaves.
            private DocumentScanEntity readEntity() {
                try {
                    RoomDatabase database = DocumentScanDao_Impl.this.__db;
                    RoomSQLiteQuery query = statement;
                    boolean processed = false;
                    String noValue = null;
                    DocumentScanEntity entity = null;
                    // false asks DBUtil for the cursor as it is, without copying, and null passes
                    // no cancellation signal, so the open cursor must be closed here.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    read: {
                        Throwable failure;
                        failed: {
                            int typeIndex;
                            int secondaryPathIndex;
                            int uploadedIndex;
                            int processedIndex;
                            long entityId;
                            String filePath;
                            path: {
                                try {
                                    // getGidForName returns -1 for an unknown group, so this
                                    // length is 2; each column name is decoded at its length and
                                    // then looked up.
                                    int idLength = android.os.Process.getGidForName("") + 3;
                                    Object[] idOut = new Object[1];
                                    decodeA("", idLength, idOut);
                                    // getColumnIndexOrThrow throws IllegalArgumentException when
                                    // the column is absent. That goes to failure, which closes the
                                    // cursor and propagates the error.
                                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) idOut[0]).intern());
                                    int filePathLength = 13 - TextUtils.getOffsetAfter("", 0);
                                    Object[] filePathOut = new Object[1];
                                    decodeA("", filePathLength, filePathOut);
                                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) filePathOut[0]).intern());
                                    int typeLength = (ViewConfiguration.getTapTimeout() >> 16) + 13;
                                    Object[] typeOut = new Object[1];
                                    decodeA("", typeLength, typeOut);
                                    typeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) typeOut[0]).intern());
                                    int secondaryPathLength = (android.os.Process.myTid() >> 22) + 9;
                                    Object[] secondaryPathOut = new Object[1];
                                    decodeA("", secondaryPathLength, secondaryPathOut);
                                    secondaryPathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) secondaryPathOut[0]).intern());
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1
                                    // and length is 12.
                                    int uploadedLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11;
                                    Object[] uploadedOut = new Object[1];
                                    decodeA("", uploadedLength, uploadedOut);
                                    uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) uploadedOut[0]).intern());
                                    int processedLength = 9 - TextUtils.indexOf("", "");
                                    Object[] processedOut = new Object[1];
                                    decodeA("", processedLength, processedOut);
                                    processedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) processedOut[0]).intern());
                                    // No row: the read block exits with entity still null.
                                    if (!cursor.moveToFirst()) {
                                        break read;
                                    }
                                    entityId = cursor.getLong(idIndex);
                                    // Marker 25 means the path column is SQL NULL; filePath is
                                    // then set to null below instead of calling getString.
                                    if ((cursor.isNull(filePathIndex) ? 25 : 14) != 25) {
                                        filePath = cursor.getString(filePathIndex);
                                        break path;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                int counter = stateD + 45;
                                stateC = counter % 128;
                                int parity = counter % 2;
                                try {
                                    if (parity != 0) {
                                        int crash = 42 / 0;
                                    }
                                    filePath = null;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            DocumentType type;
                            String secondaryPath;
                            boolean uploaded;
                            uploadedFlag: {
                                try {
                                    type = DocumentScanDao_Impl.toDocumentType(cursor.getString(typeIndex));
                                    secondaryPath = (cursor.isNull(secondaryPathIndex) ? 0 : 1) == 1
                                            ? cursor.getString(secondaryPathIndex) : noValue;
                                    // A nonzero integer means true; 0 sets uploaded to false and
                                    // skips the counter updates.
                                    if ((cursor.getInt(uploadedIndex) != 0 ? 27 : 66) == 66) {
                                        uploaded = false;
                                        break uploadedFlag;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                int current = stateD;
                                int counter = current + 87;
                                stateC = counter % 128;
                                int parity = counter % 2;
                                int nextCounter = current + 35;
                                stateC = nextCounter % 128;
                                int nextParity = nextCounter % 2;
                                uploaded = true;
                            }
                            processedFlag: {
                                try {
                                    // processed stays false for a 0 column; for a nonzero value it
                                    // is set only when stateD + 27 is even.
                                    if (cursor.getInt(processedIndex) == 0) {
                                        break processedFlag;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                int counter = stateD + 27;
                                stateC = counter % 128;
                                int parity = counter % 2;
                                if (parity == 0) {
                                    processed = true;
                                }
                            }
                            try {
                                // The constructor receives id, path, type, secondary text,
                                // uploaded and processed in that order, matching the columns
                                // resolved above.
                                entity = new DocumentScanEntity(entityId, filePath, type, secondaryPath, uploaded,
                                        processed);
                                break read;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        // Error path: the cursor is closed before the stored failure is rethrown.
                        cursor.close();
                        throw failure;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Decodes an obfuscated column name into out[0], two characters per round-based block.
            private static void decodeA(String encoded, int length, Object[] out) {
                // Decodes two characters at a time. Each block runs 16 rounds: the right half is
                // replaced through the helper cached under 693029573, given the left half mixed
                // with sum and a round key, and then the left half is replaced the same way from
                // the new right half. sum starts at 58224 and drops by 40503 per round. A second
                // helper advances state.index, and the result is cut to length.
                try {
                    Object source = encoded;
                    int counter = stateB + 77;
                    stateA = counter % 128;
                    if (counter % 2 != 0) {
                        int crash = 16 / 0;
                        if ((encoded != null ? 79 : 6) == 79) {
                            source = encoded.toCharArray();
                        }
                    } else if (encoded != null) {
                        source = encoded.toCharArray();
                    }
                    char[] chars = (char[]) source;
                    BlockCipherState state = new BlockCipherState();
                    // result has one slot per input character, and the final String keeps only the
                    // first length of them, so 14 decoded characters with length 13 give a
                    // 13-character name.
                    char[] result = new char[chars.length];
                    state.index = 0;
                    char[] block = new char[2];
                    blocks: while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            break;
                        }
                        // Reads chars[position + 1], so the text must have an even length; an odd
                        // length makes the last block read past the end.
                        block[0] = chars[position];
                        block[1] = chars[position + 1];
                        int sum = 58224;
                        int round = 0;
                        Throwable failure;
                        while (true) {
                            if ((round < 16 ? 55 : 7) != 7) {
                                int roundCounter = stateB + 79;
                                stateA = roundCounter % 128;
                                int roundParity = roundCounter % 2;
                                char right = block[1];
                                char left = block[0];
                                // Java precedence groups this as (left + sum) ^ ((left << 4) + k),
                                // where k is charC XORed with a long constant and narrowed to
                                // char.
                                int mixed = left + sum ^ (left << 4) + (char) (int) (charC ^ 0x8b3dd43dc87da944L);
                                int shifted = left >>> 5;
                                char roundKey = charA;
                                Map cache;
                                char newRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    cache = LayoutInfo.methodCache;
                                    Object method = cache.get(693029573);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class type = (Class) LayoutInfo.resolveClass((char) (31627
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                686 - TextUtils.getTrimmedLength(""),
                                                65 - ExpandableListView.getPackedPositionType(0L));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeB(zero, zeroCopy, (byte) (zeroCopy - 1), nameOut);
                                        String name = (String) nameOut[0];
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(693029573, method);
                                    }
                                    newRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                // The new right half is stored before it feeds the left-half
                                // update, so both updates in a round use the latest values.
                                block[1] = newRight;
                                char oldLeft = block[0];
                                int mixedRight = newRight + sum
                                        ^ (newRight << 4) + (char) (int) (charB ^ 0x8b3dd43dc87da944L);
                                int shiftedRight = newRight >>> 5;
                                char secondKey = charD;
                                char newLeft;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) secondKey;
                                    args[2] = shiftedRight;
                                    args[1] = mixedRight;
                                    args[0] = (int) oldLeft;
                                    Object method = cache.get(693029573);
                                    if (method == null) {
                                        char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 31626);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) LayoutInfo.resolveClass(classKey,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 685,
                                                Color.alpha(0) + 65);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeB(zero, zeroCopy, (byte) (zeroCopy - 1), nameOut);
                                        String name = (String) nameOut[0];
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(693029573, method);
                                    }
                                    newLeft = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                block[0] = newLeft;
                                // After 16 rounds sum has dropped by 16 * 40503 = 648048, from
                                // 58224 to -589824.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Block finished: both halves go back to the positions in result that
                            // they were read from.
                            int current = state.index;
                            result[current] = block[0];
                            result[current + 1] = block[1];
                            // This helper advances state.index to the next block; the outer loop
                            // rereads that index, so without the call the same block would be
                            // processed again.
                            try {
                                Object[] args = {state, state};
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(1611344572);
                                if (method == null) {
                                    method = ((Class) LayoutInfo.resolveClass((char) (KeyEvent.getDeadChar(0, 0) + 31652),
                                            Color.alpha(0) + 339, 78 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1611344572, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            int nextCounter = stateB + 77;
                            stateA = nextCounter % 128;
                            int nextParity = nextCounter % 2;
                            continue blocks;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    out[0] = new String(result, 0, length);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Seeds give a first byte of valueSeed * 2 + 109, a length of lengthSeed * 2 + 1 and
            // an index of indexSeed + 4. The index is incremented before each read, so the first
            // delta taken is at indexSeed + 5, and each delta is subtracted.
            private static void decodeB(int valueSeed, short lengthSeed, byte indexSeed, Object[] out) {
                byte[] source = decodeBytes;
                int value = valueSeed * 2 + 109;
                int length = lengthSeed * 2 + 1;
                int index = indexSeed + 4;
                byte[] result = new byte[length];
                int position;
                if (source == null) {
                    // Without a table, the first value becomes length minus the seed-derived
                    // value.
                    value = -value + length;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    int next = position + 1;
                    result[position] = (byte) value;
                    if (next == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value = -source[index] + value;
                    position = next;
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeOffset = 109;
            }

            // Runs at subscription and returns readEntity's result, which is null when no row
            // matched. When stateD + 69 is odd it throws instead of returning.
            @Override
            public Object call() {
                int counter = stateC + 113;
                stateD = counter % 128;
                int parity = counter % 2;
                DocumentScanEntity entity = readEntity();
                int nextCounter = stateD + 69;
                stateC = nextCounter % 128;
                if ((nextCounter % 2 != 0 ? 0 : 1) != 1) {
                    throw null;
                }
                return entity;
            }

            // Returns the pooled RoomSQLiteQuery only when this callable is finalized. Each
            // subscription reruns the callable against the same statement, so the statement is
            // kept for as long as the callable can still run.
            @Override
            protected void finalize() {
                int counter = stateD + 37;
                stateC = counter % 128;
                if ((counter % 2 != 0 ? 1 : 0) != 0) {
                    statement.release();
                    int crash = 70 / 0;
                } else {
                    statement.release();
                }
            }
        });
        int counter = stateD + 15;
        stateC = counter % 128;
        if ((counter % 2 == 0 ? 1 : zero) == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Prepares a parameterless query and wraps the row reading in RxRoom.createSingle.
     * readEntities returns a list whenever it does not throw, so the Single emits an empty list
     * when no rows match rather than failing with Room's empty-result error.
     */
    @Override
    public final Single<List<DocumentScanEntity>> getFilesForDeletion() {
        Color.argb(0, 0, 0, 0);
        android.os.Process.myTid();
        // indexOf finds no '0' in an empty string and returns -1, so the shift is 116; the key
        // repeat delay shifted right by 16 is 0, so length is 77.
        byte shift = (byte) (TextUtils.indexOf("", '0', 0) + 117);
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 77;
        Object[] out = new Object[1];
        decodeA("", shift, length, out);
        // The second argument is 0 because this query takes no bind arguments.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] decodeBytes = null;
            private static int decodeOffset;
            private static int stateA;
            private static int stateB;
            private static int stateC;
            private static int stateD;
            // keyMask, keyInt and keyChar are each XORed with the same long constant in decodeA
            // and folded into every output character.
            private static long keyMask;
            private static int keyInt;
            private static char keyChar;

            static {
                decodeOffset = 0;
                initDecodeBytes();
                stateA = 0;
                stateB = 1;
                stateC = 0;
                stateD = 1;
                keyMask = -3092611259333762310L;
                keyInt = 463446591;
                keyChar = '\ua2fa';
            }

            // Decodes an obfuscated column name into out[0] using a key table and reflective helpers.
            private static void decodeA(String encoded, char firstKey, String keySource, String tableSource,
                    int adjust, Object[] out) {
                // Working copies of the key and table are adjusted by firstKey and adjust. Each
                // output char then comes from four helpers: two pick indexes from state, a third
                // receives a key char times 32718 with a table char, and a fourth yields a char
                // written back into the table. The key entry at secondIndex becomes
                // state.currentChar, which is XORed with the text and three fixed values, so each
                // character depends on those before it.
                try {
                    Object textData = encoded;
                    Object keyData = keySource;
                    Object tableData = tableSource;
                    int counter = stateB + 79;
                    int counterMod = stateA = counter % 128;
                    int parity = counter % 2;
                    // Each input is converted to a char array only when non-null; a null key or
                    // table makes the length read below throw NullPointerException.
                    if (tableSource != null) {
                        int tableCounter = counterMod + 111;
                        stateB = tableCounter % 128;
                        int tableParity = tableCounter % 2;
                        tableData = tableSource.toCharArray();
                    }
                    char[] tableArray = (char[]) tableData;
                    if ((keySource != null ? 38 : 63) != 63) {
                        int keyCounter = stateA + 101;
                        stateB = keyCounter % 128;
                        int keyParity = keyCounter % 2;
                        keyData = keySource.toCharArray();
                    }
                    char[] keyArray = (char[]) keyData;
                    if ((encoded != null ? 29 : 28) == 29) {
                        int textCounter = stateB + 73;
                        stateA = textCounter % 128;
                        int textParity = textCounter % 2;
                        textData = encoded.toCharArray();
                    }
                    char[] text = (char[]) textData;
                    PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
                    int keyLength = keyArray.length;
                    char[] key = new char[keyLength];
                    int tableLength = tableArray.length;
                    char[] table = new char[tableLength];
                    // The key and table are changed during decoding, so working on copies keeps
                    // every change local to this call.
                    System.arraycopy(keyArray, 0, key, 0, keyLength);
                    System.arraycopy(tableArray, 0, table, 0, tableLength);
                    // The first key char is XORed with firstKey, and table[2] is offset by adjust
                    // narrowed to char; for example, adjust 65537 adds 1, because the cast keeps
                    // only the low 16 bits.
                    key[0] ^= firstKey;
                    table[2] += (char) adjust;
                    int textLength = text.length;
                    char[] result = new char[textLength];
                    state.index = 0;
                    while (state.index < textLength) {
                        int stepCounter = stateB + 23;
                        stateA = stepCounter % 128;
                        int stepParity = stepCounter % 2;
                        Throwable failure;
                        step: {
                            Map cache;
                            int firstIndex;
                            int secondIndex;
                            try {
                                Object[] args = {state};
                                cache = LayoutInfo.methodCache;
                                Object method = cache.get(2098027967);
                                if (method == null) {
                                    Class type = (Class) LayoutInfo.resolveClass((char) (TextUtils.getOffsetBefore("",
                                            0) + 20883), 1460 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            33 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte nameSeed = (byte) (decodeOffset >>> 2);
                                    byte indexSeed = (byte) (decodeBytes[2] - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeB(nameSeed, indexSeed, (byte) indexSeed, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class);
                                    cache.put(2098027967, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                                Object[] secondArgs = {state};
                                Object secondMethod = cache.get(445522824);
                                if (secondMethod == null) {
                                    Class type = (Class) LayoutInfo.resolveClass((char) (TextUtils.getCapsMode("", 0, 0)
                                            + 52231), 1427 - TextUtils.getOffsetAfter("", 0),
                                            33 - TextUtils.getOffsetAfter("", 0));
                                    byte indexSeed = (byte) (decodeBytes[2] - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeB((byte) 54, indexSeed, (byte) indexSeed, nameOut);
                                    secondMethod = type.getMethod((String) nameOut[0], Object.class);
                                    cache.put(445522824, secondMethod);
                                }
                                secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            // key[state.index % 4] cycles through the first four key chars, so
                            // index 5 uses key[1].
                            int product = key[state.index % 4] * 32718;
                            char tableChar = table[firstIndex];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = product;
                                args[0] = state;
                                Object method = cache.get(353839383);
                                if (method == null) {
                                    char classKey = (char) (android.os.Process.myPid() >> 22);
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) LayoutInfo.resolveClass(classKey,
                                            (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 96,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 55);
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    method = type.getMethod("", parameterTypes);
                                    cache.put(353839383, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            int secondProduct = key[secondIndex] * 32718;
                            char secondTableChar = table[firstIndex];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) secondTableChar;
                                args[0] = secondProduct;
                                Object method = cache.get(-1751775216);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int classOffset = TextUtils.getOffsetAfter("", 0) + 3239;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) LayoutInfo.resolveClass(classKey, classOffset,
                                            31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte nameSeed = (byte) (decodeBytes[2] - 1);
                                    byte nameSeedCopy = (byte) nameSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeB(nameSeed, nameSeedCopy, (byte) nameSeedCopy, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(name, parameterTypes);
                                    cache.put(-1751775216, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            // The table entry at secondIndex is overwritten with the helper's
                            // result, so later characters see the changed table.
                            table[secondIndex] = charValue;
                            char mixed = key[secondIndex] = state.currentChar;
                            int position = state.index;
                            // Each fixed value is XORed with the same long constant, and the whole
                            // expression is narrowed to char, keeping its low 16 bits.
                            result[position] = (char) (int) (mixed ^ text[position] ^ (keyMask ^ 0xd514d671eb09a2faL)
                                    ^ (int) (keyInt ^ 0xd514d671eb09a2faL)
                                    ^ (char) (int) (keyChar ^ 0xd514d671eb09a2faL));
                            state.index = position + 1;
                            continue;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // length is 1 - lengthSeed * 4, so a negative lengthSeed lengthens the output; for
            // example, -2 gives 9 bytes, while a positive seed gives a size of zero or less and
            // new byte[] throws for a negative size. The first byte is valueSeed + 66, and the
            // index starts at 3 - indexSeed * 4 and is incremented before each read.
            private static void decodeB(byte valueSeed, byte lengthSeed, byte indexSeed, Object[] out) {
                int index = 3 - indexSeed * 4;
                int value = valueSeed + 66;
                byte[] source = decodeBytes;
                int length = 1 - lengthSeed * 4;
                byte[] result = new byte[length];
                int last = length - 1;
                int position;
                if (source == null) {
                    position = 0;
                    value += -index;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    result[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    position++;
                    value += -source[index];
                }
            }

            // Reads every row into a list. Column indexes are resolved once before the loop, the
            // list is presized with getCount, and each row becomes a DocumentScanEntity built as
            // in readEntity. The cursor is closed on normal completion and before any failure is
            // rethrown.
            private List<DocumentScanEntity> readEntities() {
                try {
                    Cursor cursor = DBUtil.query(DocumentScanDao_Impl.this.__db, statement, false,
                            null);
                    int idIndex;
                    int filePathIndex;
                    int typeIndex;
                    int secondaryPathIndex;
                    int uploadedIndex;
                    int processedIndex;
                    List<DocumentScanEntity> list;
                    Throwable failure;
                    try {
                        char idKey = (char) (19076 - TextUtils.indexOf("", ""));
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        Object[] idOut = new Object[1];
                        decodeA("", idKey, "", "", offsetBefore, idOut);
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        char filePathKey = (char) (27902 - KeyEvent.getDeadChar(0, 0));
                        int filePathAdjust = 2010583006 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] filePathOut = new Object[1];
                        decodeA("", filePathKey, "", "", filePathAdjust, filePathOut);
                        filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) filePathOut[0]).intern());
                        char typeKey = (char) (View.MeasureSpec.getMode(0) + 23417);
                        int typeAdjust = -687596807 - TextUtils.getCapsMode("", 0, 0);
                        Object[] typeOut = new Object[1];
                        decodeA("", typeKey, "", "", typeAdjust, typeOut);
                        typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) typeOut[0]).intern());
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // For any non-negative thread time the sign term is 1, so the key char is
                        // 1 - 1 = 0.
                        char secondaryPathKey = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                        int secondaryPathAdjust = ExpandableListView.getPackedPositionChild(0L) + 1888845945;
                        Object[] secondaryPathOut = new Object[1];
                        decodeA("", secondaryPathKey, "", "", secondaryPathAdjust, secondaryPathOut);
                        secondaryPathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) secondaryPathOut[0]).intern());
                        char uploadedKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int alpha = Color.alpha(0);
                        Object[] uploadedOut = new Object[1];
                        decodeA("", uploadedKey, "", "", alpha, uploadedOut);
                        uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) uploadedOut[0]).intern());
                        char processedKey = (char) Color.alpha(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int processedAdjust = -296354699 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] processedOut = new Object[1];
                        decodeA("", processedKey, "", "", processedAdjust, processedOut);
                        processedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) processedOut[0]).intern());
                        // Presizing to getCount only affects allocation; rows are still added one
                        // by one below.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        failure = thrown;
                        cursor.close();
                        throw failure;
                    }
                    while (true) {
                        boolean hasNext;
                        try {
                            // When moveToNext returns false, the cursor is closed and the list
                            // returned, so an empty result gives an empty list.
                            hasNext = cursor.moveToNext();
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        if (!hasNext) {
                            cursor.close();
                            int counter = stateD + 21;
                            stateC = counter % 128;
                            int parity = counter % 2;
                            return list;
                        }
                        int counter = stateC + 5;
                        stateD = counter % 128;
                        if ((counter % 2 == 0 ? 87 : 97) != 97) {
                            try {
                                cursor.getLong(idIndex);
                                cursor.isNull(filePathIndex);
                                throw null;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        long id;
                        String filePath;
                        path: {
                            try {
                                id = cursor.getLong(idIndex);
                                // SQL NULL in the path column gives a null filePath instead of
                                // calling getString.
                                if (cursor.isNull(filePathIndex)) {
                                    filePath = null;
                                    break path;
                                }
                                filePath = cursor.getString(filePathIndex);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            int pathCounter = stateD + 11;
                            stateC = pathCounter % 128;
                            int pathParity = pathCounter % 2;
                        }
                        DocumentType type;
                        String secondaryPath;
                        int uploadedValue;
                        try {
                            type = DocumentScanDao_Impl.toDocumentType(cursor.getString(typeIndex));
                            // The secondary text column may be NULL, and the entity then receives
                            // null for it.
                            secondaryPath = cursor.isNull(secondaryPathIndex) ? null : cursor.getString(secondaryPathIndex);
                            uploadedValue = cursor.getInt(uploadedIndex);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        boolean uploaded;
                        if (uploadedValue != 0) {
                            int flagCounter = stateD + 73;
                            stateC = flagCounter % 128;
                            int flagParity = flagCounter % 2;
                            uploaded = true;
                        } else {
                            int flagCounter = stateD + 109;
                            stateC = flagCounter % 128;
                            int flagParity = flagCounter % 2;
                            uploaded = false;
                        }
                        try {
                            // The 23/28 ternary turns a nonzero processed column into true and 0
                            // into false.
                            boolean processed = (cursor.getInt(processedIndex) != 0 ? 23 : 28) != 28;
                            list.add(new DocumentScanEntity(id, filePath, type, secondaryPath, uploaded, processed));
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only from a caught failure: the cursor is closed, then the error is
                    // rethrown.
                    cursor.close();
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            static void initDecodeBytes() {
                decodeBytes = new byte[]{};
                decodeOffset = 213;
            }

            // RxRoom.createSingle calls this at subscription. When stateD + 81 is odd,
            // readEntities runs and its list is dropped before throw null.
            @Override
            public Object call() {
                int counter = stateD + 81;
                stateC = counter % 128;
                if ((counter % 2 != 0 ? 0 : 1) != 1) {
                    readEntities();
                    throw null;
                }
                return readEntities();
            }

            // Returns the pooled statement when the callable is finalized, for the same reason as
            // in getDocumentScanById.
            @Override
            protected void finalize() {
                int counter = stateD + 29;
                stateC = counter % 128;
                int parity = counter % 2;
                statement.release();
                int nextCounter = stateD + 5;
                stateC = nextCounter % 128;
                if ((nextCounter % 2 != 0 ? 25 : 78) != 78) {
                    throw null;
                }
            }
        });
        int counter = stateC + 95;
        stateD = counter % 128;
        int parity = counter % 2;
        return single;
    }

    /**
     * Returns a cold Single that inserts the entity inside a transaction and emits the row id from
     * insertAndReturnId. The entity is captured by the anonymous callable, so each subscription
     * runs the insert again.
     */
    @Override
    public final Single<Long> insertDocumentScan(DocumentScanEntity documentScanEntity) {
        Single single = Single.fromCallable(new Callable() {
            private static int stateD = 1;
            private static int stateC;

            private Long insertEntity() {
                int counter = stateC + 53;
                stateD = counter % 128;
                int parity = counter % 2;
                // The transaction opens before the insert and ends in finally, so a failed insert
                // skips setTransactionSuccessful and is rolled back.
                DocumentScanDao_Impl.this.__db.beginTransaction();
                Long id;
                try {
                    long insertedId = DocumentScanDao_Impl.this.__insertionAdapterOfDocumentScanEntity.insertAndReturnId(documentScanEntity);
                    DocumentScanDao_Impl.this.__db.setTransactionSuccessful();
                    // The primitive id is autoboxed to Long for the Single's value.
                    id = insertedId;
                } finally {
                    DocumentScanDao_Impl.this.__db.endTransaction();
                }
                int nextCounter = stateC + 69;
                stateD = nextCounter % 128;
                int nextParity = nextCounter % 2;
                return id;
            }

            @Override
            public Object call() {
                int counter = stateC + 63;
                stateD = counter % 128;
                int parity = counter % 2;
                Long id = insertEntity();
                int nextCounter = stateD + 41;
                stateC = nextCounter % 128;
                int nextParity = nextCounter % 2;
                return id;
            }
        });
        int counter = stateC + 93;
        stateD = counter % 128;
        if ((counter % 2 == 0 ? 18 : 1) != 18) {
            return single;
        }
        int crash = 64 / 0;
        return single;
    }

    /**
     * Delegates to dispatchUpdate with this DAO and the entity. The returned Completable does
     * nothing until subscribed, and each subscription runs the update transaction again.
     */
    @Override
    public final Completable update(DocumentScanEntity documentScanEntity) {
        return (Completable) dispatchUpdate(new Object[]{this, documentScanEntity}, -1078924416, 1078924416,
                System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable, checked or not,
        // is thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats that statement as ending the method.
        throw (T) thrown;
    }
}
