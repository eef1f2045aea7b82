package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.FeistelBlock;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SessionConfigDao_Impl implements SessionConfigDao {
    private static byte[] nameKey = null;
    private static int nameSeed = 0;
    private static int decodeCounter;
    private static int decodeState;
    private static int callCounter;
    private static int callState;
    private static int[] keySchedule;

    final RoomDatabase __db;

    final EntityDeletionOrUpdateAdapter<SessionConfigEntity> __deletionAdapterOfSessionConfigEntity;

    final EntityInsertionAdapter<SessionConfigEntity> __insertionAdapterOfSessionConfigEntity;

    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    final OnboardingValidationModuleListConverter __onboardingValidationModuleListConverter = OnboardingValidationModuleListConverter.INSTANCE;

    static {
        initKeys();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        keySchedule = new int[]{};
    }

    public SessionConfigDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSessionConfigEntity = new EntityInsertionAdapter<SessionConfigEntity>(roomDatabase) {
            private static byte[] nameKey = null;
            private static int nameSeed = 0;
            private static int decodeCounter;
            private static int decodeState;
            private static int callCounter;
            private static int callState;
            private static int charKey;

            static {
                initKeys();
                decodeCounter = 0;
                decodeState = 1;
                callCounter = 0;
                callState = 1;
                charKey = 1270198579;
            }

            private void bindEntity(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getInterviewId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInterviewId());
                }
                if (entity.getConfigurationId() == null) {
                    int step = callCounter + 101;
                    callState = step % 128;
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getConfigurationId());
                }
                final String _tmp;
                _tmp = OnboardingValidationModuleListConverter.fromOnboardingValidationModuleList(entity.getValidationModuleList());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getRegion() != null) {
                    statement.bindString(5, entity.getRegion());
                } else {
                    int step = callState + 89;
                    callCounter = step % 128;
                    if (step % 2 != 0) {
                        statement.bindNull(2);
                    } else {
                        statement.bindNull(5);
                    }
                }
                if ((String) SessionConfigEntity.dispatch(new Object[]{entity}, -1334138570, 1334138571,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6,
                            (String) SessionConfigEntity.dispatch(new Object[]{entity}, -1334138570,
                                    1334138571, System.identityHashCode(entity)));
                }
                if (entity.getExternalId() == null) {
                    int step = callState + 79;
                    callCounter = step % 128;
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getExternalId());
                }
                if (entity.getExternalCustomerId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getExternalCustomerId());
                }
                if (entity.getExternalToken() == null) {
                    int step = callCounter + 9;
                    callState = step % 128;
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExternalToken());
                }
                if (entity.getConfigId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getConfigId());
                }
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(String encoded, int length, int offset, boolean reverse, int rotation,
                    Object[] out) {
                try {
                    char[] source = null;
                    int state0 = decodeState;
                    int step0 = state0 + 95;
                    decodeCounter = step0 % 128;
                    if (encoded != null) {
                        int step1 = state0 + 7;
                        decodeCounter = step1 % 128;
                        if (step1 % 2 != 0) {
                            encoded.toCharArray();
                            throw null;
                        }
                        source = encoded.toCharArray();
                    }
                    Approval state = new Approval();
                    char[] decoded = new char[length];
                    state.index = 0;
                    Throwable error;
                    decode:
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            if (rotation > 0) {
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(decoded, 0, copy, 0, length);
                                int shift = state.rotation;
                                System.arraycopy(copy, 0, decoded, length - shift, shift);
                                int shift2 = state.rotation;
                                System.arraycopy(copy, shift2, decoded, 0, length - shift2);
                                int rotateStep = decodeState + 117;
                                decodeCounter = rotateStep % 128;
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (true) {
                                    int position = state.index;
                                    if (position >= length) {
                                        int doneStep = decodeState + 113;
                                        decodeCounter = doneStep % 128;
                                        decoded = reversed;
                                        break;
                                    }
                                    int loopStep = decodeState + 29;
                                    decodeCounter = loopStep % 128;
                                    reversed[position] = decoded[length - position - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(1424251102);
                                        if (method == null) {
                                            Class type = (Class) LayoutInfo.resolveClass((char) View.MeasureSpec.getSize(0),
                                                    485 - TextUtils.getOffsetBefore("", 0),
                                                    29 - (ViewConfiguration.getScrollBarSize() >> 8));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] name = new Object[1];
                                            decodeName(b, b1, (byte) b1, name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            cache.put(1424251102, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                }
                            }
                            out[0] = new String(decoded);
                            return;
                        }
                        char c = decoded[index] = (char) (offset + (state.current = source[index]));
                        int key = charKey;
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            cache = LayoutInfo.methodCache;
                            Object method = cache.get(-1527143316);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) (View.getDefaultSize(0, 0) + 41959),
                                        Color.blue(0) + 2251, KeyEvent.normalizeMetaState(0) + 29);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = type.getMethod(methodName, types);
                                cache.put(-1527143316, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        decoded[index] = charValue;
                        try {
                            Object[] args = {state, state};
                            Object method = cache.get(1424251102);
                            if (method == null) {
                                char c1 = (char) ExpandableListView.getPackedPositionType(0L);
                                int classIndex = Color.argb(0, 0, 0, 0) + 485;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) LayoutInfo.resolveClass(c1, classIndex,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1424251102, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Decodes a reflective method name into out[0].
            private static void decodeName(short lengthBase, int valueBase, int indexBase, Object[] out) {
                int index = 4 - indexBase * 4;
                int value = valueBase * 3 + 98;
                byte[] key = nameKey;
                int length = lengthBase * 3 + 1;
                byte[] bytes = new byte[length];
                int position = -1;
                int last = length - 1;
                if (key == null) {
                    value = -last + index++;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte b = key[index];
                    index++;
                    value = -b + value;
                }
            }

            static void initKeys() {
                nameKey = new byte[]{};
                nameSeed = 35;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                int step = callCounter + 93;
                callState = step % 128;
                int marker = step % 2 == 0 ? 60 : 36;
                bindEntity(statement, entity);
                if (marker != 36) {
                    throw null;
                }
                int step2 = callCounter + 107;
                callState = step2 % 128;
            }

            @Override
            public String createQuery() {
                int step = callState + 77;
                callCounter = step % 128;
                float minVolume = AudioTrack.getMinVolume();
                int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 246;
                int offset = 176 - ExpandableListView.getPackedPositionGroup(0L);
                int rotation = 187 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] result = new Object[1];
                decodeString("",
                        length, offset, true, rotation, result);
                String query = ((String) result[0]).intern();
                int step2 = callState + 109;
                callCounter = step2 % 128;
                return query;
            }
        };
        this.__deletionAdapterOfSessionConfigEntity = new EntityDeletionOrUpdateAdapter<SessionConfigEntity>(roomDatabase) {
            private static byte[] nameKey = null;
            private static int nameSeed = 0;
            private static int decodeCounter;
            private static int decodeState;
            private static int callCounter;
            private static int callState;
            private static char[] charTable;

            static {
                initKeys();
                decodeCounter = 0;
                decodeState = 1;
                callCounter = 0;
                callState = 1;
                charTable = new char[]{};
            }

            private void bindEntity(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                int step = callState + 109;
                callCounter = step % 128;
                statement.bindLong(1, entity.getId());
                if (entity.getInterviewId() != null) {
                    statement.bindString(2, entity.getInterviewId());
                } else {
                    int nullStep = callState + 35;
                    callCounter = nullStep % 128;
                    if (nullStep % 2 != 0) {
                        statement.bindNull(3);
                    } else {
                        statement.bindNull(2);
                    }
                }
                if (entity.getConfigurationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getConfigurationId());
                }
                final String _tmp;
                _tmp = OnboardingValidationModuleListConverter.fromOnboardingValidationModuleList(entity.getValidationModuleList());
                if (_tmp == null) {
                    int nullStep = callState + 75;
                    callCounter = nullStep % 128;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getRegion() == null) {
                    int nullStep = callCounter + 11;
                    callState = nullStep % 128;
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRegion());
                }
                if ((String) SessionConfigEntity.dispatch(new Object[]{entity}, -1334138570, 1334138571,
                        System.identityHashCode(entity)) != null) {
                    statement.bindString(6,
                            (String) SessionConfigEntity.dispatch(new Object[]{entity}, -1334138570,
                                    1334138571, System.identityHashCode(entity)));
                } else {
                    statement.bindNull(6);
                }
                if (entity.getExternalId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getExternalId());
                }
                if (entity.getExternalCustomerId() == null) {
                    int nullStep = callState + 121;
                    callCounter = nullStep % 128;
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getExternalCustomerId());
                }
                if (entity.getExternalToken() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExternalToken());
                }
                if (entity.getConfigId() == null) {
                    int nullStep = callCounter + 51;
                    callState = nullStep % 128;
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getConfigId());
                }
                statement.bindLong(11, entity.getId());
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(int[] encoded, boolean reverse, String mask, Object[] out) {
                try {
                    byte[] maskBytes = null;
                    if (mask != null) {
                        int step = decodeCounter + 45;
                        decodeState = step % 128;
                        maskBytes = mask.getBytes("");
                    }
                    PreviewView state = new PreviewView();
                    int start = encoded[0];
                    int length = encoded[1];
                    int shift = encoded[2];
                    int rotation = encoded[3];
                    char[] table = charTable;
                    Throwable error;
                    decode:
                    {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decryptedTable = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                char c = table[i];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-1648292243);
                                    if (method == null) {
                                        char c1 = (char) (Gravity.getAbsoluteGravity(0, 0) + 3931);
                                        int classIndex = 152 - KeyEvent.getDeadChar(0, 0);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) LayoutInfo.resolveClass(c1, classIndex,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                        + 57)).getMethod("", int.class);
                                        cache.put(-1648292243, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                decryptedTable[i] = charValue;
                            }
                            table = decryptedTable;
                        }
                        char[] chars = new char[length];
                        System.arraycopy(table, start, chars, 0, length);
                        if (maskBytes != null) {
                            char[] masked = new char[length];
                            state.index = 0;
                            char previous = '\0';
                            while (true) {
                                int index = state.index;
                                if (index >= length) {
                                    chars = masked;
                                    break;
                                }
                                if (maskBytes[index] != 1) {
                                    char c1 = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) c1;
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(1644169121);
                                        if (method == null) {
                                            Class type = (Class) LayoutInfo.resolveClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                                    >> 24), 208 - TextUtils.indexOf("", "", 0, 0),
                                                    ExpandableListView.getPackedPositionType(0L) + 38);
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = type.getMethod("", types);
                                            cache.put(1644169121, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                    masked[index] = charValue;
                                } else {
                                    char c1 = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) c1;
                                        Map cache = LayoutInfo.methodCache;
                                        Object method = cache.get(802804090);
                                        if (method == null) {
                                            Class type = (Class) LayoutInfo.resolveClass((char) (Color.red(0) + 51218),
                                                    2926 - Gravity.getAbsoluteGravity(0, 0),
                                                    View.combineMeasuredStates(0, 0) + 30);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] name = new Object[1];
                                            decodeName(b, b1, (byte) b1, name);
                                            String methodName = (String) name[0];
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = type.getMethod(methodName, types);
                                            cache.put(802804090, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        error = t;
                                        break decode;
                                    }
                                    masked[index] = charValue;
                                }
                                previous = masked[state.index];
                                try {
                                    Object[] args = {state, state};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(1436091114);
                                    if (method == null) {
                                        Class type = (Class) LayoutInfo.resolveClass((char) (TextUtils.indexOf("", '0')
                                                + 43923), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2822,
                                                30 - View.resolveSizeAndState(0, 0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 + 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(1436091114, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            }
                        }
                        int position;
                        if (rotation <= 0) {
                            position = 0;
                        } else {
                            int step = decodeState + 1;
                            decodeCounter = step % 128;
                            if (step % 2 == 0) {
                                char[] copy = new char[length];
                                position = 0;
                                System.arraycopy(chars, 0, copy, 0, length);
                                int split = length - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            } else {
                                position = 0;
                                char[] copy = new char[length];
                                System.arraycopy(chars, 1, copy, 0, length);
                                System.arraycopy(copy, 0, chars, length << rotation, rotation);
                                System.arraycopy(copy, rotation, chars, 1, length % rotation);
                            }
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            while (true) {
                                state.index = position;
                                int index = state.index;
                                if (index >= length) {
                                    break;
                                }
                                reversed[index] = chars[length - index - 1];
                                position = index + 1;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            int step = decodeState + 25;
                            decodeCounter = step % 128;
                            int next = 0;
                            while (true) {
                                state.index = next;
                                int index = state.index;
                                if (index >= length) {
                                    break;
                                }
                                chars[index] -= encoded[2];
                                next = index + 1;
                            }
                        }
                        out[0] = new String(chars);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Decodes a reflective method name into out[0].
            private static void decodeName(short indexBase, short lengthBase, byte valueBase, Object[] out) {
                int length = 1 - lengthBase * 4;
                int index = indexBase * 3 + 4;
                int value = 122 - valueBase * 51;
                byte[] key = nameKey;
                byte[] bytes = new byte[length];
                int position;
                if (key == null) {
                    position = 0;
                    value = index++ + length;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (++position == length) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte b = key[index];
                    index++;
                    value += b;
                }
            }

            static void initKeys() {
                nameKey = new byte[]{};
                nameSeed = 27;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                int step = callState + 13;
                callCounter = step % 128;
                bindEntity(statement, entity);
                int step2 = callState + 7;
                callCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int step = callCounter + 97;
                callState = step % 128;
                int[] encoded = {};
                Object[] result = new Object[1];
                decodeString(encoded, false,
                        "",
                        result);
                String query = ((String) result[0]).intern();
                int step2 = callCounter + 15;
                callState = step2 % 128;
                if (step2 % 2 == 0) {
                    throw null;
                }
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] nameKey = null;
            private static int nameSeed = 0;
            private static int decodeCounter;
            private static int decodeState;
            private static int callCounter;
            private static int callState;
            private static int charShift;
            private static boolean charsMode;
            private static boolean bytesMode;
            private static char[] charTable;

            static {
                initKeys();
                decodeCounter = 0;
                decodeState = 1;
                callCounter = 0;
                callState = 1;
                charShift = -2034610036;
                charsMode = true;
                bytesMode = true;
                charTable = new char[]{};
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(String encodedChars, String encodedBytes, int[] indexes, int offset,
                    Object[] out) {
                try {
                    byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
                    char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
                    CharCursor cursor = new CharCursor();
                    char[] table = charTable;
                    Throwable error;
                    decode:
                    {
                        if (table != null) {
                            int step = decodeCounter + 13;
                            decodeState = step % 128;
                            int tableLength = table.length;
                            char[] decryptedTable = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                char c = table[i];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(202437794);
                                    if (method == null) {
                                        char c1 = (char) (TextUtils.indexOf("", '0') + 54878);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class type = (Class) LayoutInfo.resolveClass(c1,
                                                2551 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                40 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 1), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        cache.put(202437794, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                decryptedTable[i] = charValue;
                            }
                            table = decryptedTable;
                        }
                        int shift = charShift;
                        int intValue;
                        try {
                            Object[] args = {shift};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(-1714181063);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) TextUtils.getOffsetBefore("", 0),
                                        3104 - ExpandableListView.getPackedPositionChild(0L),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-1714181063, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        if (!bytesMode) {
                            if (!charsMode) {
                                char[] result = new char[cursor.length = indexes.length];
                                cursor.index = 0;
                                while (true) {
                                    int index = cursor.index;
                                    int count = cursor.length;
                                    if (index >= count) {
                                        out[0] = new String(result);
                                        return;
                                    }
                                    result[index] = (char) (table[indexes[count - 1 - index] - offset] - intValue);
                                    cursor.index = index + 1;
                                    int step = decodeState + 95;
                                    decodeCounter = step % 128;
                                }
                            }
                            char[] result = new char[cursor.length = chars.length];
                            cursor.index = 0;
                            while (true) {
                                int index = cursor.index;
                                int count = cursor.length;
                                if (index >= count) {
                                    out[0] = new String(result);
                                    return;
                                }
                                count--;
                                result[index] = (char) (table[chars[count - index] - offset] - intValue);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-363288981);
                                    if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class type = (Class) LayoutInfo.resolveClass((char) ((currentThreadTimeMillis
                                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                                542 - MotionEvent.axisFromString(""),
                                                View.resolveSizeAndState(0, 0, 0) + 30);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 2);
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 2), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-363288981, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            }
                        }
                        char[] result = new char[cursor.length = bytes.length];
                        cursor.index = 0;
                        int startStep = decodeCounter + 73;
                        decodeState = startStep % 128;
                        while (true) {
                            int index = cursor.index;
                            int count = cursor.length;
                            if (index >= count) {
                                String decoded = new String(result);
                                int doneStep = decodeState + 23;
                                decodeCounter = doneStep % 128;
                                out[0] = decoded;
                                return;
                            }
                            int step = decodeState + 51;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                result[index] = (char) (table[bytes[(count + 0) % index] / offset] / intValue);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-363288981);
                                    if (method == null) {
                                        Class type = (Class) LayoutInfo.resolveClass((char) View.MeasureSpec.getMode(0),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 543,
                                                (ViewConfiguration.getLongPressTimeout() >> 16) + 30);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 2);
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 2), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-363288981, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            } else {
                                result[index] = (char) (table[bytes[count - 1 - index] + offset] - intValue);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Map cache = LayoutInfo.methodCache;
                                    Object method = cache.get(-363288981);
                                    if (method == null) {
                                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class type = (Class) LayoutInfo.resolveClass(c,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 542,
                                                78 - AndroidCharacter.getMirror('0'));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 2);
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 2), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(-363288981, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                            }
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Decodes a reflective method name into out[0].
            private static void decodeName(int lengthBase, byte valueBase, int indexBase, Object[] out) {
                int value = 114 - valueBase;
                int index = indexBase * 3 + 4;
                byte[] key = nameKey;
                int length = lengthBase * 2 + 1;
                byte[] bytes = new byte[length];
                int last = length - 1;
                int position;
                if (key == null) {
                    position = 0;
                    value = -last + index;
                    index++;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    value = -key[index] + value;
                    index++;
                }
            }

            static void initKeys() {
                nameKey = new byte[]{};
                nameSeed = 109;
            }

            @Override
            public String createQuery() {
                int step = callState + 7;
                callCounter = step % 128;
                int odd = step % 2 != 0 ? 1 : 0;
                TextUtils.getTrimmedLength("");
                Object decoded;
                if (odd != 0) {
                    int offset = 359 >> TextUtils.lastIndexOf("", '\u0006');
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    decoded = result[0];
                } else {
                    int offset = TextUtils.lastIndexOf("", '0') + 128;
                    Object[] result = new Object[1];
                    decodeString(null, "",
                            null, offset, result);
                    decoded = result[0];
                }
                String query = ((String) decoded).intern();
                int step2 = callCounter + 33;
                callState = step2 % 128;
                if (step2 % 2 == 0) {
                    throw null;
                }
                return query;
            }
        };
    }

    private static Object buildSessionConfigQuery(Object[] args) {
        final SessionConfigDao_Impl dao = (SessionConfigDao_Impl) args[0];
        final long id = ((Number) args[1]).longValue();
        KeyEvent.normalizeMetaState(0);
        int[] encoded = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40;
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        acquire.bindLong(1, id);
        Maybe<SessionConfigAndDelayedOnboarding> maybe = Maybe.fromCallable(new Callable<SessionConfigAndDelayedOnboarding>() {
            @Override
            public SessionConfigAndDelayedOnboarding call() throws Exception {
                dao.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(dao.__db, acquire, true, null);
                    try {
                        LongSparseArray<DelayedOnboardingEntity> delayedOnboardings = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            delayedOnboardings.put(cursor.getLong(0), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.loadDelayedOnboardings(delayedOnboardings);
                        SessionConfigAndDelayedOnboarding sessionConfigAndDelayedOnboarding = null;
                        if (cursor.moveToFirst()) {
                            SessionConfigEntity sessionConfigEntity = new SessionConfigEntity(
                                    cursor.getLong(0),
                                    cursor.isNull(1) ? null : cursor.getString(1),
                                    cursor.isNull(2) ? null : cursor.getString(2),
                                    OnboardingValidationModuleListConverter.toOnboardingValidationModuleList(
                                            cursor.isNull(3) ? null : cursor.getString(3)),
                                    cursor.isNull(4) ? null : cursor.getString(4),
                                    cursor.isNull(5) ? null : cursor.getString(5),
                                    cursor.isNull(6) ? null : cursor.getString(6),
                                    cursor.isNull(7) ? null : cursor.getString(7),
                                    cursor.isNull(8) ? null : cursor.getString(8),
                                    cursor.isNull(9) ? null : cursor.getString(9));
                            sessionConfigAndDelayedOnboarding = new SessionConfigAndDelayedOnboarding(
                                    sessionConfigEntity, delayedOnboardings.get(cursor.getLong(0)));
                        }
                        dao.__db.setTransactionSuccessful();
                        return sessionConfigAndDelayedOnboarding;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    dao.__db.endTransaction();
                }
            }
        });
        int step = callState + 9;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return maybe;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            FeistelBlock block = new FeistelBlock();
            char[] chunk = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] key = SessionConfigDao_Impl.keySchedule;
            Throwable error;
            decode:
            {
                if (key != null) {
                    int keyLength = key.length;
                    int[] decryptedKey = new int[keyLength];
                    for (int i = 0; i < keyLength; i++) {
                        int value = key[i];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(346812283);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) LayoutInfo.resolveClass((char) ((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) + 53941), 751 - View.getDefaultSize(0, 0),
                                        65 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 3);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(346812283, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decryptedKey[i] = intValue;
                    }
                    key = decryptedKey;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = SessionConfigDao_Impl.keySchedule;
                if (source != null) {
                    int step = decodeCounter + 121;
                    decodeState = step % 128;
                    int sourceLength;
                    int[] decryptedSource;
                    int position;
                    if (step % 2 == 0) {
                        sourceLength = source.length;
                        decryptedSource = new int[sourceLength];
                        position = 1;
                    } else {
                        sourceLength = source.length;
                        decryptedSource = new int[sourceLength];
                        position = 0;
                    }
                    while (position < sourceLength) {
                        int loopStep = decodeState + 91;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            int value = source[position];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(346812283);
                                if (method == null) {
                                    char c = (char) (TextUtils.indexOf("", "") + 53942);
                                    int classIndex = 751 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) LayoutInfo.resolveClass(c, classIndex,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64);
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(346812283, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decryptedSource[position] = intValue;
                            position--;
                            continue;
                        }
                        int value = source[position];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(346812283);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) ((ViewConfiguration.getTapTimeout()
                                        >> 16) + 53942), 750 - MotionEvent.axisFromString(""),
                                        65 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 3);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(346812283, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decryptedSource[position] = intValue;
                        position++;
                    }
                    source = decryptedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                block.index = 0;
                while (true) {
                    int index = block.index;
                    if (index >= encoded.length) {
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                    int step = decodeState + 61;
                    decodeCounter = step % 128;
                    int word = encoded[index];
                    char c = chunk[0] = (char) (word >> 16);
                    char c1 = chunk[1] = (char) word;
                    char c2 = chunk[2] = (char) (encoded[index + 1] >> 16);
                    char c3 = chunk[3] = (char) encoded[index + 1];
                    block.left = (c << 16) + c1;
                    block.right = (c2 << 16) + c3;
                    FeistelBlock.flipKey(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        int mixed = FeistelBlock.roundFunction(block.left ^= roundKeys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = block;
                            args[2] = block;
                            args[1] = mixed;
                            args[0] = block;
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(1128742273);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.resolveClass((char) (51699 - Color.green(0)),
                                        2945 - AndroidCharacter.getMirror('0'),
                                        29 - View.resolveSizeAndState(0, 0, 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                        Object.class);
                                cache.put(1128742273, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        block.left = block.right;
                        block.right = intValue;
                    }
                    int left = block.left;
                    int right = block.right;
                    int newRight = left ^ roundKeys[16];
                    block.right = newRight;
                    int newLeft = right ^ roundKeys[17];
                    block.left = newLeft;
                    chunk[0] = (char) (newLeft >>> 16);
                    chunk[1] = (char) newLeft;
                    chunk[2] = (char) (newRight >>> 16);
                    chunk[3] = (char) newRight;
                    FeistelBlock.flipKey(roundKeys);
                    int position = block.index;
                    decoded[position * 2] = chunk[0];
                    decoded[position * 2 + 1] = chunk[1];
                    decoded[position * 2 + 2] = chunk[2];
                    decoded[position * 2 + 3] = chunk[3];
                    try {
                        Object[] args = {block, block};
                        Map cache = LayoutInfo.methodCache;
                        Object method = cache.get(-446471101);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) LayoutInfo.resolveClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3146,
                                    View.MeasureSpec.getSize(0) + 31);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-446471101, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a reflective method name into out[0].
    private static void decodeName(int valueBase, short indexBase, byte lengthBase, Object[] out) {
        int value = 111 - valueBase;
        int length = lengthBase * 2 + 1;
        int index = indexBase * 4 + 4;
        byte[] key = nameKey;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (key == null) {
            position = 0;
            index++;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte b = key[index];
            index++;
            value += -b;
        }
    }

    public static List<Class<?>> emptyClasses() {
        int step = callState + 53;
        callCounter = step % 128;
        List<Class<?>> list = Collections.emptyList();
        int step2 = callCounter + 121;
        callState = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return list;
    }

    public static Object dispatch(Object[] args, int first, int second, int third) {
        return buildSessionConfigQuery(args);
    }

    static void initKeys() {
        nameKey = new byte[]{};
        nameSeed = 112;
    }

    final void loadDelayedOnboardings(LongSparseArray<DelayedOnboardingEntity> longSparseArray) {
        if (longSparseArray.isEmpty()) {
            return;
        }
        if (longSparseArray.size() > 999) {
            LongSparseArray<DelayedOnboardingEntity> longSparseArray2 = new LongSparseArray<>(999);
            int size = longSparseArray.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                int step = callState + 17;
                callCounter = step % 128;
                longSparseArray2.put(longSparseArray.keyAt(i), null);
                i++;
                if (++i2 == 999) {
                    loadDelayedOnboardings(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    longSparseArray2 = new LongSparseArray<>(999);
                    i2 = 0;
                }
            }
            if (i2 > 0) {
                loadDelayedOnboardings(longSparseArray2);
                longSparseArray.putAll(longSparseArray2);
            }
            int step = callState + 3;
            callCounter = step % 128;
            return;
        }
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        int[] prefix = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int prefixLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 146;
        Object[] prefixResult = new Object[1];
        decodeString(prefix, prefixLength, prefixResult);
        newStringBuilder.append(((String) prefixResult[0]).intern());
        final int size2 = longSparseArray.size();
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        int[] suffix = {1134722248, -644852362};
        int suffixLength = View.resolveSizeAndState(0, 0, 0) + 1;
        Object[] suffixResult = new Object[1];
        decodeString(suffix, suffixLength, suffixResult);
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                newStringBuilder.append(((String) suffixResult[0]).intern()).toString(), size2);
        int i3 = 1;
        for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
            int step = callState + 1;
            callCounter = step % 128;
            acquire.bindLong(i3, longSparseArray.keyAt(i4));
            i3++;
        }
        final Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int[] column = {};
            int columnLength = TextUtils.indexOf("", '0') + 18;
            Object[] columnResult = new Object[1];
            decodeString(column, columnLength, columnResult);
            final int columnIndex = CursorUtil.getColumnIndex(query, ((String) columnResult[0]).intern());
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                int step = callState + 39;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    longSparseArray.containsKey(query.getLong(columnIndex));
                    throw null;
                }
                long j = query.getLong(columnIndex);
                if (longSparseArray.containsKey(j)) {
                    longSparseArray.put(j, new DelayedOnboardingEntity(query.getLong(0), query.getLong(1), query.getLong(2), query.getInt(3) != 0, query.getInt(4) != 0, query.isNull(5) ? null : query.getString(5)));
                }
            }
            int step = callCounter + 1;
            callState = step % 128;
        } finally {
            query.close();
        }
    }

    @Override
    public final Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long id) {
        return (Maybe) dispatch(new Object[]{this, id}, 1771872804, -1771872804, System.identityHashCode(this));
    }

    @Override
    public final Single<Long> insert(final SessionConfigEntity sessionConfigEntity) {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int taskState = 1;
            private static int taskCounter;

            private Long execute() {
                int step = taskState + 3;
                taskCounter = step % 128;
                __db.beginTransaction();
                Long id;
                try {
                    long insertAndReturnId = __insertionAdapterOfSessionConfigEntity.insertAndReturnId(sessionConfigEntity);
                    __db.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    __db.endTransaction();
                }
                int step2 = taskState + 65;
                taskCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    throw null;
                }
                return id;
            }

            @Override
            public Long call() throws Exception {
                int step = taskState + 33;
                taskCounter = step % 128;
                Long id = execute();
                int step2 = taskCounter + 85;
                taskState = step2 % 128;
                if (step2 % 2 == 0) {
                    throw null;
                }
                return id;
            }
        });
        int step = callState + 79;
        callCounter = step % 128;
        if (step % 2 == 0) {
            return single;
        }
        int crash = 68 / 0;
        return single;
    }

    @Override
    public final Completable updateSessionConfig(final SessionConfigEntity sessionConfigEntity) {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int taskState = 1;
            private static int taskCounter;

            private Void execute() {
                int step = taskCounter + 99;
                taskState = step % 128;
                __db.beginTransaction();
                try {
                    __deletionAdapterOfSessionConfigEntity.handle(sessionConfigEntity);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                int step2 = taskState + 23;
                taskCounter = step2 % 128;
                return null;
            }

            @Override
            public Void call() throws Exception {
                int step = taskState + 71;
                taskCounter = step % 128;
                if (step % 2 != 0) {
                    execute();
                    throw null;
                }
                Void result = execute();
                int step2 = taskCounter + 23;
                taskState = step2 % 128;
                if (step2 % 2 == 0) {
                    throw null;
                }
                return result;
            }
        });
        int step = callState + 121;
        callCounter = step % 128;
        return completable;
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int taskState = 1;
            private static int taskCounter;

            private Void execute() {
                int step = taskState + 89;
                taskCounter = step % 128;
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(statement);
                }
                int step2 = taskCounter + 67;
                taskState = step2 % 128;
                return null;
            }

            @Override
            public Void call() throws Exception {
                int step = taskState + 121;
                taskCounter = step % 128;
                Void result;
                if (step % 2 == 0) {
                    result = execute();
                } else {
                    result = execute();
                    int crash = 73 / 0;
                }
                int step2 = taskState + 59;
                taskCounter = step2 % 128;
                return result;
            }
        });
        int step = callCounter + 75;
        callState = step % 128;
        return completable;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
