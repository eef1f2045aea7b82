/*
 * Turns org.json values into Android pairs, maps and lists. The three status parsers build their
 * JSON key names at run time with buildLookupString, read the fields with optString and turn the
 * status field into a constant with ResultsStatus.valueOf. An absent or unknown status therefore
 * raises IllegalArgumentException, which they log through Timber. buildLookupString walks
 * encodedChars through reflective helpers that it resolves once and keeps in
 * LayoutInfo.methodCache, naming them with buildLookupKey from lookupBytes. toMap and toList call
 * each other to unwrap nested containers, and every field here is static, so all callers share it.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Convenience methods for dealing with JSON objects.
 */
public class JSONUtils {
    /**
     * Byte table that buildLookupKey reads as a running sum; it is filled, together with
     * lookupSeed, by initLookupBytes from the static initializer.
     */
    private static byte[] lookupBytes = null;
    private static int lookupSeed = 0;
    private static int decodeIndex;
    private static int decodeToggle;
    private static int flowIndex;
    private static int flowToggle;
    /**
     * Source characters for buildLookupString; a call reads indexes offset through offset + length
     * - 1, so those indexes must lie inside this array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the second per-character helper in
     * buildLookupString.
     */
    private static long decodeKey;

    static {
        // Runs first so the byte table is in place before any static method builds a method name
        // from it.
        initLookupBytes();
        decodeIndex = 0;
        decodeToggle = 1;
        flowIndex = 0;
        flowToggle = 1;
        encodedChars = new char[]{};
        decodeKey = -78164080223806679L;
    }

    private static void initLookupBytes() {
        lookupBytes = new byte[]{};
        lookupSeed = 167;
    }

    /**
     * Reads three fields from one object: the first string becomes the outer value, and the second
     * string together with the parsed status forms the inner pair. When the status text is missing
     * or names no ResultsStatus constant, the method logs the error and returns null. optString
     * gives an empty string for a missing key, and valueOf rejects that string.
     */
    public static Pair<String, Pair<String, ResultsStatus>> parseNestedPair(JSONObject jSONObject) {
        Pair<String, Pair<String, ResultsStatus>> pair;
        try {
            Object[] objArr = new Object[1];
            // The arguments are an offset into encodedChars, a character count and a key char; the
            // decoded field name lands in objArr[0], and intern returns the pooled instance of
            // that name.
            buildLookupString(AndroidCharacter.getMirror('0') - 48, (ViewConfiguration.getEdgeSlop() >> 16) + 3, (char) (-1 - TextUtils.lastIndexOf("", '0')), objArr);
            String outerValue = jSONObject.optString(((String) objArr[0]).intern());
            Object[] objArr1 = new Object[1];
            buildLookupString(TextUtils.getOffsetBefore("", 0) + 3, (android.os.Process.myPid() >> 22) + 5, (char) Color.blue(0), objArr1);
            String innerValue = jSONObject.optString(((String) objArr1[0]).intern());
            Object[] objArr2 = new Object[1];
            buildLookupString(8 - (ViewConfiguration.getJumpTapTimeout() >> 16), 5 - MotionEvent.axisFromString(""), (char) View.combineMeasuredStates(0, 0), objArr2);
            // valueOf is case-sensitive and must match a constant name exactly; any other text,
            // including the empty string, throws the IllegalArgumentException caught below.
            ResultsStatus status = ResultsStatus.valueOf(jSONObject.optString(((String) objArr2[0]).intern()));
            Pair<String, ResultsStatus> innerPair = new Pair<>(innerValue, status);
            pair = new Pair<>(outerValue, innerPair);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        int i = flowToggle + 69;
        flowIndex = i % 128;
        int i1 = i % 2;
        return pair;
    }

    /**
     * Delegates through invokeStatusPair, whose three int arguments are ignored; the result is
     * either a value/status pair or null when parsing fails.
     */
    public static Pair<String, ResultsStatus> getStatusPair(JSONObject jSONObject) {
        return (Pair) invokeStatusPair(new Object[]{jSONObject}, 1484221854, -1484221854, (int) System.currentTimeMillis());
    }

    /**
     * Expects a JSONObject in objArr[0] and reads one string field and one status field. A missing
     * status key yields an empty string, which valueOf rejects, so the method logs and returns
     * null rather than a pair with a null status.
     */
    private static Object parseStatusPair(Object[] objArr) {
        JSONObject jSONObject = (JSONObject) objArr[0];
        Pair<String, ResultsStatus> pair;
        try {
            float length = PointF.length(0.0F, 0.0F);
            Object[] objArr1 = new Object[1];
            buildLookupString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, ExpandableListView.getPackedPositionGroup(0L) + 5, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), objArr1);
            // optString returns an empty string for an absent key, so value is never null.
            String value = jSONObject.optString(((String) objArr1[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] objArr2 = new Object[1];
            buildLookupString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8, 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), objArr2);
            ResultsStatus status = ResultsStatus.valueOf(jSONObject.optString(((String) objArr2[0]).intern()));
            pair = new Pair<>(value, status);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        int i = flowToggle + 45;
        flowIndex = i % 128;
        int i1 = i % 2;
        return pair;
    }

    /**
     * Forwards objArr straight to parseStatusPair; i, i1 and i2 play no part in the result.
     */
    public static Object invokeStatusPair(Object[] objArr, int i, int i1, int i2) {
        return parseStatusPair(objArr);
    }

    /**
     * Copies an array into an ArrayList in the same order, replacing nested arrays with lists and
     * nested objects with maps; all other values, including JSONObject.NULL, are added as they
     * are. A JSONException from get still reaches the caller unwrapped through rethrow, even
     * though it is a checked exception.
     */
    private static List<Object> toList(JSONArray jSONArray) {
        try {
            List<Object> arrayList = new ArrayList<>();
            for (int index = 0; index < jSONArray.length(); index++) {
                int i4 = flowIndex + 31;
                flowToggle = i4 % 128;
                if ((i4 % 2 == 0 ? 87 : 11) != 11) {
                    boolean isNested = jSONArray.get(index) instanceof JSONArray;
                    throw null;
                }
                Object value = jSONArray.get(index);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                    int i5 = flowToggle + 1;
                    flowIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else if (value instanceof JSONObject) {
                    // Objects inside arrays become HashMaps through toMap, which can call back
                    // into toList, so nesting depth is limited only by the stack.
                    value = toMap((JSONObject) value);
                }
                arrayList.add(value);
            }
            int i7 = flowToggle + 27;
            flowIndex = i7 % 128;
            int i8 = i7 % 2;
            return arrayList;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Copies every key of the object into a HashMap and converts nested arrays and objects
     * recursively, so the result holds only lists, maps and plain values. HashMap does not keep
     * the JSON key order: keys a, b, c may iterate in any order. Exceptions leave the method
     * unchanged through rethrow.
     */
    public static Map<String, Object> toMap(JSONObject jSONObject) {
        try {
            Map<String, Object> hashMap = new HashMap<>();
            Iterator<String> keys = jSONObject.keys();
            while ((keys.hasNext() ? 1 : 0) == 1) {
                String next = keys.next();
                // Each key comes from keys(), so get finds it; a JSON null is stored as the
                // JSONObject.NULL sentinel, not as a Java null.
                Object value = jSONObject.get(next);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if ((value instanceof JSONObject ? 34 : 12) == 34) {
                    int i5 = flowIndex + 5;
                    flowToggle = i5 % 128;
                    int i6 = i5 % 2 == 0 ? 14 : 11;
                    JSONObject nested = (JSONObject) value;
                    if (i6 == 14) {
                        toMap(nested);
                        throw null;
                    }
                    value = toMap(nested);
                }
                // Keys are unique within a JSONObject, so put never replaces an earlier entry
                // here.
                hashMap.put(next, value);
                int i7 = flowToggle + 59;
                flowIndex = i7 % 128;
                int i8 = i7 % 2;
            }
            return hashMap;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Decodes {@code length} characters of the encoded table starting at {@code offset}
     * through reflectively resolved helpers and stores the result in {@code objArr[0]}.
     */
    private static void buildLookupString(int offset, int length, char key, Object[] objArr) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // The first pass stores one long per character, and the second pass narrows those
            // longs to chars.
            long[] jArr = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int index = cursor.position;
                int i3 = decodeIndex + 113;
                decodeToggle = i3 % 128;
                int i4 = i3 % 2;
                // offset + index must stay inside encodedChars; otherwise this throws
                // ArrayIndexOutOfBoundsException, which reaches the caller through rethrow.
                char c2 = encodedChars[offset + index];
                Map map;
                long code;
                try {
                    Object[] objArr1 = {(int) c2};
                    map = LayoutInfo.methodCache;
                    // Each helper Method is looked up only once. On a cache miss it is resolved
                    // with LayoutInfo.resolveClass and a name from buildLookupKey, then cached
                    // under the same int key, so later characters and later calls skip the
                    // reflective lookup.
                    Object obj = map.get(-764543712);
                    if (obj == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) LayoutInfo.resolveClass((char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                TextUtils.indexOf("", '0', 0) + 2090,
                                30 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] objArr2 = new Object[1];
                        buildLookupKey(b, b1, b1, objArr2);
                        obj = cls.getMethod((String) objArr2[0], int.class);
                        map.put(-764543712, obj);
                    }
                    // The helper is static, so the receiver is null, and the boxed Long result is
                    // unboxed into code.
                    code = (Long) ((Method) obj).invoke(null, objArr1);
                } catch (Throwable th) {
                    // Method.invoke wraps errors thrown by the helper in
                    // InvocationTargetException. Throwing the cause surfaces the helper's own
                    // exception, while lookup failures that have no cause are rethrown as they
                    // are.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long position = cursor.position;
                long currentKey = decodeKey;
                long decoded;
                try {
                    // The slots are filled back to front but follow the parameter order long,
                    // long, long, int of the method looked up below: code, then position,
                    // decodeKey and the key char.
                    Object[] objArr1 = new Object[4];
                    objArr1[3] = (int) key;
                    objArr1[2] = currentKey;
                    objArr1[1] = position;
                    objArr1[0] = code;
                    Object obj = map.get(1338015595);
                    if (obj == null) {
                        Class cls = (Class) LayoutInfo.resolveClass((char) (View.MeasureSpec.getMode(0) + 41959),
                                2251 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                29 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] objArr2 = new Object[1];
                        buildLookupKey(b, b1, (byte) (b1 + 1), objArr2);
                        obj = cls.getMethod((String) objArr2[0], long.class, long.class, long.class, int.class);
                        map.put(1338015595, obj);
                    }
                    decoded = (Long) ((Method) obj).invoke(null, objArr1);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                jArr[index] = decoded;
                try {
                    Object obj = map.get(-1823624623);
                    if (obj == null) {
                        char c3 = (char) (-1 - MotionEvent.axisFromString(""));
                        int i5 = 2172 - View.combineMeasuredStates(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) LayoutInfo.resolveClass(c3, i5,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 78);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] objArr2 = new Object[1];
                        buildLookupKey(b, b1, (byte) (b1 + 3), objArr2);
                        obj = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                        map.put(-1823624623, obj);
                    }
                    // advances the cursor to the next position
                    ((Method) obj).invoke(null, cursor, cursor);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            char[] cArr = new char[length];
            // The first loop left cursor.position at or past length, so the position must be reset
            // before the second pass reuses the same cursor.
            cursor.position = 0;
            while (cursor.position < length) {
                int index = cursor.position;
                int i6 = decodeIndex + 43;
                decodeToggle = i6 % 128;
                if (i6 % 2 == 0) {
                    cArr[index] = (char) (int) jArr[index];
                    try {
                        Map map = LayoutInfo.methodCache;
                        Object obj = map.get(-1823624623);
                        if (obj == null) {
                            Class cls = (Class) LayoutInfo.resolveClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), 2172 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    79 - ExpandableListView.getPackedPositionType(0L));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] objArr2 = new Object[1];
                            buildLookupKey(b, b1, (byte) (b1 + 3), objArr2);
                            obj = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                            map.put(-1823624623, obj);
                        }
                        ((Method) obj).invoke(null, cursor, cursor);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    throw null;
                }
                // The cast keeps only the low 16 bits of each long, so values outside the char
                // range wrap around.
                cArr[index] = (char) (int) jArr[index];
                try {
                    Map map = LayoutInfo.methodCache;
                    Object obj = map.get(-1823624623);
                    if (obj == null) {
                        Class cls = (Class) LayoutInfo.resolveClass((char) (TextUtils.lastIndexOf("", '0',
                                0, 0) + 1), 2172 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 79);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] objArr2 = new Object[1];
                        buildLookupKey(b, b1, (byte) (b1 + 3), objArr2);
                        obj = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                        map.put(-1823624623, obj);
                    }
                    ((Method) obj).invoke(null, cursor, cursor);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The string is handed back through objArr[0] rather than as a return value, which is
            // how every caller here reads it.
            String str = new String(cArr);
            int i10 = decodeIndex + 35;
            decodeToggle = i10 % 128;
            if ((i10 % 2 == 0 ? 89 : 71) != 89) {
                objArr[0] = str;
                return;
            }
            int i11 = 2 / 0;
            objArr[0] = str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a method name from the lookup byte table and stores it in {@code objArr[0]}.
     */
    private static void buildLookupKey(short s, short s2, short s3, Object[] objArr) {
        // i2 holds the running value of the current byte, and i is the table index, which starts
        // at 3 - 4 * s.
        int i2 = 100 - s3;
        byte[] bArr = lookupBytes;
        // The name has 2 * s2 + 1 bytes. With s2 of 0, as in each call here, size is 1, so the
        // loop stores only the first byte and returns without reading lookupBytes.
        int size = s2 * 2 + 1;
        int i = 3 - s * 4;
        byte[] bArr2 = new byte[size];
        int last = size - 1;
        int i3;
        if (bArr == null) {
            i3 = 0;
            i2 = i + i2;
        } else {
            i3 = 0;
        }
        while (true) {
            // Each byte after the first is the previous byte plus the next table entry, a running
            // sum that wraps modulo 256 through the byte cast.
            bArr2[i3] = (byte) i2;
            if (i3 == last) {
                // The hibyte constructor with 0 gives each char the byte's unsigned value, 0 to
                // 255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i++;
            i3++;
            i2 = bArr[i] + i2;
        }
    }

    /**
     * Builds an insertion-ordered map from an array of objects, where each object supplies a key
     * field, a string field and a status field. Elements that are not objects, or whose status is
     * missing or unknown, are logged and skipped, while the remaining elements are still added. A
     * repeated key replaces the earlier pair but keeps the slot of its first appearance, as
     * LinkedHashMap does, and a missing key field maps under the empty string.
     */
    public static LinkedHashMap<String, Pair<String, ResultsStatus>> parseStatusMap(JSONArray jSONArray) {
        LinkedHashMap<String, Pair<String, ResultsStatus>> linkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                // getJSONObject throws JSONException when the element is not an object, and the
                // catch below turns that into a skipped entry.
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Object[] objArr = new Object[1];
                buildLookupString(KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 3, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), objArr);
                String intern = jSONObject.optString(((String) objArr[0]).intern());
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] objArr2 = new Object[1];
                buildLookupString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3, 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) View.getDefaultSize(0, 0), objArr2);
                String optString = jSONObject.optString(((String) objArr2[0]).intern());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] objArr3 = new Object[1];
                buildLookupString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8, 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (android.os.Process.myPid() >> 22), objArr3);
                ResultsStatus status = ResultsStatus.valueOf(jSONObject.optString(((String) objArr3[0]).intern()));
                linkedHashMap.put(intern, new Pair<>(optString, status));
            } catch (IllegalArgumentException | JSONException e) {
                Timber.e(e);
                continue;
            }
            int i2 = flowIndex + 69;
            flowToggle = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = flowToggle + 91;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return linkedHashMap;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked exceptions such as JSONException escape
        // without being declared. The RuntimeException return type only lets callers write throw
        // rethrow(th); nothing is ever returned.
        throw (T) thrown;
    }
}
